/*
 * Drives the start screens, the main frame's navigation and the home tab through Robolectric, with
 * the main looper paused so each test moves the clock itself. The splash tests read the uptime
 * clock right after create() and step it to just before and exactly at a deadline, checking what
 * has been started at each point. The home tests reach HomeFragment through the nav host's current
 * fragment, wait on AppFlow for loads to land, and then check the fragment's lists, page counter
 * and adapter against what the grid binds.
 */
package com.seldalio.wallpa

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.HomeAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldalio.wallpa.ui.explore.ExploreFragment
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity
import com.seldalio.wallpa.ui.home.HomeFragment
import com.seldalio.wallpa.ui.main.InfoActivity
import com.seldalio.wallpa.ui.main.MainActivity
import com.seldalio.wallpa.ui.main.SplashActivity
import com.wallpa.surface.R
import common.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import java.time.Duration

/** Jobs A1-A9: the start, the main frame and the home screen, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeJobsTest {
    /**
     * Goes through the nav host's child manager to whichever fragment is current. The !! and the
     * cast throw if the host is missing or Home is not the current destination.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment as HomeFragment

    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Runs the drawer's slide, which moves only as it is drawn. */
    private fun settle(drawer: DrawerLayout) = repeat(60) { looper.idleFor(Duration.ofMillis(16)); drawer.computeScroll() }

    /**
     * Advances the paused clock by what is left until the absolute uptime time. With start at 1000
     * and the clock at 1000, idleUntil(start + 2990) runs 2990 ms of posted work and leaves the
     * clock at 3990.
     */
    private fun idleUntil(time: Long) = looper.idleFor(Duration.ofMillis(time - SystemClock.uptimeMillis()))

    @Test
    fun a1FirstRunShowsInfoThenStoresStartedAndOpensMain() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        // Read after create() and before start()/resume(), so the 2990 and 3000 ms checks below
        // bracket the splash delay to a 10 ms window measured from here.
        val start = SystemClock.uptimeMillis()
        val splash = controller.start().resume().visible().get()
        assertEquals(1, shadowOf(splash.findViewById<ImageView>(R.id.imageView)).animations.size)
        idleUntil(start + 2990)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idleUntil(start + 3000)
        val info = AppFlow.follow(splash, InfoActivity::class.java)
        info.findViewById<View>(R.id.startBtn).performClick()
        assertTrue(AppPrefs.sharedPreferences.getBoolean("isStarted", false))
        assertTrue(info.isFinishing)
        // nextStartedActivity, unlike peek, takes the intent off the queue; the one Info started
        // must name MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun a2ReturningRunOpensMainAfterFiveSecondsAndKeepsItsId() {
        AppPrefs.sharedPreferences.edit().putBoolean("isStarted", true).commit()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val start = SystemClock.uptimeMillis()
        val splash = controller.start().resume().visible().get()
        idleUntil(start + 4990)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idleUntil(start + 5000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val uid = AppPrefs.getUid()
        assertEquals(36, uid!!.length)
        // A second splash is run through setup(). idle() runs only work that is due now and does
        // not move the clock, so the 5 s start does not fire, and the stored id must be unchanged.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        looper.idle()
        assertEquals(uid, AppPrefs.getUid())
    }

    @Test
    fun a3NavigationDrawerAndBack() {
        val main = AppFlow.startMain()
        val explore: ExploreFragment = AppFlow.select(main, R.id.nav_explore)
        assertTrue(explore.isVisible)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        main.findViewById<View>(R.id.ivToogleBtn).performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(main.findViewById<View>(R.id.navDrawer)))
        // performIdentifierAction calls the NavigationView's item listener as a tap on
        // drawer_explore would, and the drawer must close afterwards.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navDrawer).menu
            .performIdentifierAction(R.id.drawer_explore, 0)
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(main.findViewById<View>(R.id.navDrawer)))
        // Back elsewhere goes back to home; on home it asks first, then exits on a second press within 2 s.
        main.onBackPressed()
        looper.idle()
        assertEquals(R.id.nav_home, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id)
        main.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // No time passes between the two presses, so the second one falls inside the exit window
        // and finishes Main.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun a4HomeGridShowsFavouritesThenRandomWallpapersAndHeaderTiles() {
        AppFlow.returningUser()
        AppFlow.addServerFavourite(3)
        // Main is built directly, after the server favourite is added, so its first load already
        // sees id 3.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = home(main)
        // Waits until the adapter exists and its rtDbItems holds three entries before the counts
        // are read.
        AppFlow.waitFor("grid and tiles") { fragment.adapter != null && fragment.adapter.rtDbItems.size == 3 }
        assertEquals(listOf(3), fragment.favorites.map { it.id })
        assertEquals(10, fragment.adapter.itemCount)
        val grid = fragment.binding.wallPaperRec
        AppFlow.waitFor("tile titles") { grid.findViewById<TextView>(R.id.trending)?.text == "Trending" }
        assertEquals("Ai Generated", grid.findViewById<TextView>(R.id.ai_gen).text)
        val row = grid.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(fragment.wallpapers[2].title, row.findViewById<TextView>(R.id.title).text)
        // Searches from index 1 and skips position 0. first() throws if id 3 is not among the
        // loaded wallpapers, so the test also requires the favourite to be shown.
        val favouriteRow = (1 until fragment.wallpapers.size).first { fragment.wallpapers[it].id == 3 }
        grid.scrollToPosition(favouriteRow)
        looper.idle()
        val heart = grid.findViewHolderForAdapterPosition(favouriteRow)!!.itemView.findViewById<ImageView>(R.id.fav_btn)
        assertEquals(R.drawable.ic_favorite, AppFlow.icon(heart))
    }

    @Test
    fun a5ScrollingToTheEndAppendsTheNextPage() {
        val main = AppFlow.startMain()
        val fragment = home(main)
        val grid = fragment.binding.wallPaperRec
        val firstPage = fragment.wallpapers.toList()
        // A drag comes before each scroll to the end; the checks below expect no fetch at an end
        // reached without one.
        AppFlow.drag(grid)
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        AppFlow.waitFor("page 2") { fragment.wallpapers.size > firstPage.size }
        assertEquals(firstPage, fragment.wallpapers.subList(0, firstPage.size))
        assertEquals(fragment.wallpapers.size, grid.adapter!!.itemCount)
        // Reaching the new end without a new drag fetches nothing more.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        looper.idle()
        assertEquals(2, fragment.page)
        // A page still on its way when the user leaves Home is not applied to the gone view.
        grid.scrollBy(0, -1500)
        AppFlow.drag(grid)
        grid.scrollBy(0, 100_000)
        // page is already 3 right after the scroll, with no idle in between, so that page's result
        // cannot have been delivered yet when Home is left.
        assertEquals(3, fragment.page)
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.nav_explore
        // Runs the tab switch now, so Home's view is gone before the pending page can be
        // delivered.
        fragment.parentFragmentManager.executePendingTransactions()
        val shown = fragment.wallpapers.size
        // Sleeps a real second, then idle() delivers anything posted meanwhile; the list must keep
        // its size.
        Thread.sleep(1000)
        looper.idle()
        assertEquals(shown, fragment.wallpapers.size)
    }

    @Test
    fun a6PullToRefreshReloadsFromPageOne() {
        val fragment = home(AppFlow.startMain())
        val before = fragment.adapter
        fragment.page = 3
        val refresh = fragment.binding.refresh
        // The listener is read from the private mListener field by reflection and called as a pull
        // would call it. getDeclaredField throws if the library has no field by that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppFlow.waitFor("new adapter") { fragment.adapter !== before }
        // page was set to 3 above, so reading 1 shows that the reload started over.
        assertEquals(1, fragment.page)
        assertFalse(refresh.isRefreshing)
        assertEquals(10, fragment.adapter.itemCount)
    }

    @Test
    fun a9SearchOpensResultsFromTheServer() {
        val fragment = home(AppFlow.startMain())
        val field = fragment.binding.etSearch
        field.setText("  ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(shadowOf(fragment.requireActivity()).peekNextStartedActivity())
        field.setText("ocean")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = AppFlow.follow(fragment.requireActivity(), SingleCategoryActivity::class.java)
        val list = results.binding.rcCategory
        AppFlow.waitFor("results") { list.adapter != null }
        assertTrue(list.adapter!!.itemCount > 0)
        // Lays the list out by hand at 320 by 2000 so its children exist; childCount counts only
        // the rows that were laid out.
        list.layout(0, 0, 320, 2000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        // The titles go in the message so a failure shows what came back. Every visible title must
        // contain the query, in any letter case.
        assertTrue(titles.toString(), titles.isNotEmpty() && titles.all { it.contains("ocean", ignoreCase = true) })
        // No result: a notice, and the screen stays as it was.
        ToastUtils.toast = null
        field.setText("no such wallpaper")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val none = AppFlow.follow(fragment.requireActivity(), SingleCategoryActivity::class.java)
        AppFlow.waitFor("notice") { ShadowToast.getTextOfLatestToast() == "No Data found" }
        assertNull(none.binding.rcCategory.adapter)
    }
}
