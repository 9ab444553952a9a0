package wallpaper.tasks

import com.seldalio.wallpa.ui.SwiperActivity
import common.ToastUtils

/** Confirms on the main thread that the wallpaper was set. */
class WallpaperNotifier(private val activity: SwiperActivity, private val caption: String) {
    fun show() {
        // The caption is used verbatim after "Wallpaper set on ", and the activity is the toast's
        // context.
        ToastUtils.makeToast("Wallpaper set on $caption", activity)
    }
}
