package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.InterstitialAdController
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.seldalio.wallpa.ui.main.MainActivity
import com.seldalio.wallpa.ui.main.SplashActivity
import com.seldalio.wallpa.utils.WallPa
import com.wallpa.surface.R
import com.welsavel.adsmanager.advanced.ADUnitType
import com.welsavel.adsmanager.advanced.BannerAdsManagerKt
import com.welsavel.adsmanager.advanced.InterAdsManagerKt
import com.welsavel.adsmanager.advanced.NativeAdsManagerKt
import adsinternal.GmsNativeAd
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playservices.AdProcess

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Empties the shared interstitial slot and any ad left on screen, so every test starts from
     * nothing.
     */
    @Before
    fun clearSlot() {
        interstitialAd = null
        AdProcess.closeOnScreenAd()
    }

    @Test
    fun splashPreloadsInterstitialThatMainActivityShowsUntilDismissed() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Splash alone must fill the slot once the main looper runs the pending load.
        idle()
        assertNotNull(interstitialAd)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity shows the preloaded ad; closing it must succeed, and then the slot must be
        // empty.
        assertTrue(AdProcess.closeOnScreenAd())
        assertNull(interstitialAd)
    }

    @Test
    fun failedShowOrLoadLeavesSlotEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InterstitialAdController(activity).loadInterstitial()
        idle()
        // Showing the same ad twice makes the second show fail; either way the slot must end up
        // null.
        interstitialAd!!.show(activity)
        interstitialAd!!.show(activity)
        assertNull(interstitialAd)
        // Only the next load fails, so the second controller leaves the slot null.
        AdProcess.failNextLoad()
        InterstitialAdController(activity).loadInterstitial()
        idle()
        assertNull(interstitialAd)
    }

    @Test
    fun mainActivityFillsAdFrameWithNativeAd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val frame = activity.findViewById<FrameLayout>(R.id.flAd)
        assertEquals(View.VISIBLE, frame.visibility)
        // adLiveData turns true once the native ad is in the frame.
        assertEquals(true, WallPa.adLiveData.value)
        assertEquals("Wallpa test ad", frame.findViewById<TextView>(R.id.ad_headline).text.toString())
    }

    @Test
    fun loadNativeAdRendersEveryTextAsset() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The frame starts GONE and must be made VISIBLE by a successful load.
        val frame = FrameLayout(activity).apply { visibility = View.GONE }
        var loaded: Any? = null
        // Only the loaded callback is given; a null flag means no remote-config gate.
        NativeAdsManagerKt.loadNativeAd(activity, frame, R.layout.native_ad, ADUnitType.NATIVE, { ad: Any? -> loaded = ad }, null, null)
        idle()
        assertTrue(loaded is GmsNativeAd)
        assertEquals(View.VISIBLE, frame.visibility)
        val view = frame.getChildAt(0) as NativeAdView
        val texts = listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_advertiser)
            .map { view.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Wallpa test ad", "A plain test ad from the stand-in ad process.", "Open", "Test advertiser"), texts)
        // Text assets render, but the icon view stays GONE for this ad.
        assertEquals(View.GONE, view.iconView!!.visibility)
    }

    @Test
    fun interstitialThroughManagerReachesCallbacks() {
        val app = RuntimeEnvironment.getApplication()
        var loaded: Any? = null
        var failed = 0
        // The simple variant takes only loaded and failed callbacks.
        InterAdsManagerKt.loadInterstitialAdSimple(app, ADUnitType.INTERSTITIAL, false, { ad: Any? -> loaded = ad }, { failed++ })
        idle()
        assertTrue(loaded is InterstitialAd)
        AdProcess.failNextLoad()
        var extra = 0
        // The full variant gets an extra callback that also runs when a load fails.
        InterAdsManagerKt.loadInterstitialAd(app, ADUnitType.INTERSTITIAL, false, { ad: Any? -> loaded = ad }, { failed++ }, { extra++ }, null)
        idle()
        // The first load succeeded, so only the forced failure counts: 1 each.
        assertEquals(1, failed)
        assertEquals(1, extra)
    }

    @Test
    fun remoteFlagComesFromRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("native_on" to true, "banner_on" to false))
        assertTrue(BannerAdsManagerKt.isRemoteFlagEnabled("native_on"))
        assertFalse(BannerAdsManagerKt.isRemoteFlagEnabled("banner_on"))
        // A key with no default reads as false.
        assertFalse(BannerAdsManagerKt.isRemoteFlagEnabled("missing"))
    }
}
