package wallpaper.tasks

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.seldalio.wallpa.ui.SwiperActivity
import common.ToastUtils

/** Saves the activity's current bitmap to the collection: a JPEG in MediaStore under Pictures/WallPa (API 29+). */
class CollectionSaver(private val activity: SwiperActivity) {
    fun save() {
        val bitmap = activity.currentBitmap ?: return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "WallPa_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH needs API 29. The timestamp in the name keeps each save distinct.
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/WallPa")
        }
        val resolver = activity.contentResolver
        // A failed insert returns without showing a toast.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // A null stream throws. JPEG quality 100 keeps full detail.
        resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ToastUtils.makeToast("Saved to collection", activity)
    }
}
