package com.welsavel.adsmanager.advanced;

import android.content.Context;

import androidx.annotation.Keep;

import requests.RequestOptions;

import adkit.ResponseCallback;

import checks.NullChecks;

import callbacks.InterstitialCallbackHandler;

import interstitial.InterstitialLoader;

import functions.ZeroArgFunction;
import functions.OneArgFunction;

public final class InterAdsManagerKt {
    /**
     * Convenience overload that passes null for the second callback and for the trailing string.
     */
    public static void loadInterstitialAdSimple(Context context, ADUnitType aDUnitType, boolean z, OneArgFunction oneArgFunction, ZeroArgFunction zeroArgFunction) {
        loadInterstitialAd(context, aDUnitType, z, oneArgFunction, zeroArgFunction, null, null);
    }

    @Keep
    public static final void loadInterstitialAd(Context context, ADUnitType aDUnitType, boolean z, OneArgFunction oneArgFunction, ZeroArgFunction zeroArgFunction, ZeroArgFunction zeroArgFunction2, String str) {
        NullChecks.checkNotNullParameter(context, "<this>");
        NullChecks.checkNotNullParameter(aDUnitType, "ADUnit");
        // The unit type holds a string resource id. The ad unit id is resolved through this
        // context's resources.
        String string = context.getString(aDUnitType.getAdUnitIDAM());
        NullChecks.checkNotNullExpressionValue(string, "getString(...)");
        // The handler takes zeroArgFunction2 before zeroArgFunction, which is the reverse of this
        // method's parameter order.
        InterstitialLoader.load(context, string, new ResponseCallback(new RequestOptions(10)), new InterstitialCallbackHandler(context, aDUnitType, zeroArgFunction2, zeroArgFunction, oneArgFunction, z));
    }
}
