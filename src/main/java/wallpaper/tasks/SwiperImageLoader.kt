package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwiperImageLoader(private val activity: SwiperActivity) {
    suspend fun load() {
        // Throws if unusedText is null; the result is kept on the activity before the UI update
        // runs.
        val url = activity.unusedText!!
        activity.currentBitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            CacheTimestampUpdater(activity).update()
        }
    }
}
