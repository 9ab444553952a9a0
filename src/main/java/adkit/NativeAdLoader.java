/*
 * Holds the remote loader produced by NativeAdLoaderBuilder and starts native ad loads in the ad
 * process through it; nothing is returned here, as outcomes go to the listeners configured on the
 * builder.
 */
package adkit;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import ads.internal.client.AdLoader;
import ads.internal.client.AdRequestParcel;

public final class NativeAdLoader {
    private final Context context;
    private final AdLoader remote;

    /**
     * Package-private, so it is created from within adkit, as NativeAdLoaderBuilder.build does.
     */
    NativeAdLoader(Context context, AdLoader remote) {
        this.context = context;
        this.remote = remote;
    }

    /**
     * Sends a default request for this app's package; the result reaches the builder's listeners.
     */
    public void loadAd(AdRequest request) {
        try {
            remote.loadAd(new AdRequestParcel(8, -1L, null, -1, null, false, -1, false, null, null, null, null, null, null, null, null, null, false, null, 0, null, null, 0, context.getPackageName()));
        } catch (RemoteException e) {
            // A failing ad process is only logged, so the caller sees no exception.
            Log.e("Ads", "Failed to load ad.", e);
        }
    }
}
