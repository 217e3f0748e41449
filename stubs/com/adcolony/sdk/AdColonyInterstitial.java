// Stand-in for AdColony's interstitial ad (an ad service: plain stand-in): show() shows it once,
// telling its listener it opened, then that it closed; a shown ad has expired.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    public final AdColonyInterstitialListener listener;
    public boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.onOpened(this);
        listener.onClosed(this);
        return true;
    }

    public boolean isExpired() {
        return shown;
    }
}
