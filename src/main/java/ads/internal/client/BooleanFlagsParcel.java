/*
 * Packs three boolean video settings into a parcel under ids 2, 3 and 4.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.VideoOptions;

import creators.IndexedCreator;
import parcelable.ParcelableBase;
import util.ParcelUtil;

public final class BooleanFlagsParcel extends ParcelableBase {
    public static final Parcelable.Creator<BooleanFlagsParcel> CREATOR = new IndexedCreator(19);
    public final boolean flagOne;
    public final boolean flagThree;
    public final boolean flagTwo;

    /**
     * Maps startMuted to flagOne, customControlsRequested to flagTwo and clickToExpandRequested to
     * flagThree through the positional constructor.
     */
    public BooleanFlagsParcel(VideoOptions videoOptions) {
        this(videoOptions.getStartMuted(), videoOptions.getCustomControlsRequested(), videoOptions.getClickToExpandRequested());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelUtil.beginHeader(parcel, 20293);
        // Ids follow flagOne, flagTwo, flagThree rather than field declaration order, so from
        // VideoOptions id 2 carries startMuted, id 3 customControlsRequested and id 4
        // clickToExpandRequested.
        ParcelUtil.writeBoolean(parcel, 2, this.flagOne);
        ParcelUtil.writeBoolean(parcel, 3, this.flagTwo);
        ParcelUtil.writeBoolean(parcel, 4, this.flagThree);
        ParcelUtil.finishHeader(parcel, header);
    }

    public BooleanFlagsParcel(boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }
}
