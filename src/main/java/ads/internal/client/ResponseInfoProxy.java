/*
 * Binder proxy bound to the IResponseInfo descriptor; it adds no calls to its base.
 */
package ads.internal.client;

import android.os.IBinder;

import ipc.BinderProxy;

public final class ResponseInfoProxy extends BinderProxy {
    public ResponseInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
    }
}
