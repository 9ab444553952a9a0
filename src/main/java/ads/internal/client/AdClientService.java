/*
 * Declares the binder calls a client uses to drive a remote ad: loading a request (directly or
 * with a load callback), attaching click, ad and app-event listeners and a view wrapper, setting
 * sizes, video options and immersive mode, and pause, resume, show and destroy. Only the five
 * getters and loadAdRequest declare RemoteException; the setters and the pause, resume, show and
 * destroy calls do not.
 */
package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.AppEventCallback;
import wrapper.WrappedObject;

public interface AdClientService extends IInterface {
    void destroy();

    WrappedObject getWrappedAdView() throws RemoteException;

    VideoControl getVideoController() throws RemoteException;

    BooleanFlagsParcel getVideoOptions() throws RemoteException;

    ResponseInfoProxy getAdResponseInfo() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    boolean loadAdRequest(AdRequestParcel adRequestParcel) throws RemoteException;

    void loadAdWithCallback(AdRequestParcel adRequestParcel, AdLoadCallbackStub adLoadCallbackStub);

    void pause();

    void resume();

    void setAdClickListener(AdClickReceiver adClickReceiver);

    void setAdListener(AdListenerStub adListenerStub);

    void setAdSizes(AdSizeConfig adSizeConfig);

    void setAdViewWrapper(WrappedObject wrappedObject);

    void setAppEventCallback(AppEventCallback appEventCallback);

    void setAppEventListener(AppEventReceiver appEventReceiver);

    void setImmersiveMode(boolean immersiveMode);

    void setVideoLifecycleCallbacks(BooleanFlagsParcel videoOptionsParcel);

    void show();
}
