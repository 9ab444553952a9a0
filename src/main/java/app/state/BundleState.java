package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.m3_2;

import savedstate.ParcelState;

/**
 * Saved state that carries a Bundle alongside the parent state through a Parcel.
 */
public final class BundleState extends ParcelState {
    public static final Parcelable.Creator<BundleState> CREATOR = new m3_2(13);
    public Bundle bundle;

    public BundleState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor: superState first, then
        // the bundle.
        parcel.writeParcelable(this.superState, i);
        parcel.writeBundle(this.bundle);
    }
}
