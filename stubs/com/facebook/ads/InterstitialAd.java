// Stand-in for Meta Audience Network's InterstitialAd (an ad service: plain stand-in): showing it
// tells displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void played() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
