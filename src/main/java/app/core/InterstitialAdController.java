/*
 * Loads an interstitial ad and acts as that ad's full-screen callback. loadInterstitial reads the
 * ad unit id from string resources and starts the load. InterstitialLoadCallback then stores the
 * loaded ad in AdCache and attaches this controller, so a failed show clears the cache here.
 * startLoading separately launches AdLoadCoroutine on the IO dispatcher.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.wallpa.surface.R;

import ads.AdCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialAdController extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialAdController(Activity activity) {
        this.activity = activity;
    }

    public final void startLoading() {
        // Each call creates a new scope that is not tied to the activity's lifecycle, and the
        // coroutine is scheduled immediately.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadCoroutine(null));
    }

    public final void loadInterstitial() {
        Context context = this.activity;
        Resources resources = context.getResources();
        // When no resources are available, the id is null and no load is requested.
        String adUnitId = resources != null ? resources.getString(R.string.interstitial_id) : null;
        AdRequest request = new AdRequest.Builder().build();
        if (adUnitId != null) {
            // The empty label only affects the log line written when the ad loads; this controller
            // becomes the loaded ad's full-screen callback.
            InterstitialAd.load(context, adUnitId, request, new InterstitialLoadCallback("", this));
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ");
        // Clearing the cache means AdCache no longer offers the ad that failed to show.
        AdCache.interstitialAd = null;
    }
}
