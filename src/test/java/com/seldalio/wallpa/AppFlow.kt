package com.seldalio.wallpa

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.seldalio.wallpa.api.RetrofitBuilder
import com.seldalio.wallpa.ui.main.MainActivity
import com.wallpa.surface.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** Starts the stub server and the app's screens the way a user reaches them, and waits for their data. */
object AppFlow {
    val context: Context get() = RuntimeEnvironment.getApplication()
    lateinit var uid: String

    /** The stub server, and a returning user with a new unique id. */
    fun returningUser() {
        StubServer.start()
        uid = UUID.randomUUID().toString()
        // This marks the start screens as done and fixes the user id, so the server calls below
        // use the same user. commit writes synchronously, before any activity reads the values.
        AppPrefs.sharedPreferences.edit().putBoolean("isStarted", true).putString("key_unique_id", uid).commit()
    }

    /**
     * A returning user's main screen with the home grid loaded. The home loads its first page twice
     * (on creation and on connecting), so this also waits until no load has replaced the grid's
     * adapter for a second, lest a late one redraw the grid after the test has begun.
     */
    fun startMain(): MainActivity {
        returningUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = main.findViewById<RecyclerView>(R.id.wallPaperRec)
        // Item 0 is the header row of tiles, so a count above 1 means at least one wallpaper has
        // arrived.
        waitFor("home grid") { (grid.adapter?.itemCount ?: 0) > 1 }
        var adapter = grid.adapter
        var since = System.currentTimeMillis()
        waitFor("home grid to settle") {
            // Each new adapter restarts the one-second quiet period. The wait ends only after a
            // full second with the same adapter.
            if (grid.adapter !== adapter) { adapter = grid.adapter; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 1_000
        }
        return main
    }

    /** The fragment the bottom navigation shows after selecting [tab]. */
    fun <T : Fragment> select(main: MainActivity, tab: Int): T {
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
        // This runs the navigation work that was posted, so the new fragment is the primary
        // navigation fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as T
    }

    /** Runs the main looper until [done] holds, while background threads fetch from the server. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The wait allows at most 15 s for the stub server to answer. On timeout the error names
        // what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep lets background threads post their results to the looper between idles.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started nothing", intent)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A finger dragging the list up by [dy] pixels. */
    fun drag(list: RecyclerView, dy: Float = 300f) {
        // All events share one down time, as the events of a single gesture do.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(t, t, action, 100f, y, 0).also { list.dispatchTouchEvent(it) }
        touch(MotionEvent.ACTION_DOWN, 400f)
        // The finger moves in ten steps of dy/10. With the default 300 px it goes from y 400 to y
        // 100.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 400f - dy * i / 10)
        touch(MotionEvent.ACTION_UP, 400f - dy)
        // This runs the scroll callbacks that the drag queued.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The drawable resource an ImageView shows. */
    fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** The ids of [uid]'s favourites on the server. */
    fun serverFavourites(): List<Int> {
        val c = URL(RetrofitBuilder.BASE_URL + "favorites?page=1&user_id=$uid").openConnection() as HttpURLConnection
        // Only page 1 is read. The result is the ids in its photos array.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonArray("photos").map { it.asJsonObject["id"].asInt }
    }

    /** Adds a favourite for [uid] on the server, as another device of the user would. */
    fun addServerFavourite(id: Int) {
        val c = URL(RetrofitBuilder.BASE_URL + "favorites/add").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("user_id=$uid&image_id=$id".toByteArray()) }
        // The favourite counts only if the server answers 200.
        assertEquals(200, c.responseCode)
    }
}
