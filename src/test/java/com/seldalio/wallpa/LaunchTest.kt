/*
 * Checks the real launch path for a returning user. The manifest's launcher intent names
 * SplashActivity, and after 5 s of looper time the splash leads to MainActivity on its home
 * destination with HomeFragment visible.
 */
package com.seldalio.wallpa

import android.os.Looper
import androidx.navigation.findNavController
import com.seldalio.wallpa.ui.home.HomeFragment
import com.seldalio.wallpa.ui.main.MainActivity
import com.seldalio.wallpa.ui.main.SplashActivity
import com.seldalio.wallpa.utils.WallPa
import com.wallpa.surface.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherOpensMainActivityOnHomeForReturningUser() {
        // The test context must be the app's own WallPa application.
        assertTrue(AppFlow.context is WallPa)
        AppFlow.returningUser()
        val launch = AppFlow.context.packageManager.getLaunchIntentForPackage(AppFlow.context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Five seconds is the returning-user delay that a2 in HomeJobsTest pins down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val main = AppFlow.follow(splash, MainActivity::class.java)
        assertEquals(R.id.nav_home, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id)
        // Same lookup as HomeJobsTest.home, but without the cast, so the type is asserted instead.
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment
        assertTrue(home is HomeFragment && home.isVisible)
    }
}
