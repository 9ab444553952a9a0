package adsinternal;

import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import wrapper.WrappedObject;

/**
 * A loaded native ad; the icon (remote call 5, a wrapped Drawable) is read once, a null binder or a
 * failed call giving no icon.
 */
public final class GmsNativeAd extends NativeAd {
    public final RemoteNativeAd remote;
    public final NativeImage icon;

    public GmsNativeAd(RemoteNativeAd remote) {
        this.remote = remote;
        IBinder image = null;
        try {
            Parcel reply = remote.transactForReply(remote.obtainRequest(), 5);
            image = reply.readStrongBinder();
            reply.recycle();
        } catch (RemoteException e) {
            // A failed call is logged and leaves the icon null rather than failing the ad.
            Log.e("Ads", "", e);
        }
        // The unwrapped object is cast to Drawable; any other type throws ClassCastException here.
        this.icon = image == null ? null : new NativeImage((Drawable) WrappedObject.unwrap(image));
    }
}
