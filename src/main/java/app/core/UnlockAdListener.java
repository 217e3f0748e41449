/*
 * Binds a loaded native ad into the unlock screen and shows any load error as a toast; clicks,
 * impressions and media downloads do nothing.
 */
package app.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syrito.smalltask.Scart_Unlock;

// Native ad listener for Scart Unlock screen
public class UnlockAdListener implements NativeAdListener {

    public final Scart_Unlock unlockScreen;

    public UnlockAdListener(Scart_Unlock unlockScreen) {
        this.unlockScreen = unlockScreen;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check drops callbacks for an ad that has since been replaced or cleared on
        // the screen.
        if (unlockScreen.nativeAd != null && unlockScreen.nativeAd == ad) {
            unlockScreen.bindNativeAd(unlockScreen.nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {
        // Concatenating with an empty string turns the AdError into text through its toString.
        unlockScreen.showToast("" + adError);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
