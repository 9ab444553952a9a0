/*
 * Wraps a single string as a parcelable so it can travel inside other parcels, such as the
 * publisherProvidedId field of AdRequestParcel.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;
import parcelable.ParcelableBase;
import util.ParcelUtil;

public final class StringParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringParcel> CREATOR = new IndexedCreator(18);
    public final String content;

    public StringParcel(String content) {
        this.content = content;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelUtil.beginHeader(parcel, 20293);
        // The string is the only field and is written under id 15 rather than 1.
        ParcelUtil.writeString(parcel, 15, this.content);
        ParcelUtil.finishHeader(parcel, header);
    }
}
