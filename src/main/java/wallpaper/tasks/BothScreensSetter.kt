package wallpaper.tasks

import androidx.lifecycle.lifecycleScope
import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sets the activity's current bitmap on both screens; nothing happens when the image did not load. */
class BothScreensSetter(private val activity: SwiperActivity) {
    fun set() {
        val bitmap = activity.currentBitmap ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The write runs on IO and is cancelled along with the activity's lifecycle.
            WallpaperSetter(activity, 0, bitmap, "Home and Lock Screen").set()
        }
    }
}
