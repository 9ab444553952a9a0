package adsinternal;

import android.os.IBinder;

import ipc.BinderProxy;

/**
 * Proxy of a loaded unified native ad; its assets are read with obtainRequest/transactForReply.
 */
public final class RemoteNativeAd extends BinderProxy {
    /**
     * This descriptor must match the remote interface for every transaction.
     */
    public RemoteNativeAd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd", 0);
    }
}
