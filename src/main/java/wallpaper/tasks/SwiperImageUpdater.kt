package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwiperImageUpdater(private val activity: SwiperActivity) {
    suspend fun update() {
        // Throws if unusedText is null; currentBitmap is assigned before the UI refresh on Main.
        val url = activity.unusedText!!
        activity.currentBitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            SwiperUiUpdater(activity).update()
        }
    }
}
