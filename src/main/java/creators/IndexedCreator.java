package creators;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import ads.internal.client.AdRequestParcel;
import ads.internal.client.BooleanFlagsParcel;
import ads.internal.client.StringParcel;
import util.SafeParcelReader;

/**
 * Creator of the safe-parcel wire objects: kind 18 reads a StringParcel, 19 a BooleanFlagsParcel,
 * 20 an AdRequestParcel. Raw, so one class can serve every typed CREATOR field.
 */
@SuppressWarnings("rawtypes")
public final class IndexedCreator implements Parcelable.Creator {
    private final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kinds other than 18 and 19 all read an AdRequestParcel, so the kind must be fixed
        // correctly when the creator is built.
        if (kind == 18) {
            // A StringParcel object carries only field 15, and any higher id is skipped.
            return new StringParcel(new SafeParcelReader(parcel, 15).getString(15));
        }
        if (kind == 19) {
            SafeParcelReader r = new SafeParcelReader(parcel, 4);
            return new BooleanFlagsParcel(r.getBoolean(2), r.getBoolean(3), r.getBoolean(4));
        }
        // The ad size (field 19) is left out: it is never sent, and equals ignores it.
        SafeParcelReader r = new SafeParcelReader(parcel, 24);
        // Arguments follow field ids 1 to 24 in order, with null standing in for 19. Absent fields
        // arrive as 0, false or null.
        return new AdRequestParcel(r.getInt(1), r.getLong(2), r.get(3, Parcel::readBundle), r.getInt(4), r.get(5, Parcel::createStringArrayList), r.getBoolean(6), r.getInt(7), r.getBoolean(8), r.getString(9), r.get(10, StringParcel.CREATOR::createFromParcel), r.get(11, Location.CREATOR::createFromParcel), r.getString(12), r.get(13, Parcel::readBundle), r.get(14, Parcel::readBundle), r.get(15, Parcel::createStringArrayList), r.getString(16), r.getString(17), r.getBoolean(18), null, r.getInt(20), r.getString(21), r.get(22, Parcel::createStringArrayList), r.getInt(23), r.getString(24));
    }

    @Override
    public Object[] newArray(int size) {
        // The array type must match the kind so that each typed CREATOR field gets the right
        // element class.
        return kind == 18 ? new StringParcel[size] : kind == 19 ? new BooleanFlagsParcel[size] : new AdRequestParcel[size];
    }
}
