package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

/**
 * Connectivity as a LiveData: true while a network is available. The network callback is
 * registered only while the LiveData has active observers.
 */
public final class FavoriteLiveData extends MutableLiveData<Boolean> {
    private final ConnectivityManager connectivityManager;
    private final NetworkStateCallback networkCallback = new NetworkStateCallback(this);

    public FavoriteLiveData(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected final void onActive() {
        // Set before registering, so observers get a first value before any callback fires.
        setValue(connectivityManager.getActiveNetwork() != null);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected final void onInactive() {
        // Matches the registration in onActive; registering the same callback twice throws
        // IllegalArgumentException.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
