/*
 * Drives the app end to end against the stub server through AppFlow. Each test starts a returning
 * user's main screen, reaches a screen by clicking or by selecting a tab, and checks both what is
 * shown and what the server holds. The row and heart helpers scroll a position into view and idle
 * the looper so that its view holder exists. Favourites are read straight from the stub over HTTP
 * to confirm each change.
 */
package com.seldalio.wallpa

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.seldalio.wallpa.models.Photo
import com.seldalio.wallpa.ui.SwiperActivity
import com.seldalio.wallpa.ui.explore.ExploreFragment
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity
import com.seldalio.wallpa.ui.favorite.FavoriteFragment
import com.seldalio.wallpa.ui.home.HomeFragment
import com.seldalio.wallpa.ui.main.MainActivity
import com.wallpa.surface.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs A7, A8 and A10-A12: connectivity, favourites, explore, categories and the favourites tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BrowseJobsTest {
    private fun home(main: MainActivity): HomeFragment = AppFlow.select(main, R.id.nav_home)

    /**
     * Scrolling and then idling makes the RecyclerView bind the row. The !! fails the test if the
     * position still has no holder.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun heart(list: RecyclerView, position: Int): ImageView = row(list, position).findViewById(R.id.fav_btn)

    /** Opens a header tile of the home grid (0 Trending, 1 Recent) and waits for its first page. */
    private fun openTile(main: MainActivity, tile: Int): SingleCategoryActivity {
        // Both tiles sit in the home grid's first row, so row 0 is bound before the click. The
        // category page counts as loaded once its list has an adapter.
        row(home(main).binding.wallPaperRec, 0).findViewById<View>(if (tile == 0) R.id.iv_trending else R.id.iv_recent).performClick()
        val category = AppFlow.follow(main, SingleCategoryActivity::class.java)
        AppFlow.waitFor("category page") { category.binding.rcCategory.adapter != null }
        return category
    }

    @Test
    fun a7LostConnectionShowsNoConnectionAndReconnectLoads() {
        val main = AppFlow.startMain()
        val connectivity = shadowOf(AppFlow.context.getSystemService(ConnectivityManager::class.java))
        val network = AppFlow.context.getSystemService(ConnectivityManager::class.java).activeNetwork
        // Every registered callback is told the network is lost, as the system would do on a
        // disconnect.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        val binding = home(main).binding
        assertEquals(View.VISIBLE, binding.noConnection.visibility)
        assertEquals(View.GONE, binding.wallPaperRec.visibility)
        val info = AppFlow.context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network info when the explore tab opens, it shows its offline layout and
        // loads no categories. Restoring the info and firing onAvailable then loads all six.
        connectivity.setActiveNetworkInfo(null)
        val explore: ExploreFragment = AppFlow.select(main, R.id.nav_explore)
        assertEquals(View.VISIBLE, explore.binding.linearLayout.visibility)
        assertTrue(explore.categories.isEmpty())
        connectivity.setActiveNetworkInfo(info)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        AppFlow.waitFor("categories") { explore.binding.recyclerView.adapter?.itemCount == 6 }
        assertEquals(View.GONE, explore.binding.linearLayout.visibility)
    }

    @Test
    fun a8HeartOnHomeAddsAndRemovesTheFavourite() {
        val fragment = home(AppFlow.startMain())
        // Index 1 is used both in wallpapers and in the grid, since grid row 0 holds the header
        // tiles.
        val photo = fragment.wallpapers[1]
        val heart = heart(fragment.binding.wallPaperRec, 1)
        assertEquals(R.drawable.ic_fav_border, AppFlow.icon(heart))
        heart.performClick()
        AppFlow.waitFor("added") { AppFlow.icon(heart) == R.drawable.ic_favorite }
        assertEquals("Added to favorites.", ShadowToast.getTextOfLatestToast())
        // Asking the server directly shows that the change was stored and not only drawn.
        assertEquals(listOf(photo.id), AppFlow.serverFavourites())
        heart.performClick()
        AppFlow.waitFor("removed") { AppFlow.icon(heart) == R.drawable.ic_fav_border }
        assertEquals("Removed from favorites.", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Int>(), AppFlow.serverFavourites())
    }

    @Test
    fun a8FailedFavouriteCallLeavesTheIconAsItWas() {
        val category = openTile(AppFlow.startMain(), 0)
        // This photo's id is meant to make the favourite call fail. Inserting it first puts its
        // heart at position 0.
        val unknown = Photo(9999, "Not on the server", null, null)
        category.images.add(0, unknown)
        category.adapter.notifyDataSetChanged()
        val heart = heart(category.binding.rcCategory, 0)
        heart.performClick()
        // With no icon change to wait for, 50 rounds of 20 ms give the failing call about a second
        // to return.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.drawable.ic_fav_border, AppFlow.icon(heart))
        assertFalse(9999 in AppFlow.serverFavourites())
    }

    @Test
    fun a10ExploreShowsCategoriesAndOpensOne() {
        val main = AppFlow.startMain()
        val explore: ExploreFragment = AppFlow.select(main, R.id.nav_explore)
        AppFlow.waitFor("categories") { explore.binding.recyclerView.adapter?.itemCount == 6 }
        row(explore.binding.recyclerView, 1).findViewById<View>(R.id.categoryImage).performClick()
        val category = AppFlow.follow(main, SingleCategoryActivity::class.java)
        assertEquals(explore.categories[1].name, category.category)
        assertEquals(explore.categories[1].id, category.categoryId)
    }

    @Test
    fun a11CategoryMarksFavouritesPagesAndTogglesHearts() {
        // The favourite is stored before the activity starts, so the category screen must pick it
        // up from the server.
        AppFlow.returningUser()
        AppFlow.addServerFavourite(11)
        val category = openTile(org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .also { main -> AppFlow.waitFor("home") { home(main).adapter != null } }, 0)
        assertEquals(listOf(11), category.favorites.map { it.id })
        val list = category.binding.rcCategory
        // The first page holds 10 photos, which the page-2 checks below rely on.
        assertEquals(10, list.adapter!!.itemCount)
        val marked = category.images.indexOfFirst { it.id == 11 }
        assertEquals(R.drawable.ic_favorite, AppFlow.icon(heart(list, marked)))
        // The second heart is any row other than the marked one: row 1 if the marked photo is
        // first, otherwise row 0.
        val other = heart(list, if (marked == 0) 1 else 0)
        other.performClick()
        AppFlow.waitFor("added") { AppFlow.icon(other) == R.drawable.ic_favorite }
        assertEquals(2, AppFlow.serverFavourites().size)
        val firstPage = category.images.toList()
        list.scrollToPosition(0)
        // The drag comes before the scroll to position 9, the last row of page 1. The later scroll
        // to the new end has no drag before it and must leave page at 2.
        AppFlow.drag(list)
        list.scrollToPosition(9)
        AppFlow.waitFor("page 2") { list.adapter!!.itemCount > 10 }
        // Page 2 is appended, and the first ten photos keep their order.
        assertEquals(firstPage, category.images.subList(0, 10))
        // Reaching the new end without a new drag fetches nothing more.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, category.page)
    }

    @Test
    fun a11RecentTileShowsTheRecentFeed() {
        val category = openTile(AppFlow.startMain(), 1)
        assertEquals("Recent", category.category)
        assertEquals(listOf(36, 35, 34), category.images.take(3).map { it.id })
    }

    @Test
    fun a12FavouritesTabListsRemovesAndOpensTheSwiper() {
        AppFlow.returningUser()
        // Two favourites are stored in order. Removing row 0 must leave only id 6, on screen and
        // on the server.
        AppFlow.addServerFavourite(5)
        AppFlow.addServerFavourite(6)
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val favourites: FavoriteFragment = AppFlow.select(main, R.id.nav_favorite)
        AppFlow.waitFor("favourites") { favourites.binding.favoriteRec.adapter?.itemCount == 2 }
        heart(favourites.binding.favoriteRec, 0).performClick()
        AppFlow.waitFor("removed row") { favourites.binding.favoriteRec.adapter!!.itemCount == 1 }
        assertEquals(listOf(6), AppFlow.serverFavourites())
        row(favourites.binding.favoriteRec, 0).findViewById<View>(R.id.image).performClick()
        // The swiper is checked only as the next started intent, with pos 0 for the single
        // remaining row.
        val swiper = shadowOf(main).nextStartedActivity
        assertEquals(SwiperActivity::class.java.name, swiper.component!!.className)
        assertEquals(0, swiper.getIntExtra("pos", -1))
    }
}
