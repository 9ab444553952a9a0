package util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the safe-parcel format: an object is a header (0xFFFF0000 | id, then its length) over
 * fields that each start with (size << 16) | id, or with the long form for sizes of 0xFFFF and
 * more. Null values are left out.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /**
     * Writes a long-form header with a zero length and returns where the content starts.
     */
    public static int beginHeader(Parcel parcel, int id) {
        // Long form puts the id in the low half, and the size follows in the next int.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder length that finishHeader patches later.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The length int sits just before start. For example, start 108 and end 140 write 32 at
        // position 104.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeFieldHeader(Parcel parcel, int id, int size) {
        // 0xFFFF in the high half marks the long form, so a size equal to it must use the long
        // form too.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            // For example, size 4 with id 3 gives the field header 0x00040003.
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // Booleans travel as 4-byte ints, either 1 or 0.
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeFieldHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeBundle(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeStringList(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }
}
