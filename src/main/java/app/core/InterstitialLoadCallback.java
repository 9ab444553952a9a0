/*
 * Receives the result of an interstitial load. On success it attaches the stored full-screen
 * callback and publishes the ad in AdCache. On failure it only logs, which leaves any ad already
 * in AdCache in place.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdCache;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final String label;
    private final FullScreenContentCallback contentCallback;

    public InterstitialLoadCallback(String label, FullScreenContentCallback contentCallback) {
        this.label = label;
        this.contentCallback = contentCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        Log.e("AdLoad-", "inter onAdFailedToLoad: " + failure.getMessage() + " ");
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Log.e("AdLoad", " Ad Loaded " + this.label);
        // The callback is attached before the ad is stored, so code reading the ad from AdCache
        // finds the callback already set.
        ad.setFullScreenContentCallback(contentCallback);
        AdCache.interstitialAd = ad;
    }
}
