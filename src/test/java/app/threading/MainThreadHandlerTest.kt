/*
 * Checks that MainThreadHandler's handler marks its messages asynchronous. Also checks that its
 * Main dispatcher runs work only after the main looper is idled, and on that looper's thread.
 */
package app.threading

import android.os.Looper
import android.os.Message
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainThreadHandlerTest {
    @Test
    fun asyncHandlerAndMainDispatcher() {
        val handler = MainThreadHandler.createHandler(Looper.getMainLooper())
        val message = Message.obtain(handler) {}
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)

        var ranOn: Thread? = null
        GlobalScope.launch(MainThreadHandler.Main!!) { ranOn = Thread.currentThread() }
        // The launch only posts to the paused main looper, so nothing has run yet.
        assertNull(ranOn)
        ShadowLooper.idleMainLooper()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
