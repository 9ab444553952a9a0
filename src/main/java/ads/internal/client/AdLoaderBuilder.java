package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.AdRequestConfig;
import ipc.FormatClickListener;
import ipc.FormatLoadListener;
import ipc.NativeAdOptions;

/**
 * Binder interface for configuring an ad loader; only build declares RemoteException.
 */
public interface AdLoaderBuilder extends IInterface {
    AdLoader build() throws RemoteException;

    void loadAd(String str, FormatLoadListener loadListener, FormatClickListener clickListener);

    void setAdListener(AdListenerStub adListenerStub);

    void setAdRequestListener(AdRequestConfig adRequestConfig);

    void setNativeAdOptions(NativeAdOptions nativeAdOptions);
}
