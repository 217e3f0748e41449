// Stand-in for what Meta Audience Network's interstitial and rewarded video ads share (an ad
// service: plain stand-in): loading answers onAdLoaded at once, and a loaded ad shows once.
package com.facebook.ads;

public abstract class FullScreenAd<L extends AdListener> implements Ad {
    public final String placementId;
    public L listener;
    public boolean loaded;

    public FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        played();
        return true;
    }

    public void destroy() {
        loaded = false;
    }

    protected abstract void played();
}
