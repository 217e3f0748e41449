// Stand-in for Meta Audience Network's RewardedVideoAd (an ad service: plain stand-in): showing it
// tells completed, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void played() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
