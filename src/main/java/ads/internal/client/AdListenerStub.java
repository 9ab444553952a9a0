/*
 * Receives ad events over binder and forwards them to a wrapped AdListener: dispatch maps each
 * transaction code to at most one listener callback, unpacking an error parcel where one is sent.
 * A null listener is allowed; the incoming data is still consumed and the call still reports
 * success.
 */
package ads.internal.client;

import android.os.Parcel;

import com.google.android.gms.ads.AdListener;

import ipc.BinderStub;
import ipc.ParcelHelper;

public final class AdListenerStub extends BinderStub implements AdListenerBinder {
    public final AdListener listener;

    /**
     * Left empty, so listener callbacks reach the AdListener only through dispatch.
     */
    @Override
    public final void onAdEvent() {
    }

    public AdListenerStub(AdListener adEventListener) {
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.listener = adEventListener;
    }

    @Override
    public final boolean dispatch(int code, Parcel parcel, Parcel reply) {
        AdListener adEventListener = this.listener;
        switch (code) {
            case 1:
                if (adEventListener != null) {
                    adEventListener.onAdClosed();
                }
                break;
            case 2:
                // The int argument is read and discarded so the parcel passes the full-read check;
                // no callback fires for this code.
                parcel.readInt();
                ParcelHelper.ensureFullyRead(parcel);
                break;
            case 3:
            case 9:
                break;
            case 4:
                if (adEventListener != null) {
                    adEventListener.onAdLoaded();
                }
                break;
            case 5:
                if (adEventListener != null) {
                    adEventListener.onAdOpened();
                }
                break;
            case 6:
                if (adEventListener != null) {
                    adEventListener.onAdClicked();
                }
                break;
            case 7:
                if (adEventListener != null) {
                    adEventListener.onAdImpression();
                }
                break;
            case 8:
                // The error is read before the null-listener check, so the parcel is consumed even
                // when nobody listens; asError converts it into the form onAdFailedToLoad takes.
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(parcel, AdErrorParcel.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                if (adEventListener != null) {
                    adEventListener.onAdFailedToLoad(error.asError());
                    break;
                }
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
