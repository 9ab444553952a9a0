package com.seldalio.wallpa

import android.app.Activity
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import server.StubServer

/** Starts the stub server and the app's screens the way a user reaches them, and waits for their data. */
object AppFlow {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The stub server, and a returning user with [uid] (a new one when null). */
    fun returningUser(uid: String? = null) {
        StubServer.start()
        AppPrefs.sharedPreferences.edit().putBoolean("isStarted", true)
            .putString("key_unique_id", uid ?: java.util.UUID.randomUUID().toString()).commit()
    }

    /** Runs the main looper until [done] holds, while background threads fetch from the server. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started nothing", intent)
        assert(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
