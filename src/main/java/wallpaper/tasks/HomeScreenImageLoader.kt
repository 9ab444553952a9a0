package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeScreenImageLoader(private val activity: SwiperActivity) {
    suspend fun load() {
        // Throws if currentUrl is null; the bitmap goes to the setter without touching
        // currentBitmap.
        val url = activity.currentUrl!!
        val bitmap = SwiperActivity.fetchImage(activity, url)
        // The setter is built on Main and moves the write back to IO.
        withContext(Dispatchers.Main) {
            HomeScreenSetter(bitmap, activity).set()
        }
    }
}
