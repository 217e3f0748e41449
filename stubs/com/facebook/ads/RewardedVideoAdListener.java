// Stand-in for Meta Audience Network's RewardedVideoAdListener (an ad service: plain stand-in).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
