/*
 * Carries a load error across the binder as a parcel and converts it to the public LoadAdError.
 * CREATOR reads fields 1 to 3 by id and writeToParcel writes the same ids, so the two must keep
 * matching ids and types.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;

import parcelable.ParcelableBase;
import util.ParcelUtil;
import util.SafeParcelReader;

/**
 * A load error on the wire: code (field 1), message (2) and domain (3).
 */
public final class AdErrorParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel parcel) {
            SafeParcelReader r = new SafeParcelReader(parcel, 3);
            return new AdErrorParcel(r.getInt(1), r.getString(2), r.getString(3));
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };
    private final int code;
    private final String message;
    private final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Each call builds a new LoadAdError from the three stored fields.
     */
    public LoadAdError asError() {
        return new LoadAdError(code, message, domain);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishHeader takes the value returned here, so every field must be written between these
        // two calls.
        int header = ParcelUtil.beginHeader(parcel, 20293);
        ParcelUtil.writeInt(parcel, 1, code);
        ParcelUtil.writeString(parcel, 2, message);
        ParcelUtil.writeString(parcel, 3, domain);
        ParcelUtil.finishHeader(parcel, header);
    }
}
