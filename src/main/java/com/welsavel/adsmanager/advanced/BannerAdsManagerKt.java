/*
 * Holds two helpers for ads. One reads a boolean flag from Firebase Remote Config and treats any
 * exception as false. The other builds an adaptive AdSize from a container's width and the screen
 * height, both in dp. The native ad loader also uses the flag reader to decide whether to load.
 */
package com.welsavel.adsmanager.advanced;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdsManagerKt {
    /**
     * Every fetched Remote Config key and value is logged before flagName is read. The null check
     * sits outside the try, so a null name throws instead of returning false.
     */
    public static final boolean isRemoteFlagEnabled(String flagName) {
        Intrinsics.checkNotNullParameter(flagName, "<this>");
        try {
            Map<String, FirebaseRemoteConfigValue> all = FirebaseRemoteConfig.getInstance().getAll();
            Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
            for (Map.Entry<String, FirebaseRemoteConfigValue> entry : all.entrySet()) {
                String key = entry.getKey();
                Log.d("RemoteConfig", key + " = " + entry.getValue().asString());
            }
            boolean value = FirebaseRemoteConfig.getInstance().getBoolean(flagName);
            Log.d("RemoteConfig", flagName + " = " + value);
            return value;
        } catch (Exception e) {
            Log.e("RemoteConfig", "Failed to read " + flagName, e);
            return false;
        }
    }

    @Keep
    public static final AdSize getAdaptiveAdSize(ViewGroup viewGroup) {
        int adHeight;
        DisplayMetrics displayMetrics;
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        DisplayMetrics screenMetrics = Resources.getSystem().getDisplayMetrics();
        float density = screenMetrics.density;
        float width = viewGroup.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (width == 0.0f) {
            width = screenMetrics.widthPixels;
        }
        // Truncates to whole dp. For example, 1080 px at density 2.625 gives 411.43, so adWidth is
        // 411.
        int adWidth = (int) (width / density);
        Context context = viewGroup.getContext();
        AdSize adSize;
        // The value -1 marks that no display metrics were reachable, and that case yields
        // AdSize.INVALID.
        int screenHeight = -1;
        if (context != null) {
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            }
        }
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Banner height scales with the width, capped at 15% of the screen height and at least 50dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            if (adWidth <= 655) {
                // Example: adWidth 411 is not above 432, so the height is round(411 / 320 * 50) =
                // 64. Widths 433 to 526 get a fixed 68, and widths 633 to 655 get 81.
                adHeight = adWidth > 632 ? 81 : adWidth > 526 ? Math.round((adWidth / 468.0f) * 60) : adWidth > 432 ? 68 : Math.round((adWidth / 320.0f) * 50);
            } else {
                adHeight = Math.round((adWidth / 728.0f) * 90);
            }
            // With a screen 891 dp tall, maxHeight is min(90, round(133.65)) = 90. So 411 dp gives
            // 411x64, and 800 dp gives round(98.9) = 99, capped to 800x90.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        return adSize;
    }
}
