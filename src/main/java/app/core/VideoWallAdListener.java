/*
 * Inflates a loaded native ad into the video wall only when it is the same object as
 * wall.nativeAd, so a stale or cleared ad is skipped. Load errors and the other ad callbacks do
 * nothing.
 */
package app.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syrito.smalltask.Video_Wall;

// Native ad listener for Video Wall screen
public class VideoWallAdListener implements NativeAdListener {

    public final Video_Wall wall;

    public VideoWallAdListener(Video_Wall wall) {
        this.wall = wall;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (wall.nativeAd != null && wall.nativeAd == ad) {
            wall.inflateNativeAd(wall.nativeAd);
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
