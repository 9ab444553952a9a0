/*
 * Serves incoming IVideoController transactions, of which only two do work: code 8 stores a
 * lifecycle callback and code 11 returns it. Both access the lifecycleCallbacks field of
 * VideoControllerImpl under its lock, so every concrete instance must be a VideoControllerImpl.
 * Every other code from 1 to 13 throws RemoteException, and codes outside that range return false.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BinderStub;
import ipc.ParcelHelper;
import ipc.VideoControllerImpl;

public abstract class VideoControllerStub extends BinderStub implements VideoControl {
    public static final int NO_FLAGS = 0;

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final boolean dispatch(int code, Parcel parcel, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                throw new RemoteException();
            case 2:
                throw new RemoteException();
            case 3: {
                ClassLoader classLoader = ParcelHelper.classLoader;
                // The int argument is read and the parcel checked as fully consumed before the
                // exception, so code 3 still consumes its input before failing like the others.
                parcel.readInt();
                ParcelHelper.ensureFullyRead(parcel);
                throw new RemoteException();
            }
            case 4:
                throw new RemoteException();
            case 5:
                throw new RemoteException();
            case 6:
                throw new RemoteException();
            case 7:
                throw new RemoteException();
            case 8: {
                IBinder strongBinder = parcel.readStrongBinder();
                VideoLifecycleListener callbacks;
                if (strongBinder == null) {
                    callbacks = null;
                } else {
                    IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    // A callback binder from this process is used as is; a remote one is wrapped
                    // in VideoLifecycleListenerProxy; a null binder clears the stored callback.
                    callbacks = localInterface instanceof VideoLifecycleListener ? (VideoLifecycleListener) localInterface : new VideoLifecycleListenerProxy(strongBinder);
                }
                ParcelHelper.ensureFullyRead(parcel);
                // This cast throws ClassCastException if the stub is extended by any class other
                // than VideoControllerImpl.
                VideoControllerImpl controller = (VideoControllerImpl) this;
                synchronized (controller.lock) {
                    controller.lifecycleCallbacks = callbacks;
                }
                reply.writeNoException();
                break;
            }
            case 9:
                throw new RemoteException();
            case 10:
                throw new RemoteException();
            case 11: {
                VideoControllerImpl controller = (VideoControllerImpl) this;
                VideoLifecycleListener callbacks;
                synchronized (controller.lock) {
                    callbacks = controller.lifecycleCallbacks;
                }
                // The no-exception status is written before the binder, which is the layout the
                // caller reads back.
                reply.writeNoException();
                ParcelHelper.writeBinder(reply, callbacks);
                break;
            }
            case 12:
                throw new RemoteException();
            case 13:
                throw new RemoteException();
            default:
                return false;
        }
        return true;
    }
}
