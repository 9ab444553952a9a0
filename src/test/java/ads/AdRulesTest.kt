package ads

import ads.internal.client.AdErrorParcel
import ads.internal.client.AdListenerStub
import ads.internal.client.AdLoadCallbackStub
import ads.internal.client.AdLoaderBuilderCreatorProxy
import ads.internal.client.AdRequestParcel
import ads.internal.client.BooleanFlagsParcel
import ads.internal.client.OutOfContextTesterCreatorProxy
import ads.internal.client.StringParcel
import android.app.Activity
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.wallpa.surface.R
import com.welsavel.adsmanager.advanced.ADUnitType
import com.welsavel.adsmanager.advanced.BannerAdsManagerKt
import com.welsavel.adsmanager.advanced.NativeAdsManagerKt
import ipc.ParcelHelper
import ipc.VideoControllerImpl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playservices.AdProcess
import wrapper.WrappedObject
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The failure payload for every failed-load transaction below.
     */
    private val noFill = AdErrorParcel(3, "No fill.", "com.google.android.gms.ads")

    /** Calls a local binder as the ad process would; the reply is read by [read]. */
    private fun call(binder: IBinder, code: Int, read: (Parcel) -> Unit = {}, write: (Parcel) -> Unit = {}): Boolean {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The interface token precedes the arguments, as in standard AIDL framing.
        data.writeInterfaceToken(binder.interfaceDescriptor!!)
        write(data)
        return binder.transact(code, data, reply, 0).also {
            // The reply is read only when the stub handled the code; readException rethrows an
            // exception the stub wrote.
            if (it) reply.readException().also { read(reply) }
            data.recycle()
            reply.recycle()
        }
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also {
            // Zero bytes left means the reader consumed exactly what the writer wrote, so any
            // mismatch in field count fails.
            assertEquals(0, parcel.dataAvail())
            parcel.recycle()
        }
    }

    /**
     * Only extras and keywords vary, so the equality checks below isolate those two fields.
     */
    private fun request(extras: Bundle?, keywords: List<String>?) = AdRequestParcel(8, 42L, extras, 1, keywords, true, 1, false,
        "https://wallpa.test", null, null, "unit", null, Bundle(), null, "mediation", "label", true, null, 2, "topic",
        arrayListOf("gambling"), 3, "com.wallpa.surface")

    @Test
    fun wireObjectsRoundTrip() {
        val extras = Bundle().apply { putString("k", "v"); putBundle("nested", Bundle().apply { putInt("n", 1) }) }
        val sent = request(extras, listOf("art", "sky"))
        assertEquals(sent, roundTrip(sent, AdRequestParcel.CREATOR))
        // Equality must look inside nested bundles: n = 1 and n = 2 differ.
        assertNotEquals(sent, request(Bundle().apply { putBundle("nested", Bundle().apply { putInt("n", 2) }) }, listOf("art", "sky")))
        // Null keywords must not equal a list.
        assertNotEquals(sent, request(extras, null))
        assertEquals("ppid", roundTrip(StringParcel("ppid"), StringParcel.CREATOR).content)
        val flags = roundTrip(BooleanFlagsParcel(true, false, true), BooleanFlagsParcel.CREATOR)
        assertEquals(listOf(true, false, true), listOf(flags.flagOne, flags.flagTwo, flags.flagThree))
    }

    @Test
    fun binderStubsAndCreatorProxies() {
        val events = mutableListOf<String>()
        val stub = AdListenerStub(object : AdListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdFailedToLoad(error: LoadAdError) { events += "failed ${error.message}" }
        })
        // Codes 4, 6 and 8 map to loaded, clicked and failed; only 8 carries an error parcel.
        call(stub, 4)
        call(stub, 6)
        call(stub, 8) { ParcelHelper.writeParcelable(it, noFill) }
        assertEquals(listOf("loaded", "clicked", "failed No fill."), events)

        val results = mutableListOf<Any?>()
        val callback = AdLoadCallbackStub(object : AdLoadCallback<String>() {
            override fun onAdLoaded(ad: String) { results += ad }
            override fun onAdFailedToLoad(error: LoadAdError) { results += error.message }
        }, "ad")
        // Code 1 delivers the ad given to the stub, and code 2 delivers a load error.
        call(callback, 1)
        call(callback, 2) { ParcelHelper.writeParcelable(it, noFill) }
        assertEquals(listOf("ad", "No fill."), results)

        val controller = VideoControllerImpl()
        val lifecycle = Binder()
        // Code 8 stores the lifecycle binder, and code 11 hands back that same binder.
        call(controller, 8) { it.writeStrongBinder(lifecycle) }
        var returned: IBinder? = null
        call(controller, 11, { returned = it.readStrongBinder() })
        assertSame(lifecycle, returned)

        val wrapped = WrappedObject.wrap(app)
        // Each creator proxy must return an object when given the wrapped application.
        assertNotNull(AdLoaderBuilderCreatorProxy(AdProcess.adLoaderBuilderCreator()).createAdLoaderBuilder(wrapped, "unit", null))
        assertNotNull(OutOfContextTesterCreatorProxy(AdProcess.outOfContextTesterCreator()).createOutOfContextTester(wrapped, null))
    }

    @Test
    fun unknownCodesReturnFalseAndUnservedVideoCodesThrow() {
        // Unknown codes make transact return false.
        assertFalse(call(AdListenerStub(null), 99))
        assertFalse(call(AdLoadCallbackStub(null, null), 3))
        assertFalse(call(VideoControllerImpl(), 14))
        // These video controller codes are recognised but not served, so each one throws
        // RemoteException.
        for (code in listOf(1, 2, 3, 4, 5, 6, 7, 9, 10, 12, 13)) {
            assertThrows(RemoteException::class.java) { call(VideoControllerImpl(), code) { it.writeInt(0) } }
        }
    }

    /** Loads into a shown frame; returns the frame and how often onFailed ran. */
    private fun loadNative(flag: String?): Pair<FrameLayout, () -> Int> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Attaching the frame to the activity means its visibility changes act on a shown view.
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        var failed = 0
        NativeAdsManagerKt.loadNativeAd(activity, frame, R.layout.native_ad, ADUnitType.NATIVE, null, { failed++ }, flag)
        // The count is returned as a lambda, so callers read it after deferred callbacks have run.
        return frame to { failed }
    }

    @Test
    fun failedLoadPremiumOrRemoteFlagOffHideFrameAndCallOnFailed() {
        // A forced failure hides the frame and calls onFailed once after the looper runs.
        AdProcess.failNextLoad()
        val (failedFrame, failedCount) = loadNative(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, failedFrame.visibility)
        assertEquals(1, failedCount())

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("native_on" to false))
        val (flagFrame, flagCount) = loadNative("native_on")
        // Premium is read from the default preferences under the is_premium string key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.is_premium), true).commit()
        val (premiumFrame, premiumCount) = loadNative(null)
        // Both skipped loads hide their frames at once, but premium's onFailed has not run yet.
        assertEquals(View.GONE, flagFrame.visibility)
        assertEquals(View.GONE, premiumFrame.visibility)
        assertEquals(0, premiumCount())
        // After 200 ms of looper time, each skipped load has called onFailed exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf(1, 1), listOf(flagCount(), premiumCount()))
        // A premium skip never inflates the ad layout into the frame.
        assertEquals(0, premiumFrame.childCount)
    }

    @Test
    fun bannerHeightBands() {
        // Height grows with width from 50 to 90 dp; a 300 dp tall screen stays at 50 even at 411
        // dp wide.
        val heights = mapOf("w320dp-h800dp" to 50, "w411dp-h800dp" to 64, "w500dp-h800dp" to 68, "w600dp-h800dp" to 77,
            "w640dp-h800dp" to 81, "w700dp-h800dp" to 87, "w1000dp-h800dp" to 90, "w411dp-h300dp" to 50)
        for ((qualifiers, height) in heights) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val size = BannerAdsManagerKt.getAdaptiveAdSize(FrameLayout(app))
            assertEquals(qualifiers, height, size.height)
            // Width is the screen width from the qualifier, for example 411 from w411dp-h800dp.
            assertEquals(qualifiers, qualifiers.substringAfter('w').substringBefore("dp").toInt(), size.width)
        }
    }
}
