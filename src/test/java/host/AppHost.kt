/*
 * Walks the app from its launcher intent through the first-run info screen, home, a swiper save,
 * the other tabs and the collection swiper, all against the stub server started at the top. Each
 * step finds the next activity with AppFlow.follow and lets loads run through settle(). show()
 * then lays the window out, draws it into a numbered PNG and prints a text outline of its visible
 * lists, pagers and texts. Native graphics mode is used so the saved images hold drawn pixels.
 */
package host

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldalio.wallpa.AppFlow
import com.seldalio.wallpa.ui.SwiperActivity
import com.seldalio.wallpa.ui.collection.CollectionSwiperActivity
import com.seldalio.wallpa.ui.main.InfoActivity
import com.seldalio.wallpa.ui.main.MainActivity
import com.seldalio.wallpa.ui.main.SplashActivity
import com.wallpa.surface.R
import mediastore.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File
import java.time.Duration

/**
 * The app's start: plays the host's part (the OS's launcher, MediaStore, clock and screen, and a user's
 * taps) for the real WallPa and SplashActivity, following each activity the app starts. Saves a PNG of each
 * screen under target/screens/ and prints what each shows. Run: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppHost {
    /**
     * Created once per test instance, relative to the working directory.
     */
    private val out = File("target/screens").apply { mkdirs() }
    /**
     * Incremented before each shot, so files are numbered 01, 02 and so on in the order shown.
     */
    private var shot = 0

    @Test
    fun start() {
        println("stub server at " + StubServer.start())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val context = AppFlow.context
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        show(splash, "splash")
        // No returningUser here, so the first-run path applies and Info follows after 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val info = AppFlow.follow(splash, InfoActivity::class.java)
        show(info, "info")
        info.findViewById<View>(R.id.startBtn).performClick()
        val main = AppFlow.follow(info, MainActivity::class.java)
        val grid = main.findViewById<RecyclerView>(R.id.wallPaperRec)
        // Waits for more than one item, not just for the adapter to exist.
        AppFlow.waitFor("home grid") { (grid.adapter?.itemCount ?: 0) > 1 }
        settle()
        show(main, "home")
        // A tap on a wallpaper opens the swiper; saving it puts it in the collection.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image).performClick()
        val swiper = AppFlow.follow(main, SwiperActivity::class.java)
        settle()
        show(swiper, "swiper")
        val pager = swiper.findViewById<ViewPager2>(R.id.viewPager)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<View>(R.id.save_btn).performClick()
        // Waits until MediaStore has at least one row, which the collection steps below depend on.
        AppFlow.waitFor("saved image") { saved(context) > 0 }
        swiper.finish()
        for (tab in listOf(R.id.nav_explore, R.id.nav_favorite, R.id.nav_collection)) {
            main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
            settle()
            // The tab's resource entry name, such as nav_explore, becomes the shot name.
            show(main, main.resources.getResourceEntryName(tab))
        }
        // recyclerView here is the collection tab's list, whose first row is the image saved
        // above.
        main.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.image).performClick()
        val collectionSwiper = AppFlow.follow(main, CollectionSwiperActivity::class.java)
        settle()
        show(collectionSwiper, "collection swiper")
    }

    private fun saved(context: Context) =
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count }

    /** Lets loads finish: runs the main looper while background threads work. */
    private fun settle() {
        // Fifty rounds of idle() plus a 40 ms real sleep give background threads about 2 s to post
        // results.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        // coerceAtLeast gives a 411 by 891 canvas when the decor view has not been laid out yet
        // and reports 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width.coerceAtLeast(411), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height.coerceAtLeast(891), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, the third shot, named home, becomes 03-home.png.
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} [$name] -> $file: " + describe(root))
    }

    /** Visible lists with their item counts, pagers with their page, and visible texts. */
    private fun describe(view: View): String {
        // Hidden subtrees add nothing.
        if (!view.isShown) return ""
        // RecyclerView and ViewPager2 are ViewGroups, so they must come before the ViewGroup
        // branch. Matching either one ends the walk, so their rows are not described one by one. A
        // pager on index 0 of 4 pages gives "viewPager: page 1 of 4; ".
        return when (view) {
            is RecyclerView -> "${name(view)}: ${view.adapter?.itemCount ?: 0} items; "
            is ViewPager2 -> "${name(view)}: page ${view.currentItem + 1} of ${view.adapter?.itemCount ?: 0}; "
            is TextView -> if (view.text.isNullOrBlank()) "" else "\"${view.text}\"; "
            is ViewGroup -> (0 until view.childCount).joinToString("") { describe(view.getChildAt(it)) }
            else -> ""
        }
    }

    /**
     * Falls back to the class's simple name for views without an id.
     */
    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
}
