/*
 * Loads and shows Google native ads. loadNativeAd is the entry point. It skips the load when a
 * stored premium flag is set or an optional remote flag is off; in that case it hides the frame
 * and posts the failure callback after a delay. Otherwise buildAndLoadNativeAd configures a loader
 * with ad options, a loaded callback holding the layout and frame, and a listener holding the
 * failure callback, then requests an ad. bindNativeAdView fills a NativeAdView's asset views from
 * a loaded ad and attaches the ad last. inflateNativeAdView wraps a layout in a new NativeAdView.
 */
package com.welsavel.adsmanager.advanced;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wallpa.surface.R;

import ads.internal.client.AdListenerStub;
import ads.internal.client.AdLoaderBuilder;

import ipc.AdRequestConfig;

import adsinternal.GmsNativeAd;
import adsinternal.NativeImage;
import adsinternal.NativeAdOptionsConfig;
import adsinternal.RemoteNativeAd;

import adkit.NativeAdLoader;
import adkit.NativeAdLoaderBuilder;

import callbacks.AdListenerCallback;
import callbacks.MediaViewHierarchyListener;
import callbacks.NativeAdLoadedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tasks.DelayedCallback;

public final class NativeAdsManagerKt {
    /**
     * Wraps layout layoutId in a new NativeAdView. Returns null when layoutId is -1, when context is not an
     * Activity, or when inflation gives nothing. Inflating with no parent drops the root's layout
     * params.
     */
    public static final NativeAdView inflateNativeAdView(Context context, int layoutId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (layoutId == -1) {
            return null;
        }
        // Only an Activity's inflater is used, so a caller that passes any other context gets
        // null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return null;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View content = layoutInflater != null ? layoutInflater.inflate(layoutId, null) : null;
        if (content != null) {
            NativeAdView nativeAdView = new NativeAdView(context);
            nativeAdView.addView(content);
            return nativeAdView;
        }
        return null;
    }

