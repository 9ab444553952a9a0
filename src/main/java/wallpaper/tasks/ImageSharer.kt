package wallpaper.tasks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.seldalio.wallpa.ui.SwiperActivity
import java.io.File

/** Shares the activity's current bitmap: writes it to cache/images/IMG_<timestamp>.jpg and opens a chooser. */
class ImageSharer(private val activity: SwiperActivity) {
    fun share() {
        val bitmap = activity.currentBitmap ?: return
        val file = File(activity.cacheDir, "images/IMG_${System.currentTimeMillis()}.jpg")
        // Creates the images folder on the first share.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        shareImage(activity, file)
    }
}

/** Opens a share chooser for the image file, handed out through the app's FileProvider. */
fun shareImage(activity: Activity, file: File) {
    // The authority and this cache path must match the provider declaration, or getUriForFile
    // throws.
    val uri = FileProvider.getUriForFile(activity, "com.wallpa.surface.fileprovider", file)
    // The read grant lets the chosen app open the content URI.
    val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(send, "Share"))
}
