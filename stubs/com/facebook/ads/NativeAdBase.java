// Stand-in for Meta Audience Network's NativeAdBase: loading answers onAdLoaded at once (an ad service: plain stand-in).
package com.facebook.ads;

import android.view.View;

import java.util.List;

/**
 * Gives fixed texts, never a call to action, and ignores the media, icon and clickable views,
 * which Audience Network wires up for clicks.
 */
public abstract class NativeAdBase implements Ad {
    public final String placementId;
    public View registeredView;

    public NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        config.listener.onAdLoaded(this);
    }

    public String getAdvertiserName() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void destroy() {
        unregisterView();
    }
}
