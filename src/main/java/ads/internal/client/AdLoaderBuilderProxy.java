/*
 * Implements AdLoaderBuilder by writing each call's arguments into a parcel and sending it over
 * the wrapped binder under a fixed transaction code: 1 build, 2 setAdListener, 5 loadAd, 6
 * setAdRequestListener, 10 setNativeAdOptions. Only build reads a reply; the setters go through
 * transactVoid. The order in which arguments are written must match the order the remote side
 * reads them.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.AdRequestConfig;
import ipc.BinderProxy;
import ipc.FormatClickListener;
import ipc.FormatLoadListener;
import ipc.NativeAdOptions;
import ipc.ParcelHelper;

public final class AdLoaderBuilderProxy extends BinderProxy implements AdLoaderBuilder {
    public AdLoaderBuilderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder", 0);
    }

    @Override
    public final AdLoader build() throws RemoteException {
        // An empty request is enough because build sends no arguments.
        Parcel reply = transactForReply(obtainRequest(), 1);
        IBinder strongBinder = reply.readStrongBinder();
        AdLoader adLoader;
        if (strongBinder == null) {
            adLoader = null;
        } else {
            // A binder living in this process yields its own AdLoader from queryLocalInterface and
            // is used directly; a remote one is wrapped in AdLoaderProxy. A null reply binder
            // makes build return null.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoader");
            adLoader = localInterface instanceof AdLoader ? (AdLoader) localInterface : new AdLoaderProxy(strongBinder);
        }
        reply.recycle();
        return adLoader;
    }

    @Override
    public final void loadAd(String str, FormatLoadListener loadListener, FormatClickListener clickListener) throws RemoteException {
        Parcel request = obtainRequest();
        request.writeString(str);
        ParcelHelper.writeBinder(request, loadListener);
        ParcelHelper.writeBinder(request, clickListener);
        transactVoid(request, 5);
    }

    @Override
    public final void setAdListener(AdListenerStub adListenerStub) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeBinder(request, adListenerStub);
        transactVoid(request, 2);
    }

    @Override
    public final void setAdRequestListener(AdRequestConfig adRequestConfig) throws RemoteException {
        Parcel request = obtainRequest();
        // Unlike the other setters, this argument is written as a parcelable value rather than as
        // a binder reference.
        ParcelHelper.writeParcelable(request, adRequestConfig);
        transactVoid(request, 6);
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptions nativeAdOptions) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeBinder(request, nativeAdOptions);
        transactVoid(request, 10);
    }
}
