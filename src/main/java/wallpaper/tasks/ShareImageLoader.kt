package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareImageLoader(private val activity: SwiperActivity) {
    suspend fun load() {
        // Throws if currentUrl is null; the result is kept on the activity before the share
        // runs.
        val url = activity.currentUrl!!
        // Kept on the activity because ImageSharer reads currentBitmap and takes no bitmap
        // argument.
        activity.currentBitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            ImageSharer(activity).share()
        }
    }
}
