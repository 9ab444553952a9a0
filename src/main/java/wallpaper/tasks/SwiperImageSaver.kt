package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwiperImageSaver(private val activity: SwiperActivity) {
    suspend fun save() {
        // Throws if currentUrl is null; currentBitmap is assigned before it is saved on Main.
        val url = activity.currentUrl!!
        activity.currentBitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            CollectionSaver(activity).save()
        }
    }
}
