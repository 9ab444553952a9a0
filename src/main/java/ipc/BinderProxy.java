package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: every request starts with the interface token, every reply
 * with the remote's exception marker.
 */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        // The token must come first, because the stub's enforceInterface rejects a request that
        // lacks it.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Sends the request (recycled here) and returns the reply, positioned after the exception
     * marker; the caller recycles it.
     */
    public Parcel transactForReply(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            // Rethrows any exception sent back by the remote, so a returned reply holds only
            // result data.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // The caller never receives a failed reply, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled in every case, so it must not be reused after this call.
            request.recycle();
        }
        return reply;
    }

    public void transactVoid(Parcel request, int code) throws RemoteException {
        // The reply is discarded at once, but a remote exception still propagates.
        transactForReply(request, code).recycle();
    }
}
