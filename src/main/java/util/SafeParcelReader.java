package util;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.function.Function;

/**
 * Reads one safe-parcel object (see ParcelUtil): the constructor walks every field, skipping ids
 * above maxId, and leaves the parcel at the object's end; the getters read a field in place and
 * return there. Absent fields read as 0, false or null.
 */
public final class SafeParcelReader {
    private final Parcel parcel;
    private final int[] positions;

    public SafeParcelReader(Parcel parcel, int maxId) {
        this.parcel = parcel;
        // Indexed by id up to maxId. Position 0 means absent, and no field can start there because
        // the header comes first.
        this.positions = new int[maxId + 1];
        int header = parcel.readInt();
        // size may read the long-form length, so dataPosition must be taken after it. end is the
        // first byte past the object.
        int end = size(header) + parcel.dataPosition();
        // Only the low half is checked against the id that beginHeader writes.
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int size = size(fieldHeader);
            int id = fieldHeader & 0xFFFF;
            // Ids above maxId are skipped, and a repeated id keeps its last position.
            if (id <= maxId) {
                positions[id] = parcel.dataPosition();
            }
            parcel.setDataPosition(parcel.dataPosition() + size);
        }
        // A field whose size reaches past end fails here.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    private int size(int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    public <T> T get(int id, Function<Parcel, T> read) {
        // An id above maxId throws ArrayIndexOutOfBoundsException instead of returning null.
        if (positions[id] == 0) {
            return null;
        }
        // Each read returns the parcel to the object's end.
        int end = parcel.dataPosition();
        parcel.setDataPosition(positions[id]);
        T value = read.apply(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public int getInt(int id) {
        Integer value = get(id, Parcel::readInt);
        return value == null ? 0 : value;
    }

    public long getLong(int id) {
        Long value = get(id, Parcel::readLong);
        return value == null ? 0L : value;
    }

    public boolean getBoolean(int id) {
        return getInt(id) != 0;
    }

    public String getString(int id) {
        return get(id, Parcel::readString);
    }
}
