/*
 * Binder proxy bound to the IVideoController descriptor; it adds no methods of its own.
 */
package ads.internal.client;

import android.os.IBinder;

import ipc.BinderProxy;

public final class VideoControllerProxy extends BinderProxy implements VideoControl {
    public VideoControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoController", 0);
    }
}
