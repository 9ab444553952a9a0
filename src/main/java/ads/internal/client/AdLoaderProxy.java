/*
 * Client proxy that sends loadAd to the remote IAdLoader as transaction 1, writing the request
 * parcel into a request obtained from BinderProxy and expecting no returned value.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BinderProxy;
import ipc.ParcelHelper;

public final class AdLoaderProxy extends BinderProxy implements AdLoader {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader", 0);
    }

    @Override
    public void loadAd(AdRequestParcel adRequestParcel) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeParcelable(request, adRequestParcel);
        transactVoid(request, 1);
    }
}
