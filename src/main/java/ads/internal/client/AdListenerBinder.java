/*
 * A binder interface with one callback for an ad event.
 */
package ads.internal.client;

import android.os.IInterface;

public interface AdListenerBinder extends IInterface {
    void onAdEvent();
}
