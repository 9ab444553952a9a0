/*
 * Binder proxy for the IOutOfContextTester descriptor; it defines no calls of its own.
 */
package ads.internal.client;

import android.os.IBinder;

import ipc.BinderProxy;

public class OutOfContextTester extends BinderProxy {
    public OutOfContextTester(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }
}
