/*
 * Declares the setup calls of an ad loader (an ad listener, request settings, native ad options,
 * and per-format load and click listeners) plus build, which returns the resulting AdLoader.
 * AdLoaderBuilderProxy implements it over a binder.
 */
package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.AdRequestConfig;
import ipc.FormatClickListener;
import ipc.FormatLoadListener;
import ipc.NativeAdOptions;

/**
 * Binder interface for configuring an ad loader; every call may throw RemoteException.
 */
public interface AdLoaderBuilder extends IInterface {
    AdLoader build() throws RemoteException;

    void loadAd(String str, FormatLoadListener loadListener, FormatClickListener clickListener) throws RemoteException;

    void setAdListener(AdListenerStub adListenerStub) throws RemoteException;

    void setAdRequestListener(AdRequestConfig adRequestConfig) throws RemoteException;

    void setNativeAdOptions(NativeAdOptions nativeAdOptions) throws RemoteException;
}
