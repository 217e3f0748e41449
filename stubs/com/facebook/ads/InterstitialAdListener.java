// Stand-in for Meta Audience Network's InterstitialAdListener (an ad service: plain stand-in).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
