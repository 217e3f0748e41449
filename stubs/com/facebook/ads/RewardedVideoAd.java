// Stand-in for Meta Audience Network's RewardedVideoAd: loading answers onAdLoaded at once; show() tells completed, then closed (an ad service: plain stand-in).
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    public final String placementId;
    public RewardedVideoAdListener listener;
    public boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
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
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
