/*
 * A binder interface type with no methods of its own.
 */
package ads.internal.client;

import android.os.IInterface;

public interface AppEventReceiver extends IInterface {
}
