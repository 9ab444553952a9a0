package app.core;

import android.util.Log;

import com.google.android.gms.internal.measurement.n0_2;

import ads.AdLoadFailure;
import interstitial.InterstitialAdHandle;
import runtime.AdCache;

/**
 * Receives the result of one interstitial load and publishes a loaded ad to the shared cache.
 */
public final class InterstitialLoadCallback extends n0_2 {
    public final String label;

    public InterstitialLoadCallback(String label) {
        this.label = label;
    }

    @Override
    public final void B(AdLoadFailure failure) {
        Log.e("AdLoad-", "inter onAdFailedToLoad: " + failure.message + " ");
    }

    @Override
    public final void C(Object obj) {
        InterstitialAdHandle ad = (InterstitialAdHandle) obj;
        Log.e("AdLoad", " Ad Loaded " + this.label);
        // Overwrites any previously cached interstitial; a failed load leaves the cache unchanged.
        AdCache.interstitialAd = ad;
    }
}
