package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BothScreensImageLoader(private val activity: SwiperActivity) {
    suspend fun load() {
        // Throws if currentUrl is null; currentBitmap is assigned before it is set on Main.
        val url = activity.currentUrl!!
        // Fetched off the main thread. The setter reads the bitmap back from the activity.
        activity.currentBitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            BothScreensSetter(activity).set()
        }
    }
}
