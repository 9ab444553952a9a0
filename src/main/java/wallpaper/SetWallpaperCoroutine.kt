package wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap
import com.seldalio.wallpa.ui.collection.CollectionSwiperActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Applies the bitmap as wallpaper, then continues on the main thread
suspend fun setWallpaperCoroutine(activity: CollectionSwiperActivity, which: Int, decodedBitmap: Bitmap, collectionSource: String) {
    // Setting the wallpaper blocks, so this is meant to run off the main thread; only the
    // completion callback switches to Main.
    WallpaperManager.getInstance(activity).apply {
        // A value of 0 applies the bitmap to both screens; any other value is passed as the
        // which-flags for one screen, with allowBackup true and no crop rect.
        if (which == 0)//Home and Lock
            setBitmap(decodedBitmap)
        else //HOME || LOCK
            setBitmap(decodedBitmap, null, true, which)
    }
    withContext(Dispatchers.Main) {
        onWallpaperSet(activity, collectionSource)
    }
}
