// Stand-in for AdColony's entry point (an ad service: plain stand-in): configuring marks AdColony
// ready, a reward listener is kept only once it is, and an interstitial request is filled at once
// with an ad for that zone.
package com.adcolony.sdk;

import android.app.Activity;
import android.util.Log;

public class AdColony {

    static boolean configured;
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        configured = true;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        if (!configured) {
            Log.w("AdColony", "Ignoring call to AdColony.setRewardListener() as AdColony has not yet been configured.");
            return false;
        }
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial(listener));
        return true;
    }
}
