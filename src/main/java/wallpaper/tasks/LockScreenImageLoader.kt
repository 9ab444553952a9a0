package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockScreenImageLoader(private val activity: SwiperActivity) {
    suspend fun load() {
        // Throws if currentUrl is null; the bitmap is passed directly, leaving currentBitmap
        // untouched.
        val url = activity.currentUrl!!
        val bitmap = SwiperActivity.fetchImage(activity, url)
        // The setter is built on Main and moves the write back to IO.
        withContext(Dispatchers.Main) {
            LockScreenSetter(bitmap, activity).set()
        }
    }
}
