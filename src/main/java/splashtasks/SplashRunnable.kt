package splashtasks

import android.content.Intent
import com.seldalio.wallpa.ui.main.InfoActivity
import com.seldalio.wallpa.ui.main.MainActivity
import com.seldalio.wallpa.ui.main.SplashActivity

/**
 * Leaves the splash screen: kind 0 (returning user) opens the main screen, kind 1 (first run) the
 * info screen.
 */
class SplashRunnable(private val activity: SplashActivity, private val kind: Int) : Runnable {
    override fun run() {
        val next = if (kind == 0) MainActivity::class.java else InfoActivity::class.java
        activity.startActivity(Intent(activity, next))
        // The splash is finished so that going back does not return to it.
        activity.finish()
    }
}
