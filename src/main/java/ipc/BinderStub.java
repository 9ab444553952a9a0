package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface: checks the interface token and hands the call to dispatch,
 * which returns false for codes it does not know.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are the system's reserved transactions. They go to Binder's own
        // handling without a token check.
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the token does not match this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatch(code, data, reply);
    }

    public abstract boolean dispatch(int code, Parcel data, Parcel reply) throws RemoteException;
}
