/*
 * Client-side proxy for the remote factory that produces ad loader builders.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.AdapterCreator;
import ipc.BinderProxy;
import ipc.ParcelHelper;
import wrapper.WrappedObject;

public final class AdLoaderBuilderCreatorProxy extends BinderProxy {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 0);
    }

    /**
     * Sends transaction 1 with the wrapped object, the ad unit id, the adapter creator and the
     * fixed integer 231004000, in that order, and returns the reply's binder without wrapping it;
     * a null reply binder comes back as null.
     */
    public final IBinder createAdLoaderBuilder(WrappedObject wrappedObject, String adUnitId, AdapterCreator adapterCreator) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeBinder(request, wrappedObject);
        request.writeString(adUnitId);
        ParcelHelper.writeBinder(request, adapterCreator);
        request.writeInt(231004000);
        Parcel reply = transactForReply(request, 1);
        IBinder strongBinder = reply.readStrongBinder();
        reply.recycle();
        return strongBinder;
    }
}
