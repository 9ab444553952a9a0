/*
 * Native ad listener that inflates an ad view from layoutId and binds the ad into it. It then
 * replaces the frame's contents with that view and makes the frame visible. onLoaded receives the
 * ad afterwards, whether or not it was shown.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welsavel.adsmanager.advanced.NativeAdsManagerKt;

import kotlin.jvm.functions.Function1;

/**
 * Puts a loaded native ad, inflated from layoutId, into the frame and shows it, then hands the ad
 * to onLoaded.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    private final Context context;
    private final int layoutId;
    private final Function1 onLoaded;
    private final FrameLayout frame;

    public NativeAdLoadedCallback(Context context, int layoutId, Function1 onLoaded, FrameLayout frame) {
        this.context = context;
        this.layoutId = layoutId;
        this.onLoaded = onLoaded;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = NativeAdsManagerKt.inflateNativeAdView(context, layoutId);
        // With no frame, or a null inflation result, nothing is displayed, but onLoaded below
        // still runs.
        if (adView != null && frame != null) {
            NativeAdsManagerKt.bindNativeAdView(nativeAd, adView);
            // Any earlier ad view is removed, so the frame holds one ad at a time.
            frame.removeAllViews();
            frame.addView(adView);
            frame.setVisibility(View.VISIBLE);
        }
        if (onLoaded != null) {
            onLoaded.invoke(nativeAd);
        }
    }
}
