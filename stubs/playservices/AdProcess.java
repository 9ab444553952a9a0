// Stand-in for the Google Play services ad process (play-services-ads): answers the app's ad binder
// calls in-process and serves one plain text test ad.
package playservices;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Consumer;

import ads.internal.client.AdErrorParcel;
import ads.internal.client.AdLoadCallbackStub;
import ads.internal.client.AdRequestParcel;
import ipc.BinderStub;
import ipc.ParcelHelper;
import util.SafeParcelReader;

public final class AdProcess {
    private static final String CLIENT = "com.google.android.gms.ads.internal.client.";
    private static final String FORMATS = "com.google.android.gms.ads.internal.formats.client.";
    /** The test ad's texts by IUnifiedNativeAd code: 2 headline, 4 body, 6 call to action, 7 advertiser. */
    private static final String[] TEST_AD = {null, null, "Wallpa test ad", null, "A plain test ad from the stand-in ad process.", null, "Open", "Test advertiser"};
    private static boolean failNextLoad;
    private static Runnable closeOnScreenAd;

    private AdProcess() {
    }

    /** Makes the next ad load, native or interstitial, fail with "No fill". */
    public static void failNextLoad() {
        failNextLoad = true;
    }

    /** Shows a full-screen ad; {@code close} runs when the user closes it. */
    public static void putOnScreen(Runnable close) {
        closeOnScreenAd = close;
    }

    /** Closes the full-screen ad as its user would; false when none is on screen. */
    public static boolean closeOnScreenAd() {
        Runnable close = closeOnScreenAd;
        closeOnScreenAd = null;
        if (close != null) {
            close.run();
        }
        return close != null;
    }

    private static boolean takeFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    /** Calls a binder of the app the way the ad process would, later on the main looper. */
    private static void post(IBinder target, String descriptor, int code, Consumer<Parcel> body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                body.accept(data);
                target.transact(code, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        });
    }

    private static void writeNoFill(Parcel data) {
        ParcelHelper.writeParcelable(data, new AdErrorParcel(3, "No fill.", "com.google.android.gms.ads"));
    }

    /** Answers an interstitial load on its IAdLoadCallback: code 1 loaded, code 2 failed. */
    public static void loadInterstitial(AdLoadCallbackStub callback) {
        boolean fail = takeFailure();
        post(callback.asBinder(), CLIENT + "IAdLoadCallback", fail ? 2 : 1, data -> {
            if (fail) {
                writeNoFill(data);
            }
        });
    }

    /** IAdLoaderBuilderCreator: code 1 gives a new IAdLoaderBuilder. */
    public static IBinder adLoaderBuilderCreator() {
        return new BinderStub(CLIENT + "IAdLoaderBuilderCreator") {
            @Override
            public boolean dispatch(int code, Parcel data, Parcel reply) {
                if (code != 1) {
                    return false;
                }
                reply.writeNoException();
                reply.writeStrongBinder(new LoaderBuilder());
                return true;
            }
        };
    }

    /** IOutOfContextTesterCreator: code 1 gives an IOutOfContextTester, which answers nothing. */
    public static IBinder outOfContextTesterCreator() {
        return new BinderStub(CLIENT + "IOutOfContextTesterCreator") {
            @Override
            public boolean dispatch(int code, Parcel data, Parcel reply) {
                if (code != 1) {
                    return false;
                }
                reply.writeNoException();
                reply.writeStrongBinder(new BinderStub(CLIENT + "IOutOfContextTester") {
                    @Override
                    public boolean dispatch(int code, Parcel data, Parcel reply) {
                        return false;
                    }
                });
                return true;
            }
        };
    }

    /** IAdLoaderBuilder: keeps the listeners (2 ad listener, 10 native ad listener) for its loader. */
    private static final class LoaderBuilder extends BinderStub {
        private IBinder adListener;
        private IBinder nativeAdListener;

        LoaderBuilder() {
            super(CLIENT + "IAdLoaderBuilder");
        }

        @Override
        public boolean dispatch(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1:
                    reply.writeNoException();
                    reply.writeStrongBinder(loader(adListener, nativeAdListener));
                    return true;
                case 2:
                    adListener = data.readStrongBinder();
                    break;
                case 5:
                    // Custom formats are not served.
                    break;
                case 6:
                    // The native ad options are read past; the test ad does not depend on them.
                    if (data.readInt() != 0) {
                        new SafeParcelReader(data, 0);
                    }
                    break;
                case 10:
                    nativeAdListener = data.readStrongBinder();
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }
    }

    /** IAdLoader: code 1 takes the request, then sends the test ad, or "No fill" to the ad listener. */
    private static IBinder loader(IBinder adListener, IBinder nativeAdListener) {
        return new BinderStub(CLIENT + "IAdLoader") {
            @Override
            public boolean dispatch(int code, Parcel data, Parcel reply) {
                if (code != 1) {
                    return false;
                }
                ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR);
                // Failure comes only after failNextLoad(), and every other load fills at once with
                // the same test ad. The real ad service may instead answer with no fill or another
                // error depending on the network and the ad inventory.
                if (takeFailure()) {
                    post(adListener, CLIENT + "IAdListener", 8, AdProcess::writeNoFill);
                } else {
                    post(nativeAdListener, FORMATS + "IOnUnifiedNativeAdLoadedListener", 1, ad -> ad.writeStrongBinder(testAd()));
                }
                reply.writeNoException();
                return true;
            }
        };
    }

    /** IUnifiedNativeAd of the test ad: texts as TEST_AD, no icon (code 5). */
    private static IBinder testAd() {
        return new BinderStub(FORMATS + "IUnifiedNativeAd") {
            @Override
            public boolean dispatch(int code, Parcel data, Parcel reply) {
                if (code < 2 || code > 7 || code == 3) {
                    return false;
                }
                reply.writeNoException();
                if (code == 5) {
                    reply.writeStrongBinder(null);
                } else {
                    reply.writeString(TEST_AD[code]);
                }
                return true;
            }
        };
    }
}
