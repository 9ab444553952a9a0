/*
 * Sets a bitmap as the device wallpaper through WallpaperManager, then shows a caption notifier on
 * the main thread; which chooses between the plain and flagged setBitmap calls.
 */
package wallpaper.tasks

import android.app.WallpaperManager
import android.graphics.Bitmap
import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperSetter(private val activity: SwiperActivity,
                      private val which: Int,
                      private val bitmap: Bitmap,
                      private val caption: String) {
    suspend fun set() {
        val wallpaperManager = WallpaperManager.getInstance(activity)

        // 0 sets the wallpaper everywhere, otherwise only the given wallpaper flags
        if (which == 0) {
            wallpaperManager.setBitmap(bitmap)
        } else {
            // A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed
            // up.
            wallpaperManager.setBitmap(
                bitmap,
                null,
                true,
                which
            )
        }

        // Reached only if setBitmap did not throw.
        withContext(Dispatchers.Main) {
            WallpaperNotifier(activity, caption).show()
        }
    }
}
