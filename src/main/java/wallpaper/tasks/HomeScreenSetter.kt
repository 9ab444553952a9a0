package wallpaper.tasks

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sets the fetched bitmap on the home screen; nothing happens when the image did not load. */
class HomeScreenSetter(private val bitmap: Bitmap?, private val activity: SwiperActivity) {
    fun set() {
        val bitmap = bitmap ?: return
        // Runs on IO within the activity's lifecycle, so leaving the screen cancels a pending
        // write.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            WallpaperSetter(activity, WallpaperManager.FLAG_SYSTEM, bitmap, "Home Screen").set()
        }
    }
}
