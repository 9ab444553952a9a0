/*
 * Load callback for one interstitial request that passes the loaded ad to onLoaded. On failure it
 * calls onFailed and then, if present, extra.
 */
package callbacks;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welsavel.adsmanager.advanced.ADUnitType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands a loaded interstitial to onLoaded; a failed load runs onFailed, then extra when given.
 */
public final class InterstitialCallbackHandler extends InterstitialAdLoadCallback {
    private final Function0 extra;
    private final Function0 onFailed;
    private final Function1 onLoaded;

    public InterstitialCallbackHandler(Context context, ADUnitType adUnit, Function0 extra, Function0 onFailed, Function1 onLoaded, boolean flag) {
        this.extra = extra;
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // onLoaded must be non-null and receives the InterstitialAd as its only argument.
        onLoaded.invoke(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // onFailed is called without a null check, so it must be supplied; extra is optional and
        // runs after it.
        onFailed.invoke();
        if (extra != null) {
            extra.invoke();
        }
    }
}
