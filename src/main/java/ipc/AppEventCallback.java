/*
 * Marker binder interface with no methods beyond asBinder from IInterface.
 */
package ipc;

import android.os.IInterface;

public interface AppEventCallback extends IInterface {
}
