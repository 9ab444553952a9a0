/*
 * Serialises native ad options as a safe-parcel object. writeToParcel opens a header, writes each
 * constructor value under its own field id, and then closes the header. The ids, not the write
 * order, identify each field, so a reader must map the same numbers.
 */
package ipc;

import android.os.Parcel;

import ads.internal.client.BooleanFlagsParcel;
import parcelable.ParcelableBase;
import util.ParcelUtil;

/**
 * Native ad options sent to the ad loader builder, as field ids 1 to 10.
 */
public final class AdRequestConfig extends ParcelableBase {
    private final int versionCode;
    private final boolean returnUrlsForImageAssets;
    private final int imageOrientation;
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final BooleanFlagsParcel videoOptions;
    private final boolean requestCustomMuteThisAd;
    private final int mediaAspectRatio;
    private final int swipeGestureDirection;
    private final boolean tapsAllowed;

    /**
     * Arguments are taken in field-id order, 1 through 10.
     */
    public AdRequestConfig(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages, int adChoicesPlacement, BooleanFlagsParcel videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed) {
        this.versionCode = versionCode;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.tapsAllowed = tapsAllowed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishHeader takes the value beginHeader returned, so every field write must stay
        // between the two calls.
        int header = ParcelUtil.beginHeader(parcel, 20293);
        ParcelUtil.writeInt(parcel, 1, versionCode);
        ParcelUtil.writeBoolean(parcel, 2, returnUrlsForImageAssets);
        ParcelUtil.writeInt(parcel, 3, imageOrientation);
        ParcelUtil.writeBoolean(parcel, 4, requestMultipleImages);
        ParcelUtil.writeInt(parcel, 5, adChoicesPlacement);
        // The nested flags object is written under id 6, with the caller's flags passed through.
        ParcelUtil.writeParcelable(parcel, 6, videoOptions, flags);
        ParcelUtil.writeBoolean(parcel, 7, requestCustomMuteThisAd);
        ParcelUtil.writeInt(parcel, 8, mediaAspectRatio);
        ParcelUtil.writeInt(parcel, 9, swipeGestureDirection);
        ParcelUtil.writeBoolean(parcel, 10, tapsAllowed);
        ParcelUtil.finishHeader(parcel, header);
    }
}
