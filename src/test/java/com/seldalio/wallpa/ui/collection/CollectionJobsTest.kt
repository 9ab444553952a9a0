/*
 * Covers the collection tab and its swiper, using images written straight into the Robolectric
 * MediaStore. Each image is a solid 64 by 64 JPEG in one of three colours, so rows are named
 * WallPa_0.jpg to WallPa_2.jpg and are checked by colour. collectionTab keeps the activity
 * controller so a test can pause and resume Main around a save. The delete test damages the file
 * and the row separately, and expects a row to leave the list only when both removals succeed.
 */
package com.seldalio.wallpa.ui.collection

import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView
import com.seldalio.wallpa.AppFlow
import com.seldalio.wallpa.ui.assertColour
import com.seldalio.wallpa.ui.chooseItem
import com.seldalio.wallpa.ui.forgetFileProviderRoots
import com.seldalio.wallpa.ui.main.MainActivity
import com.seldalio.wallpa.ui.page
import com.wallpa.surface.R
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CollectionJobsTest {
    /**
     * A getter, so each use reads the current test's context.
     */
    private val resolver get() = AppFlow.context.contentResolver
    /**
     * Opaque test colours. assertColour compares only the centre pixel's red, green and blue, each
     * within 3.
     */
    private val colours = intArrayOf(0xffc03020.toInt(), 0xff2040c0.toInt(), 0xff30a050.toInt())

    @Before
    fun setUp() {
        AppFlow.returningUser()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        forgetFileProviderRoots()
    }

    /** Saves a plain image of colours[i] the way "save to collection" does. */
    private fun save(i: Int): Uri {
        val values = ContentValues().apply {
            put(Media.DISPLAY_NAME, "WallPa_$i.jpg")
            put(Media.RELATIVE_PATH, "Pictures/WallPa")
        }
        // !! fails the test if the provider refuses the row.
        val uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values)!!
        resolver.openOutputStream(uri)!!.use {
            // Writes a solid 64 by 64 image at quality 100 into the row's file.
            Bitmap.createBitmap(IntArray(64 * 64) { colours[i] }, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return uri
    }

    /**
     * The DATA column holds the file path the provider assigned to the row.
     */
    private fun path(uri: Uri) = resolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }

    private fun rows() = resolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

    /**
     * Returns the controller, not just the activity, so pause() and resume() can be driven later.
     */
    private fun collectionTab(): Pair<ActivityController<MainActivity>, CollectionFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        return main to AppFlow.select(main.get(), R.id.nav_collection)
    }

    private fun CollectionFragment.row(i: Int): View = binding!!.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun collectionListsSavedImagesDeletesAndOpensTheSwiper() {
        save(0)
        val deleted = path(save(1))
        // Rows come back in save order, so row 1 is WallPa_1.jpg.
        val (main, tab) = collectionTab()
        assertEquals(View.GONE, tab.binding!!.notFound.visibility)
        assertEquals("WallPa_1.jpg", tab.row(1).findViewById<TextView>(R.id.title).text)
        tab.row(1).findViewById<View>(R.id.delete).performClick()
        // Delete must remove both the file and the MediaStore row, and the list must shrink to
        // one.
        assertFalse(File(deleted).exists())
        assertEquals(1, rows())
        assertEquals(1, tab.binding!!.recyclerView.adapter!!.itemCount)
        tab.row(0).findViewById<View>(R.id.image).performClick()
        val swiper = AppFlow.follow(main.get(), CollectionSwiperActivity::class.java)
        assertEquals(1, swiper.binding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun collectionSwiperSharesAndAppliesThePage() {
        save(0)
        save(1)
        val (main, tab) = collectionTab()
        tab.row(1).findViewById<View>(R.id.image).performClick()
        val swiper = AppFlow.follow(main.get(), CollectionSwiperActivity::class.java)
        // The swiper opens on the tapped row's index.
        assertEquals(1, swiper.binding.viewPager.currentItem)
        val page = swiper.binding.viewPager.page(1).itemView
        page.findViewById<View>(R.id.share_btn).performClick()
        // No wait here: the collection swiper queues the chooser before the click returns.
        val send = shadowOf(swiper).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.wallpa.surface.fileprovider", uri.authority)
        assertColour(colours[1], resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) })
        page.findViewById<View>(R.id.apply_btn).performClick()
        chooseItem(1)
        AppFlow.waitFor("confirmation") { ShadowToast.getTextOfLatestToast() == "Wallpaper set on Lock Screen" }
        val wallpapers = shadowOf(WallpaperManager.getInstance(swiper))
        assertColour(colours[1], wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        // Choosing Lock (item 1) must leave the home bitmap unset.
        assertEquals(null, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun deleteRemovesTheRowOnlyWhenFileAndMediaStoreRowBothGo() {
        val noFile = save(0)
        val noRow = save(1)
        save(2)
        val (_, tab) = collectionTab()
        // WallPa_0 keeps its row but loses its file. WallPa_1 loses its row, but a file is written
        // back at its path. So neither removal can fully succeed.
        File(path(noFile)).delete()
        val file = File(path(noRow))
        resolver.delete(noRow, null, null)
        file.writeText("left behind")
        // Clicks from the bottom row up, so removing a row does not shift the positions still to
        // be clicked. Only WallPa_2 is expected to go.
        for (i in 2 downTo 0) tab.row(i).findViewById<View>(R.id.delete).performClick()
        assertEquals(listOf("WallPa_0.jpg", "WallPa_1.jpg"), (0..1).map { tab.row(it).findViewById<TextView>(R.id.title).text })
        assertEquals(2, tab.binding!!.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun emptyCollectionShowsNotFoundAndASavedImageAppearsOnReturn() {
        val (main, tab) = collectionTab()
        assertEquals(View.VISIBLE, tab.binding!!.notFound.visibility)
        // The save happens while Main is paused, so the new row can appear only through the
        // refresh on resume.
        main.pause()
        save(2)
        main.resume()
        assertEquals(View.GONE, tab.binding!!.notFound.visibility)
        assertEquals(1, tab.binding!!.recyclerView.adapter!!.itemCount)
    }
}
