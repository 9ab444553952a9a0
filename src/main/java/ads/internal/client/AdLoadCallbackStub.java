/*
 * Carries one load attempt's listener and payload across binder: code 1 reports success by handing
 * the stored payload to onAdLoaded, and code 2 reads an error parcel and passes its converted
 * error to onAdFailedToLoad. Other codes return false without writing a reply.
 */
package ads.internal.client;

import android.os.Parcel;

import com.google.android.gms.ads.AdLoadCallback;

import ipc.BinderStub;
import ipc.ParcelHelper;

public final class AdLoadCallbackStub extends BinderStub implements AdLoadCallbackBinder {
    public final AdLoadCallback listener;
    public final Object payload;

    public AdLoadCallbackStub(AdLoadCallback listener, Object payload) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final boolean dispatch(int code, Parcel parcel, Parcel reply) {
        AdLoadCallback callback;
        // Success is delivered only when both the listener and the payload are non-null; otherwise
        // code 1 still replies with no exception.
        if (code == 1) {
            callback = this.listener;
            if (callback != null) {
                Object payload = this.payload;
                if (payload != null) {
                    callback.onAdLoaded(payload);
                }
            }
        } else {
            if (code != 2) {
                return false;
            }
            AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelHelper.ensureFullyRead(parcel);
            callback = this.listener;
            if (callback != null) {
                callback.onAdFailedToLoad(error.asError());
            }
        }
        reply.writeNoException();
        return true;
    }
}
