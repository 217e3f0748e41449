// Stand-in for AdColony's reward listener (an ad service: plain stand-in): the app's listener
// handles no reward, so none is handed to it.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
}
