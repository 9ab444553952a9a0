/*
 * Holds every field of an ad request as an immutable value that can be written into a parcel. The
 * constructor takes fields in the same order as their parcel ids 1 to 24, writeToParcel writes
 * them under those ids, and equals and hashCode give value semantics over the same set of fields.
 * Three containers are replaced with empty ones when null, so code reading them need not check for
 * null.
 */
package ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import creators.IndexedCreator;
import parcelable.ParcelableBase;
import util.BundleUtil;
import util.ParcelUtil;

public final class AdRequestParcel extends ParcelableBase {
    /**
     * Parcelable.Creator used to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new IndexedCreator(20);
    /**
     * Also left out of hashCode, so equals and hashCode agree in ignoring it, although
     * writeToParcel still writes it as id 19.
     */
    public final AdSizeSpecParcel adSizeSpec;
    public final String adUnitId;
    /**
     * Never null after construction: a null argument becomes an empty ArrayList.
     */
    public final List categoryExclusions;
    /**
     * Never null after construction: a null argument becomes an empty Bundle.
     */
    public final Bundle customTargeting;
    public final String contentTopic;
    public final String contentUrl;
    public final boolean immersiveMode;
    /**
     * Never null after construction: a null argument becomes an empty Bundle.
     */
    public final Bundle extras;
    public final boolean manualImpressions;
    public final int maxAdContentRating;
    public final String mediationExtras;
    public final List neighboringContentUrls;
    public final Location location;
    public final List keywords;
    /**
     * Unlike extras and customTargeting, this may be null and is passed to BundleUtil.deepEquals
     * as is.
     */
    public final Bundle pluginExtras;
    public final StringParcel publisherProvidedId;
    public final int requestAgent;
    public final String requestPackage;
    public final int requestType;
    public final long timestampMillis;
    public final boolean testMode;
    public final String targetingLabel;
    public final int versionCode;
    public final int tagForChildDirectedTreatment;

    /**
     * Arguments appear in parcel-id order, from versionCode (id 1) to requestPackage (id 24);
     * lists, bundles and other objects are stored by reference, not copied here.
     */
    public AdRequestParcel(int versionCode, long timestampMillis, Bundle extras, int requestType, List keywords, boolean testMode, int tagForChildDirectedTreatment, boolean manualImpressions, String contentUrl, StringParcel publisherProvidedId, Location location, String adUnitId, Bundle customTargeting, Bundle pluginExtras, List neighboringContentUrls, String mediationExtras, String targetingLabel, boolean immersiveMode, AdSizeSpecParcel adSizeSpec, int maxAdContentRating, String contentTopic, ArrayList categoryExclusions, int requestAgent, String requestPackage) {
        this.versionCode = versionCode;
        this.timestampMillis = timestampMillis;
        // Substituting an empty Bundle means id 3 always carries a Bundle and equals compares two
        // Bundles rather than a null.
        this.extras = extras == null ? new Bundle() : extras;
        this.requestType = requestType;
        this.keywords = keywords;
        this.testMode = testMode;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressions = manualImpressions;
        this.contentUrl = contentUrl;
        this.publisherProvidedId = publisherProvidedId;
        this.location = location;
        this.adUnitId = adUnitId;
        this.customTargeting = customTargeting == null ? new Bundle() : customTargeting;
        // No default here: pluginExtras, keywords, the strings, location and the nested
        // parcelables stay null when passed null.
        this.pluginExtras = pluginExtras;
        this.neighboringContentUrls = neighboringContentUrls;
        this.mediationExtras = mediationExtras;
        this.targetingLabel = targetingLabel;
        this.immersiveMode = immersiveMode;
        this.adSizeSpec = adSizeSpec;
        this.maxAdContentRating = maxAdContentRating;
        this.contentTopic = contentTopic;
        // Because null becomes an empty list, a request built with null exclusions equals one
        // built with an empty list, other fields being equal: Objects.equals compares two empty
        // lists as equal.
        this.categoryExclusions = categoryExclusions == null ? new ArrayList() : categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Bundles are compared through BundleUtil.deepEquals and other references through Objects.equals.
        // adSizeSpec is not compared, so requests differing only in size are equal.
        return this.versionCode == adRequestParcel.versionCode && this.timestampMillis == adRequestParcel.timestampMillis && BundleUtil.deepEquals(this.extras, adRequestParcel.extras) && this.requestType == adRequestParcel.requestType && Objects.equals(this.keywords, adRequestParcel.keywords) && this.testMode == adRequestParcel.testMode && this.tagForChildDirectedTreatment == adRequestParcel.tagForChildDirectedTreatment && this.manualImpressions == adRequestParcel.manualImpressions && Objects.equals(this.contentUrl, adRequestParcel.contentUrl) && Objects.equals(this.publisherProvidedId, adRequestParcel.publisherProvidedId) && Objects.equals(this.location, adRequestParcel.location) && Objects.equals(this.adUnitId, adRequestParcel.adUnitId) && BundleUtil.deepEquals(this.customTargeting, adRequestParcel.customTargeting) && BundleUtil.deepEquals(this.pluginExtras, adRequestParcel.pluginExtras) && Objects.equals(this.neighboringContentUrls, adRequestParcel.neighboringContentUrls) && Objects.equals(this.mediationExtras, adRequestParcel.mediationExtras) && Objects.equals(this.targetingLabel, adRequestParcel.targetingLabel) && this.immersiveMode == adRequestParcel.immersiveMode && this.maxAdContentRating == adRequestParcel.maxAdContentRating && Objects.equals(this.contentTopic, adRequestParcel.contentTopic) && Objects.equals(this.categoryExclusions, adRequestParcel.categoryExclusions) && this.requestAgent == adRequestParcel.requestAgent && Objects.equals(this.requestPackage, adRequestParcel.requestPackage);
    }

