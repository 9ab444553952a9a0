/*
 * Client-side proxy for a remote factory of OutOfContextTester objects.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.AdapterCreator;
import ipc.BinderProxy;
import ipc.ParcelHelper;
import wrapper.WrappedObject;

public final class OutOfContextTesterCreatorProxy extends BinderProxy {
    public OutOfContextTesterCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
    }

    /**
     * Sends transaction 1 carrying the wrapped object, the adapter creator and the fixed integer
     * 231004000, in that order. A null reply binder yields null; a binder from this process whose
     * local interface is already an OutOfContextTester is returned as is; any other binder is
     * wrapped in a new OutOfContextTester. The reply is recycled before returning.
     */
    public final OutOfContextTester createOutOfContextTester(WrappedObject wrappedObject, AdapterCreator adapterCreator) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeBinder(request, wrappedObject);
        ParcelHelper.writeBinder(request, adapterCreator);
        request.writeInt(231004000);
        Parcel reply = transactForReply(request, 1);
        IBinder strongBinder = reply.readStrongBinder();
        OutOfContextTester tester;
        if (strongBinder == null) {
            tester = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            tester = localInterface instanceof OutOfContextTester ? (OutOfContextTester) localInterface : new OutOfContextTester(strongBinder);
        }
        reply.recycle();
        return tester;
    }
}
