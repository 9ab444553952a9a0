/*
 * Binder stub that the ad process calls once a unified native ad has loaded. dispatch accepts only
 * code 1, wraps the passed binder as a RemoteNativeAd, builds a GmsNativeAd from it and gives that
 * ad to the listener.
 */
package adsinternal;

import android.os.Parcel;

import com.google.android.gms.ads.nativead.NativeAd;

import ipc.BinderStub;
import ipc.NativeAdOptions;
import ipc.ParcelHelper;

/**
 * Receives the loaded unified native ad (code 1) and hands it to the listener; kind 1 is the only
 * kind.
 */
public final class NativeAdOptionsConfig extends BinderStub implements NativeAdOptions {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdOptionsConfig(NativeAd.OnNativeAdLoadedListener listener, int kind) {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
        this.listener = listener;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            // Codes other than 1 are reported as unhandled.
            return false;
        }
        RemoteNativeAd ad = new RemoteNativeAd(data.readStrongBinder());
        ParcelHelper.ensureFullyRead(data);
        // GmsNativeAd makes a further remote call for the icon before the listener runs.
        listener.onNativeAdLoaded(new GmsNativeAd(ad));
        reply.writeNoException();
        return true;
    }
}
