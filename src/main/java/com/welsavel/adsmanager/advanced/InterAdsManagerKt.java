/*
 * Starts an interstitial ad load for an ad unit. It resolves the unit's id from string resources
 * and hands the callbacks and flag to InterstitialCallbackHandler.
 */
package com.welsavel.adsmanager.advanced;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.InterstitialCallbackHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InterAdsManagerKt {
    /**
     * A shorter entry point that passes null for onFailedExtra and str.
     */
    public static void loadInterstitialAdSimple(Context context, ADUnitType adUnit, boolean z, Function1 onLoaded, Function0 onFailed) {
        loadInterstitialAd(context, adUnit, z, onLoaded, onFailed, null, null);
    }

    @Keep
    public static final void loadInterstitialAd(Context context, ADUnitType adUnit, boolean z, Function1 onLoaded, Function0 onFailed, Function0 onFailedExtra, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(adUnit, "ADUnit");
        // The id comes from a string resource, so an unknown resource id throws here before any
        // load starts.
        String adUnitId = context.getString(adUnit.getAdUnitIDAM());
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
        // The handler takes onFailedExtra before onFailed, which is the reverse of this
        // method's parameter order.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialCallbackHandler(context, adUnit, onFailedExtra, onFailed, onLoaded, z));
    }
}
