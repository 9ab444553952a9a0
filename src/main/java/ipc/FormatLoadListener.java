/*
 * Binder listener type; implementations only need asBinder from IInterface.
 */
package ipc;

import android.os.IInterface;

public interface FormatLoadListener extends IInterface {
}