    /**
     * There are no null checks here. When this is reached through loadNativeAd, exceptions thrown
     * synchronously are caught and logged there.
     */
    public static final void buildAndLoadNativeAd(Context context, FrameLayout frameLayout, int layoutId, ADUnitType adUnit, Function1 onLoaded, Function0 onFailed) {
        String adUnitId = context.getString(adUnit.getAdUnitIDAM());
        Log.d("Ads", "Loading native ad " + adUnitId);
        NativeAdLoaderBuilder nativeAdLoaderBuilder = new NativeAdLoaderBuilder(context, context.getString(adUnit.getAdUnitIDAM()));
        AdLoaderBuilder adLoaderBuilder = nativeAdLoaderBuilder.adLoaderBuilder;
        int mediaAspectRatio = adUnit.getMediaAspectRatio();
        int adChoicesPlacement = adUnit.getAdChoicesPlacement();
        // Each configuration step has its own try. A RemoteException is logged and leaves that
        // piece unset, but the remaining steps and the load still run.
        try {
            // The media aspect ratio and AdChoices placement come from the ad unit, so each
            // ADUnitType supplies its own values. Every other argument is a fixed literal shared
            // by all units.
            adLoaderBuilder.setAdRequestListener(new AdRequestConfig(4, false, -1, false, adChoicesPlacement, null, false, mediaAspectRatio, 0, false));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        // Receives layout layoutId and the frame, so the loaded ad can be inflated into it.
        NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(context, layoutId, onLoaded, frameLayout);
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsConfig(nativeAdLoadedCallback, 1));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        // The listener gets onFailed and the frame, while the loaded callback above holds
        // onLoaded.
        AdListenerCallback adListenerCallback = new AdListenerCallback(onFailed, frameLayout);
        try {
            adLoaderBuilder.setAdListener(new AdListenerStub(adListenerCallback));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        NativeAdLoader loader = nativeAdLoaderBuilder.build();
        // Each call builds a new loader and issues a new request, with the same default AdRequest
        // as the interstitial path.
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Expects nativeAdData to be a GmsNativeAd; the casts below throw ClassCastException for any
     * other NativeAd. Asset views are found by fixed ids, so any asset whose view is missing or of
     * the wrong type is skipped.
     */
    public static final void bindNativeAdView(NativeAd nativeAdData, NativeAdView nativeAdView) {
        String advertiserText;
        // The media view is optional. When it is absent, setMediaView receives null and no scale
        // type or hierarchy listener is set.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (mediaView != null) {
            mediaView.setOnHierarchyChangeListener(new MediaViewHierarchyListener());
        }
        nativeAdView.setMediaView(mediaView);
        // All asset views are registered before any are filled, so the getters below return the
        // views just found.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        // Text is set only when the registered view is a TextView.
        TextView headlineView = nativeAdView.getHeadlineView() instanceof TextView ? (TextView) nativeAdView.getHeadlineView() : null;
        if (headlineView != null) {
            GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
            String headline;
            // Remote call 2 returns the headline text
            try {
                RemoteNativeAd remote = gmsNativeAd.remote;
                // Each text read sends its own transaction and recycles the reply parcel after
                // reading one string. A RemoteException is logged and leaves the text null, which
                // makes the TextView show empty text.
                Parcel transact = remote.transactForReply(remote.obtainRequest(), 2);
                headline = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                Log.e("Ads", "", e);
                headline = null;
            }
            headlineView.setText(headline);
        }
        TextView bodyTextView = nativeAdView.getBodyView() instanceof TextView ? (TextView) nativeAdView.getBodyView() : null;
        if (bodyTextView != null) {
            GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
            String body;
            // Remote call 4 returns the body text
            try {
                RemoteNativeAd remote = gmsNativeAd.remote;
                Parcel transact = remote.transactForReply(remote.obtainRequest(), 4);
                body = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                Log.e("Ads", "", e);
                body = null;
            }
            bodyTextView.setText(body);
        }
        TextView callToActionView = nativeAdView.getCallToActionView() instanceof TextView ? (TextView) nativeAdView.getCallToActionView() : null;
        if (callToActionView != null) {
            GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
            String callToAction;
            // Remote call 6 returns the call-to-action text
            try {
                RemoteNativeAd remote = gmsNativeAd.remote;
                Parcel transact = remote.transactForReply(remote.obtainRequest(), 6);
                callToAction = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                Log.e("Ads", "", e);
                callToAction = null;
            }
            callToActionView.setText(callToAction);
        }
        // The icon view is hidden or shown explicitly, so the result never depends on the
        // layout's initial visibility.
        GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
        NativeImage icon = gmsNativeAd.icon;
        // An icon view that is not an ImageView is still made visible, just without a drawable.
        if (icon == null) {
            View iconView = nativeAdView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            View iconAssetView = nativeAdView.getIconView();
            ImageView imageView = iconAssetView instanceof ImageView ? (ImageView) iconAssetView : null;
            if (imageView != null) {
                imageView.setImageDrawable(icon.drawable);
            }
            View shownIconView = nativeAdView.getIconView();
            if (shownIconView != null) {
                shownIconView.setVisibility(View.VISIBLE);
            }
        }
        View bodyView = nativeAdView.getBodyView();
        RemoteNativeAd remote = gmsNativeAd.remote;
        if (bodyView != null) {
            String body;
            try {
                // The body is fetched again for each use, so the visibility and the text come from
                // separate transactions.
                Parcel transact = remote.transactForReply(remote.obtainRequest(), 4);
                body = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                Log.e("Ads", "", e);
                body = null;
            }
            // A null, empty or whitespace-only body hides the view; for example, "  " gives GONE.
            // Unlike the advertiser check, blank text also hides it.
            bodyView.setVisibility(body == null || StringsKt.isBlank(body) ? View.GONE : View.VISIBLE);
        }
        View bodyAssetView = nativeAdView.getBodyView();
        TextView bodyText = bodyAssetView instanceof TextView ? (TextView) bodyAssetView : null;
        if (bodyText != null) {
            String body;
            try {
                Parcel transact = remote.transactForReply(remote.obtainRequest(), 4);
                body = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                Log.e("Ads", "", e);
                body = null;
            }
            bodyText.setText(body);
        }
        String advertiser;
        // Remote call 7 returns the advertiser name
        try {
            // Only null hides the advertiser view; an empty string still shows it, with empty
            // text.
            Parcel transact = remote.transactForReply(remote.obtainRequest(), 7);
            advertiser = transact.readString();
            transact.recycle();
        } catch (RemoteException e) {
            Log.e("Ads", "", e);
            advertiser = null;
        }
        if (advertiser == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.GONE);
            }
        } else {
            View advertiserAssetView = nativeAdView.getAdvertiserView();
            TextView advertiserLabel = advertiserAssetView instanceof TextView ? (TextView) advertiserAssetView : null;
            if (advertiserLabel != null) {
                try {
                    Parcel transact = remote.transactForReply(remote.obtainRequest(), 7);
                    advertiserText = transact.readString();
                    transact.recycle();
                } catch (RemoteException e) {
                    Log.e("Ads", "", e);
                    advertiserText = null;
                }
                advertiserLabel.setText(advertiserText);
            }
            View shownAdvertiserView = nativeAdView.getAdvertiserView();
            if (shownAdvertiserView != null) {
                shownAdvertiserView.setVisibility(View.VISIBLE);
            }
        }
        // Attaching the ad is the last step, after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAdData);
    }

    /**
     * Requests an ad only when two conditions hold. The premium flag stored in TinyDB under the
     * is_premium string must be false. Either str must be null, or the Remote Config flag named by
     * str must be on.
     */
    @Keep
    public static final void loadNativeAd(Context context, FrameLayout frameLayout, int i, ADUnitType aDUnitType, Function1 oneArgFunction, Function0 zeroArgFunction, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(aDUnitType, "ADUnit");
        try {
            TinyDB tinyDB = new TinyDB(context);
            String string = context.getString(R.string.is_premium);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // If reading a non-null str's flag fails, the flag counts as off, because
            // isRemoteFlagEnabled returns false on error, so the ad is skipped.
            if (!tinyDB.getBoolean(string) && (str == null || BannerAdsManagerKt.isRemoteFlagEnabled(str))) {
                buildAndLoadNativeAd(context, frameLayout, i, aDUnitType, oneArgFunction, zeroArgFunction);
                return;
            }
            // On a skip, the frame is hidden and zeroArgFunction goes to a DelayedCallback posted
            // 200 ms later. With a null frame neither happens, so the failure callback is never
            // scheduled.
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
            if (frameLayout != null) {
                frameLayout.postDelayed(new DelayedCallback(zeroArgFunction, 10), 200L);
            }
        } catch (Exception | Error e) {
            Log.e("Ads", "Failed to load native ad", e);
        }
    }
}
