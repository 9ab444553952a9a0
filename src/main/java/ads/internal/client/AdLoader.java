/*
 * Binder interface of a remote loader that accepts ad requests.
 */
package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoader extends IInterface {
    void loadAd(AdRequestParcel adRequestParcel) throws RemoteException;
}
