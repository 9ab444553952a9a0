package com.welsavel.adsmanager.advanced;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wallpa.surface.R;

import ads.internal.client.AdListenerStub;
import ads.internal.client.AdLoaderBuilder;

import app.text.TextChecks;

import requests.RequestOptions;

import adsinternal.AdRequestConfig;
import adsinternal.GmsNativeAd;
import adsinternal.NativeImage;
import adsinternal.NativeAdOptionsConfig;
import adsinternal.RemoteNativeAd;

import adkit.FavoriteUpdateCallback;
import adkit.NativeAdLoader;
import adkit.ResponseCallback;

import checks.NullChecks;

import nativeads.NativeAdData;

import callbacks.AdListenerCallback;
import callbacks.ItemClickListener;
import callbacks.NativeAdLoadedCallback;

import functions.ZeroArgFunction;
import functions.OneArgFunction;

import tasks.DelayedCallback;

import adsinternal.AdsLog;

import logs.LoggerHolder;

import logging.Logger;

public final class NativeAdsManagerKt {
    /**
     * Wraps layout i in a new NativeAdView. Returns null when i is -1, when context is not an
     * Activity, or when inflation gives nothing. Inflating with no parent drops the root's layout
     * params.
     */
    public static final NativeAdView inflateNativeAdView(Context context, int i) {
        NullChecks.checkNotNullParameter(context, "<this>");
        if (i == -1) {
            return null;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return null;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View inflate = layoutInflater != null ? layoutInflater.inflate(i, null) : null;
        if (inflate != null) {
            NativeAdView nativeAdView = new NativeAdView(context);
            nativeAdView.addView(inflate);
            return nativeAdView;
        }
        return null;
    }

    /**
     * Options, the loaded-ad callback and the listener are all set before build(). A
     * RemoteException from any setter is only logged, so loading still goes ahead with whatever
     * settings did apply.
     */
    public static final void buildAndLoadNativeAd(Context context, FrameLayout frameLayout, int i, ADUnitType aDUnitType, OneArgFunction oneArgFunction, ZeroArgFunction zeroArgFunction) {
        Logger logger = LoggerHolder.logger;
        String string = context.getString(aDUnitType.getAdUnitIDAM());
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.logDebug(objArr);
        FavoriteUpdateCallback favoriteUpdateCallback = new FavoriteUpdateCallback(context, context.getString(aDUnitType.getAdUnitIDAM()));
        AdLoaderBuilder adLoaderBuilder = favoriteUpdateCallback.adLoaderBuilder;
        int mediaAspectRatio = aDUnitType.getMediaAspectRatio();
        int adChoicesPlacement = aDUnitType.getAdChoicesPlacement();
        try {
            // Media aspect ratio and AdChoices placement come from the unit type. Every other
            // option is fixed here.
            adLoaderBuilder.setAdRequestListener(new AdRequestConfig(4, false, -1, false, adChoicesPlacement, null, false, mediaAspectRatio, 0, false));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to specify native ad options", e);
        }
        // Receives layout i and the frame, so the loaded ad can be inflated into it.
        NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback(context, i, oneArgFunction, frameLayout);
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsConfig(nativeAdLoadedCallback, 1));
        } catch (RemoteException e2) {
            AdsLog.warn("Failed to add google native ad listener", e2);
        }
        AdListenerCallback adListenerCallback = new AdListenerCallback(zeroArgFunction, frameLayout);
        try {
            adLoaderBuilder.setAdListener(new AdListenerStub(adListenerCallback));
        } catch (RemoteException e3) {
            AdsLog.warn("Failed to set AdListener.", e3);
        }
        NativeAdLoader build = favoriteUpdateCallback.build();
        // Each call builds a new loader and issues a new request, with the same RequestOptions(10)
        // as the interstitial path.
        build.loadAd(new ResponseCallback(new RequestOptions(10)));
    }

    /**
     * Fills the ad's asset views found by fixed ids. A missing id leaves that view null and its
     * step is skipped. nativeAdData must be a GmsNativeAd, or the cast throws ClassCastException.
     */
    public static final void bindNativeAdView(NativeAdData nativeAdData, NativeAdView nativeAdView) {
        String str;
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (mediaView != null) {
            mediaView.setOnHierarchyChangeListener(new ItemClickListener());
        }
        // Called even when mediaView is null.
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        TextView textView2 = nativeAdView.getHeadlineView() instanceof TextView ? (TextView) nativeAdView.getHeadlineView() : null;
        if (textView2 != null) {
            GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
            String headline;
            // Remote call 2 returns the headline text
            try {
                RemoteNativeAd remote = gmsNativeAd.remote;
                // Each text read recycles the returned Parcel after reading it. A RemoteException
                // is logged and the text becomes null.
                Parcel transact = remote.transact(remote.obtainParcel(), 2);
                headline = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                headline = null;
            }
            textView2.setText(headline);
        }
        TextView textView3 = nativeAdView.getBodyView() instanceof TextView ? (TextView) nativeAdView.getBodyView() : null;
        if (textView3 != null) {
            GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
            String body;
            // Remote call 4 returns the body text
            try {
                RemoteNativeAd remote = gmsNativeAd.remote;
                Parcel transact = remote.transact(remote.obtainParcel(), 4);
                body = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                body = null;
            }
            textView3.setText(body);
        }
        TextView textView4 = nativeAdView.getCallToActionView() instanceof TextView ? (TextView) nativeAdView.getCallToActionView() : null;
        if (textView4 != null) {
            GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
            String callToAction;
            // Remote call 6 returns the call-to-action text
            try {
                RemoteNativeAd remote = gmsNativeAd.remote;
                Parcel transact = remote.transact(remote.obtainParcel(), 6);
                callToAction = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                callToAction = null;
            }
            textView4.setText(callToAction);
        }
        // The icon view is hidden (8) or shown (0) explicitly, so the result never depends on the
        // layout's initial visibility.
        GmsNativeAd gmsNativeAd = (GmsNativeAd) nativeAdData;
        NativeImage icon = gmsNativeAd.icon;
        if (icon == null) {
            View iconView = nativeAdView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(8);
            }
        } else {
            View iconView2 = nativeAdView.getIconView();
            ImageView imageView = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
            if (imageView != null) {
                imageView.setImageDrawable(icon.drawable);
            }
            View iconView3 = nativeAdView.getIconView();
            if (iconView3 != null) {
                iconView3.setVisibility(0);
            }
        }
        View bodyView = nativeAdView.getBodyView();
        RemoteNativeAd remote = gmsNativeAd.remote;
        if (bodyView != null) {
            String body;
            try {
                Parcel transact = remote.transact(remote.obtainParcel(), 4);
                body = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                body = null;
            }
            // The body is hidden when its text is null or blank, and shown otherwise.
            bodyView.setVisibility(((body == null || TextChecks.isBlank(body)) ? 1 : 0) != 0 ? 8 : 0);
        }
        View bodyView2 = nativeAdView.getBodyView();
        TextView textView5 = bodyView2 instanceof TextView ? (TextView) bodyView2 : null;
        // The body text is read again here with a separate remote call, not reused from the check
        // above.
        if (textView5 != null) {
            String body;
            try {
                Parcel transact = remote.transact(remote.obtainParcel(), 4);
                body = transact.readString();
                transact.recycle();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                body = null;
            }
            textView5.setText(body);
        }
        String advertiser;
        // Remote call 7 returns the advertiser name
        try {
            Parcel transact = remote.transact(remote.obtainParcel(), 7);
            advertiser = transact.readString();
            transact.recycle();
        } catch (RemoteException e) {
            AdsLog.error("", e);
            advertiser = null;
        }
        // Only null hides the advertiser view. Unlike the body, an empty or blank name still
        // leaves it visible.
        if (advertiser == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(8);
            }
        } else {
            View advertiserView2 = nativeAdView.getAdvertiserView();
            TextView textView6 = advertiserView2 instanceof TextView ? (TextView) advertiserView2 : null;
            if (textView6 != null) {
                try {
                    Parcel transact = remote.transact(remote.obtainParcel(), 7);
                    str = transact.readString();
                    transact.recycle();
                } catch (RemoteException e) {
                    AdsLog.error("", e);
                    str = null;
                }
                textView6.setText(str);
            }
            View advertiserView3 = nativeAdView.getAdvertiserView();
            if (advertiserView3 != null) {
                advertiserView3.setVisibility(0);
            }
        }
        // Runs after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAdData);
    }

    /**
     * Loads only when the premium flag is false, and either no flag name is given or that remote
     * flag is on. Otherwise the frame is hidden and zeroArgFunction is posted with a 200 ms delay.
     */
    @Keep
    public static final void loadNativeAd(Context context, FrameLayout frameLayout, int i, ADUnitType aDUnitType, OneArgFunction oneArgFunction, ZeroArgFunction zeroArgFunction, String str) {
        NullChecks.checkNotNullParameter(context, "<this>");
        NullChecks.checkNotNullParameter(aDUnitType, "ADUnit");
        try {
            // The premium flag is stored under the key read from the is_premium string resource.
            TinyDB tinyDB = new TinyDB(context);
            String string = context.getString(R.string.is_premium);
            NullChecks.checkNotNullExpressionValue(string, "getString(...)");
            if (!tinyDB.getBoolean(string) && (str == null || BannerAdsManagerKt.isRemoteFlagEnabled(str))) {
                buildAndLoadNativeAd(context, frameLayout, i, aDUnitType, oneArgFunction, zeroArgFunction);
                return;
            }
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
            // With a null frame nothing is posted, so zeroArgFunction never runs on this path.
            if (frameLayout != null) {
                frameLayout.postDelayed(new DelayedCallback(zeroArgFunction, 10), 200L);
            }
        } catch (Exception | Error unused) {
            // Any Exception or Error, including one from the load path, is only logged and never
            // reaches the caller.
            LoggerHolder.logger.getClass();
            Logger.logError();
        }
    }
}
