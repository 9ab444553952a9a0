/*
 * Drives SwiperActivity against the stub server. Each test opens the swiper on a list of photos,
 * taps a page's button and checks what the platform ends up holding: a chooser intent with a
 * FileProvider URI, a MediaStore row, a wallpaper bitmap or the server's favourites. Images are
 * checked by colour, since stubColour derives the expected centre colour from each URL's file
 * name. setUp runs before each test so that MediaStore and FileProvider start from that test's own
 * folders.
 */
package com.seldalio.wallpa.ui

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import app.adapters.MultiTypeAdapter
import com.google.gson.Gson
import com.seldalio.wallpa.AppFlow
import com.seldalio.wallpa.api.RetrofitBuilder
import com.seldalio.wallpa.models.PexelsPhoto
import com.seldalio.wallpa.models.Photo
import com.seldalio.wallpa.ui.collection.CollectionFragment
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity
import com.seldalio.wallpa.ui.home.HomeFragment
import com.wallpa.surface.R
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager

@RunWith(RobolectricTestRunner::class)
class SwiperJobsTest {
    /**
     * Four photos: ids 1 to 3 under img/, and a fourth, id 999, under gone/. The share and heart
     * tests use the fourth as the page that fails.
     */
    private val photos = listOf("misty-nature-forest", "green-nature-valley", "nature-waterfall", "not-on-server")
        .mapIndexed { i, name -> Photo(if (i < 3) i + 1 else 999, name, "${RetrofitBuilder.BASE_URL}${if (i < 3) "img" else "gone"}/$name.png", null) }
    /**
     * A getter, so each read shadows the current test's WallpaperManager, including after
     * ShadowWallpaperManager.reset().
     */
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(AppFlow.context))

    @Before
    fun setUp() {
        AppFlow.returningUser()
        // Registers MediaStoreProvider under the media authority, so saves and queries through the
        // resolver reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Runs before any share in the test, so share URIs resolve against this test's folders and
        // not the previous test's.
        forgetFileProviderRoots()
    }

    private fun swiper(pos: Int): SwiperActivity {
        // Passes the photos as JSON under data, along with an empty favourites list, isPixel false
        // and the starting page pos.
        val intent = Intent(AppFlow.context, SwiperActivity::class.java).putExtra("data", Gson().toJson(photos))
            .putExtra("fav", "[]").putExtra("isPixel", false).putExtra("pos", pos)
        return Robolectric.buildActivity(SwiperActivity::class.java, intent).setup().get()
    }

    /**
     * page() waits for the page's holder first, so the click goes to a bound page.
     */
    private fun SwiperActivity.click(pos: Int, id: Int) = binding.viewPager.page(pos).itemView.findViewById<View>(id).performClick()

    private fun waitForToast(text: String) = AppFlow.waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun tappedHomePhotoOpensTheSwiperOnIt() {
        val main = AppFlow.startMain()
        val home = AppFlow.select<HomeFragment>(main, R.id.nav_home)
        // Taps position 2 of the home grid. The swiper must open on index 2 and show the image of
        // myImageList[2].
        home.binding.wallPaperRec.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.image).performClick()
        val swiper = AppFlow.follow(main, SwiperActivity::class.java)
        assertEquals(2, swiper.binding.viewPager.currentItem)
        val image = swiper.binding.viewPager.page(2).itemView.findViewById<ImageView>(R.id.wallpaper_img)
        assertColour(stubColour(home.adapter.myImageList[2].image_url), image.shownBitmap())
    }

    @Test
    fun shareWritesThePageToAFileAndOpensAChooser() {
        val swiper = swiper(1)
        swiper.click(1, R.id.share_btn)
        AppFlow.waitFor("chooser") { shadowOf(swiper).peekNextStartedActivity() != null }
        // nextStartedActivity takes the chooser off the queue, which leaves the queue empty for
        // the check at the end.
        val chooser = shadowOf(swiper).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.wallpa.surface.fileprovider", uri.authority)
        // Decodes what the URI serves and compares its centre with page 1's stub colour.
        assertColour(stubColour(photos[1].image_url), swiper.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) })
        // A page whose image does not load shares nothing, not the page shared before.
        swiper.binding.viewPager.setCurrentItem(3, false)
        swiper.click(3, R.id.share_btn)
        // Waits one second of wall time for the failing load, then requires that no second chooser
        // was queued.
        val answered = System.currentTimeMillis() + 1000
        AppFlow.waitFor("the failed load") { System.currentTimeMillis() > answered }
        assertNull(shadowOf(swiper).peekNextStartedActivity())
    }

    @Test
    fun savedPageIsInMediaStoreAndTheCollectionTab() {
        swiper(2).click(2, R.id.save_btn)
        waitForToast("Saved to collection")
        val main = AppFlow.startMain()
        val tab = AppFlow.select<CollectionFragment>(main, R.id.nav_collection)
        assertEquals(R.id.nav_collection, main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination!!.id)
        val row = tab.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val path = main.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        assertEquals(path.substringAfterLast('/'), row.findViewById<TextView>(R.id.title).text)
        assertColour(stubColour(photos[2].image_url), BitmapFactory.decodeFile(path))
    }

    @Test
    fun homeLockAndBothSetOnlyTheirScreens() {
        val swiper = swiper(0)
        // withIndex gives items 0, 1 and 2 in the dialog's order. The reset clears both bitmaps,
        // so each round sees only its own choice.
        for ((item, label) in listOf("Home Screen", "Lock Screen", "Home and Lock Screen").withIndex()) {
            ShadowWallpaperManager.reset()
            swiper.binding.setBtn.performClick()
            chooseItem(item)
            waitForToast("Wallpaper set on $label")
            // The label is the failure message. The system bitmap must be set unless item is 1
            // (Lock only), and the lock bitmap unless item is 0 (Home only).
            assertEquals(label, item != 1, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null)
            assertEquals(label, item != 0, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null)
            if (item == 0) assertColour(stubColour(photos[0].image_url), wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        }
    }

    @Test
    fun heartFlipsOnlyWhenTheServerAgrees() {
        // Page 3 holds id 999. Its heart is kept from the first swiper so the test can check later
        // that it did not flip.
        val unknown = swiper(3).binding.viewPager.page(3).itemView.findViewById<ImageView>(R.id.fav_btn)
        unknown.performClick()
        val answered = System.currentTimeMillis() + 1000
        // Waits one second of wall time for the server to turn down the add.
        AppFlow.waitFor("the failed add") { System.currentTimeMillis() > answered }
        val heart = swiper(0).binding.viewPager.page(0).itemView.findViewById<ImageView>(R.id.fav_btn)
        heart.performClick()
        waitForToast("Added to favorites.")
        assertEquals(R.drawable.ic_favorite, AppFlow.icon(heart))
        assertEquals(R.drawable.ic_fav_border, AppFlow.icon(unknown))
        // Only id 1 reached the server, so the click on 999 added nothing.
        assertEquals(listOf(1), AppFlow.serverFavourites())
        heart.performClick()
        waitForToast("Removed from favorites.")
        assertEquals(R.drawable.ic_fav_border, AppFlow.icon(heart))
    }

    @Test
    fun swiperOpensOnTheTappedOrPassedPage() {
        val search = Robolectric.buildActivity(SingleCategoryActivity::class.java,
            Intent(AppFlow.context, SingleCategoryActivity::class.java).putExtra("category", "city").putExtra("query", "city")).setup().get()
        AppFlow.waitFor("search results") { search.binding.rcCategory.findViewHolderForAdapterPosition(1) != null }
        search.binding.rcCategory.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val results = AppFlow.follow(search, SwiperActivity::class.java)
        assertEquals(1, results.binding.viewPager.currentItem)
        val tapped = (search.binding.rcCategory.adapter as MultiTypeAdapter).items[1] as PexelsPhoto
        // Search results are PexelsPhoto items, and the swiper page must show each one's portrait
        // URL.
        assertColour(stubColour(tapped.src.portrait), results.binding.viewPager.page(1).itemView.findViewById<ImageView>(R.id.wallpaper_img).shownBitmap())
        // A second swiper is built with favourites set, no isPixel extra and pos 3; it must open
        // on the last page.
        val favourites = Robolectric.buildActivity(SwiperActivity::class.java, Intent(AppFlow.context, SwiperActivity::class.java)
            .putExtra("data", Gson().toJson(photos)).putExtra("fav", Gson().toJson(photos)).putExtra("pos", 3)).setup().get()
        assertEquals(3, favourites.binding.viewPager.currentItem)
    }
}
