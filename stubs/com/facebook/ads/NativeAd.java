// Stand-in for Meta Audience Network's NativeAd (an ad service: plain stand-in).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
