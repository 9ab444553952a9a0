/*
 * Covers two things. BundleState parcelling round-trips both the bundle and a nested super state.
 * NavCallback item selection returns false for a bare NavigationView but true for MainActivity,
 * where it closes the open start drawer.
 */
package app.state

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.customview.view.AbsSavedState
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.seldalio.wallpa.ui.main.MainActivity
import com.wallpa.surface.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BundleStateTest {
    @Test
    fun bundleAndSuperStateSurviveParcel() {
        // The inner state wraps EMPTY_STATE and the outer wraps the inner, so the round trip also
        // shows that the super state comes back as a BundleState with its own bundle.
        val inner = BundleState(AbsSavedState.EMPTY_STATE).apply { bundle = Bundle().apply { putString("q", "sea") } }
        val outer = BundleState(inner).apply { bundle = Bundle().apply { putInt("pos", 4) } }
        val parcel = Parcel.obtain()
        outer.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class-loader path is read first. After rewinding, the plain createFromParcel reads
        // the same bytes and gives the same value.
        val read = (BundleState.CREATOR as Parcelable.ClassLoaderCreator<BundleState>)
            .createFromParcel(parcel, BundleState::class.java.classLoader)
        assertEquals(4, read.bundle.getInt("pos"))
        assertEquals("sea", (read.superState as BundleState).bundle.getString("q"))
        parcel.setDataPosition(0)
        assertEquals(4, BundleState.CREATOR.createFromParcel(parcel).bundle.getInt("pos"))
        parcel.recycle()
    }

    @Test
    fun navigationItemClosesMainDrawerOnly() {
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents)
        val navigationView = NavigationView(themed)
        val item = navigationView.menu.add("Home")
        // A NavigationView as the callback's host makes selection return false.
        assertFalse(NavCallback(navigationView).onNavigationItemSelected(item))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Opening without animation makes the drawer open at once, so only its close has to be
        // stepped.
        drawer.openDrawer(Gravity.START, false)
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        assertTrue(NavCallback(activity).onNavigationItemSelected(item))
        // Robolectric never draws, so the drawer's closing slide is stepped by hand.
        repeat(30) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); drawer.computeScroll() }
        // Thirty steps of 20 ms give the closing slide 600 ms of looper time.
        assertFalse(drawer.isDrawerOpen(Gravity.START))
    }
}
