package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.wallpa.surface.R;

import ads.AdRequestData;
import ads.AdShowError;
import fullscreen.FullScreenCallback;
import interstitial.InterstitialAdHandle;
import requests.RequestBuilder;
import runtime.AdCache;
import runtime.TaskDispatchers;

public final class InterstitialAdController extends FullScreenCallback {
    public final Activity activity;

    public InterstitialAdController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void startLoading() {
        // Launches AdLoadCoroutine on a scope backed by the background dispatcher.
        n0_2.z(l6_2.a(TaskDispatchers.background), null, 0, new AdLoadCoroutine(null), 3);
    }

    @Override
    public final void loadInterstitial() {
        Context context = this.activity;
        Resources resources = context.getResources();
        // Resources can be absent, in which case the ad unit id stays null and no load is
        // attempted.
        String string = resources != null ? resources.getString(R.string.interstitial_id) : null;
        RequestBuilder builder = new RequestBuilder(10);
        AdRequestData request = new AdRequestData(builder);
        if (string != null) {
            // The empty label only affects the log line written when the ad loads.
            InterstitialAdHandle.load(context, string, request, new InterstitialLoadCallback(""));
        }
    }

    @Override
    public final void onAdFailedToShow(AdShowError error) {
        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ");
        // Clears the cached ad so a failed ad is not offered again.
        AdCache.interstitialAd = null;
    }
}
