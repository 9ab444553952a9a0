/*
 * Binder proxy for the IVideoLifecycleCallbacks descriptor that implements VideoLifecycleListener;
 * it adds no calls of its own.
 */
package ads.internal.client;

import android.os.IBinder;

import ipc.BinderProxy;

public final class VideoLifecycleListenerProxy extends BinderProxy implements VideoLifecycleListener {
    public VideoLifecycleListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }
}
