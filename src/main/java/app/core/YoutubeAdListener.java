/*
 * Binds a loaded native ad into the YouTube screen only if it is still the activity's current
 * nativeAd. That check skips callbacks for an ad that was replaced or cleared. Errors, clicks,
 * impressions and media downloads are ignored.
 */
package app.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syrito.smalltask.Youtube_video;

// Native ad listener for YouTube screen
public class YoutubeAdListener implements NativeAdListener {

    public final Youtube_video activity;

    public YoutubeAdListener(Youtube_video activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.bindNativeAd(activity.nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
