package wrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.BinderStub;

/**
 * Hands an object across the in-process binder as an IObjectWrapper; only a local binder unwraps.
 */
public final class WrappedObject extends BinderStub {
    /**
     * unwrap looks up the local interface under this same descriptor, so both must stay identical.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    private final Object wrapped;

    private WrappedObject(Object wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    public static WrappedObject wrap(Object obj) {
        return new WrappedObject(obj);
    }

    /**
     * The wrapped object, or null for a null or remote binder.
     */
    public static Object unwrap(IBinder binder) {
        // A proxy for a binder in another process returns null from queryLocalInterface, so only
        // in-process objects unwrap.
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? ((WrappedObject) local).wrapped : null;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        // Every transaction code is declined, so the object passes only by binder identity.
        return false;
    }
}
