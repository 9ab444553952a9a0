/*
 * Asks the ad process's creator for a remote loader builder when constructed, and turns that
 * builder into a NativeAdLoader on build. Both remote calls convert a RemoteException into
 * IllegalStateException, so these failures reach the caller instead of being logged.
 */
package adkit;

import android.content.Context;
import android.os.RemoteException;

import ads.internal.client.AdLoaderBuilder;
import ads.internal.client.AdLoaderBuilderCreatorProxy;
import ads.internal.client.AdLoaderBuilderProxy;
import playservices.AdProcess;
import wrapper.WrappedObject;

/**
 * Creates a native ad loader builder for one ad unit in the ad process; the caller configures
 * adLoaderBuilder, then calls build.
 */
public final class NativeAdLoaderBuilder {
    private final Context context;
    public final AdLoaderBuilder adLoaderBuilder;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        try {
            adLoaderBuilder = new AdLoaderBuilderProxy(new AdLoaderBuilderCreatorProxy(AdProcess.adLoaderBuilderCreator()).createAdLoaderBuilder(WrappedObject.wrap(context), adUnitId, null));
        } catch (RemoteException e) {
            throw new IllegalStateException("Failed to create the ad loader builder.", e);
        }
    }

    public NativeAdLoader build() {
        try {
            // The constructor's context is handed on, and the loader reads its package name for
            // each request.
            return new NativeAdLoader(context, adLoaderBuilder.build());
        } catch (RemoteException e) {
            throw new IllegalStateException("Failed to build AdLoader.", e);
        }
    }
}
