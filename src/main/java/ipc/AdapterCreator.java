/*
 * Marker binder interface; it declares no methods of its own.
 */
package ipc;

import android.os.IInterface;

public interface AdapterCreator extends IInterface {
}
