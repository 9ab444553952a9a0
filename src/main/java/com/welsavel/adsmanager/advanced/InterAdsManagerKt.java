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
     * Convenience overload that passes null for the second callback and for the trailing string.
     */
    public static void loadInterstitialAdSimple(Context context, ADUnitType aDUnitType, boolean z, Function1 oneArgFunction, Function0 zeroArgFunction) {
        loadInterstitialAd(context, aDUnitType, z, oneArgFunction, zeroArgFunction, null, null);
    }

    @Keep
    public static final void loadInterstitialAd(Context context, ADUnitType aDUnitType, boolean z, Function1 oneArgFunction, Function0 zeroArgFunction, Function0 zeroArgFunction2, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(aDUnitType, "ADUnit");
        // The unit type holds a string resource id. The ad unit id is resolved through this
        // context's resources.
        String string = context.getString(aDUnitType.getAdUnitIDAM());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The handler takes zeroArgFunction2 before zeroArgFunction, which is the reverse of this
        // method's parameter order.
        InterstitialAd.load(context, string, new AdRequest.Builder().build(), new InterstitialCallbackHandler(context, aDUnitType, zeroArgFunction2, zeroArgFunction, oneArgFunction, z));
    }
}
