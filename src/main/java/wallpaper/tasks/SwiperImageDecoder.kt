package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwiperImageDecoder(private val activity: SwiperActivity) {
    suspend fun decode() {
        // Throws if unusedText is null; the bitmap is passed directly, leaving currentBitmap
        // untouched.
        val url = activity.unusedText!!
        val bitmap = SwiperActivity.fetchImage(activity, url)
        withContext(Dispatchers.Main) {
            BitmapDisplayer(bitmap, activity).display()
        }
    }
}
