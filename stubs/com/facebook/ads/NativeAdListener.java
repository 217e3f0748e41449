// Stand-in for Meta Audience Network's NativeAdListener (an ad service: plain stand-in).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
