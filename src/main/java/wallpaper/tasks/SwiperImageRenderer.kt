package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwiperImageRenderer(private val activity: SwiperActivity) {
    suspend fun render() {
        // Throws if unusedText is null; the bitmap goes to the applier without touching
        // currentBitmap.
        val url = activity.unusedText!!
        val bitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            BitmapApplier(bitmap, activity).applyBitmap()
        }
    }
}
