package ipc;

import android.os.IInterface;

/**
 * The binder listener that receives a loaded unified native ad (not the public NativeAdOptions).
 */
public interface NativeAdOptions extends IInterface {
}
