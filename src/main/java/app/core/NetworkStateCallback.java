/*
 * Turns system network callbacks into a boolean connection state: true when a network becomes
 * available, and false when it is lost or none can be found. postValue lets the update come from
 * whichever thread delivers the callback.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final FavoriteLiveData connectionState;

    public NetworkStateCallback(FavoriteLiveData favoriteLiveData) {
        this.connectionState = favoriteLiveData;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        Log.d("connection", "Connection Available");
        this.connectionState.postValue(true);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        Log.d("connection", "Connection Lost");
        this.connectionState.postValue(false);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        Log.d("connection", "Connection Unavailable");
        this.connectionState.postValue(false);
    }
}
