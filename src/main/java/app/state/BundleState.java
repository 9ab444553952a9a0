/*
 * Saved view state that carries a Bundle alongside the parent's saved state through a Parcel. The
 * ClassLoaderCreator lets the bundle be read with the caller's class loader.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BundleState extends AbsSavedState {
    public static final Parcelable.Creator<BundleState> CREATOR = new Parcelable.ClassLoaderCreator<BundleState>() {
        @Override
        public BundleState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new BundleState(parcel, classLoader);
        }

        @Override
        public BundleState createFromParcel(Parcel parcel) {
            return new BundleState(parcel, null);
        }

        @Override
        public BundleState[] newArray(int size) {
            return new BundleState[size];
        }
    };
    public Bundle bundle;

    /**
     * The bundle starts out null, and a null bundle is written and read back as null.
     */
    public BundleState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads in the same order that writeToParcel writes: the superclass constructor reads the
     * super state first, then the bundle is read. Changing only one side misaligns the parcel.
     */
    public BundleState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeBundle(this.bundle);
    }
}
