package ads.internal.client;

import parcelable.ParcelableBase;

/**
 * Ad size wire object; this app never sends one, so its fields are not written.
 */
public abstract class AdSizeConfig extends ParcelableBase {
}
