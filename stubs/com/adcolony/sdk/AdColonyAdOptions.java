// Stand-in for AdColony's ad options (an ad service: plain stand-in).
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
