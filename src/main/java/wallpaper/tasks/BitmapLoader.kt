package wallpaper.tasks

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.seldalio.wallpa.ui.SwiperActivity
import kotlinx.coroutines.CancellationException

private const val TAG = "TAG"

/**
 * Stores the decoded bitmap on the activity as well as returning it.
 */
class BitmapLoader(private val activity: SwiperActivity, private val url: String) {
    suspend fun load(): Bitmap? {
        try {
            val loader = ImageLoader(activity)
            val request = ImageRequest.Builder(activity)
                .data(url)
                .allowHardware(false) // Disable hardware bitmaps.
                .build()
            // A failed request or a non-bitmap drawable throws a cast exception, which the catch
            // below logs before clearing the bitmap.
            val result = (loader.execute(request) as SuccessResult).drawable
            activity.currentBitmap = (result as BitmapDrawable).bitmap
            Log.e(TAG, "inner try: ", )
        }catch (e: Exception){
          if (e is CancellationException) throw e
          Log.e(TAG, "Exception  Bmp convert $e: ", )
          activity.currentBitmap = null
        }
        Log.e(TAG, "outer try: ", )
        // On failure this returns null, never the bitmap of an earlier page.
        return activity.currentBitmap
    }
}
