package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwiperImageSaver(private val activity: SwiperActivity) {
    suspend fun save() {
        // Throws if unusedText is null; currentBitmap is assigned before the cache update on Main.
        val url = activity.unusedText!!
        activity.currentBitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            ImageCacheUpdater(activity).update()
        }
    }
}