    @Override
    public final int hashCode() {
        // The array holds the 23 fields equals compares, in parcel-id order with adSizeSpec (id
        // 19) skipped, so index 18 is maxAdContentRating (id 20). Arrays.hashCode folds them as 31
        // times the running result plus each element's hash, starting from 1 and counting null
        // elements as 0.
        Object[] objArr = new Object[23];
        objArr[0] = Integer.valueOf(this.versionCode);
        objArr[1] = Long.valueOf(this.timestampMillis);
        objArr[2] = this.extras;
        objArr[3] = Integer.valueOf(this.requestType);
        objArr[4] = this.keywords;
        objArr[5] = Boolean.valueOf(this.testMode);
        objArr[6] = Integer.valueOf(this.tagForChildDirectedTreatment);
        objArr[7] = Boolean.valueOf(this.manualImpressions);
        objArr[8] = this.contentUrl;
        objArr[9] = this.publisherProvidedId;
        objArr[10] = this.location;
        objArr[11] = this.adUnitId;
        objArr[12] = this.customTargeting;
        objArr[13] = this.pluginExtras;
        objArr[14] = this.neighboringContentUrls;
        objArr[15] = this.mediationExtras;
        objArr[16] = this.targetingLabel;
        objArr[17] = Boolean.valueOf(this.immersiveMode);
        objArr[18] = Integer.valueOf(this.maxAdContentRating);
        objArr[19] = this.contentTopic;
        objArr[20] = this.categoryExclusions;
        objArr[21] = Integer.valueOf(this.requestAgent);
        objArr[22] = this.requestPackage;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a marker that finishHeader needs after the last field; every field
        // write must fall between these two calls.
        int header = ParcelUtil.beginHeader(parcel, 20293);
        // Each value is written with its id, 1 to 24, in the constructor's argument order; the
        // reader of the parcel depends on these ids and types, so they must stay unchanged when
        // editing.
        ParcelUtil.writeInt(parcel, 1, this.versionCode);
        ParcelUtil.writeLong(parcel, 2, this.timestampMillis);
        ParcelUtil.writeBundle(parcel, 3, this.extras);
        ParcelUtil.writeInt(parcel, 4, this.requestType);
        ParcelUtil.writeStringList(parcel, 5, this.keywords);
        ParcelUtil.writeBoolean(parcel, 6, this.testMode);
        ParcelUtil.writeInt(parcel, 7, this.tagForChildDirectedTreatment);
        ParcelUtil.writeBoolean(parcel, 8, this.manualImpressions);
        ParcelUtil.writeString(parcel, 9, this.contentUrl);
        // The nested parcelables publisherProvidedId, location and adSizeSpec receive the same
        // flags passed to this method.
        ParcelUtil.writeParcelable(parcel, 10, this.publisherProvidedId, flags);
        ParcelUtil.writeParcelable(parcel, 11, this.location, flags);
        ParcelUtil.writeString(parcel, 12, this.adUnitId);
        ParcelUtil.writeBundle(parcel, 13, this.customTargeting);
        ParcelUtil.writeBundle(parcel, 14, this.pluginExtras);
        ParcelUtil.writeStringList(parcel, 15, this.neighboringContentUrls);
        ParcelUtil.writeString(parcel, 16, this.mediationExtras);
        ParcelUtil.writeString(parcel, 17, this.targetingLabel);
        ParcelUtil.writeBoolean(parcel, 18, this.immersiveMode);
        ParcelUtil.writeParcelable(parcel, 19, this.adSizeSpec, flags);
        ParcelUtil.writeInt(parcel, 20, this.maxAdContentRating);
        ParcelUtil.writeString(parcel, 21, this.contentTopic);
        ParcelUtil.writeStringList(parcel, 22, this.categoryExclusions);
        ParcelUtil.writeInt(parcel, 23, this.requestAgent);
        ParcelUtil.writeString(parcel, 24, this.requestPackage);
        ParcelUtil.finishHeader(parcel, header);
    }
}
