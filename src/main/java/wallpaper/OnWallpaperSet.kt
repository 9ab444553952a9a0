package wallpaper

import com.seldalio.wallpa.ui.collection.CollectionSwiperActivity
import common.ToastUtils

/** Confirms on the main thread that the collection image was set as wallpaper. */
fun onWallpaperSet(activity: CollectionSwiperActivity, collectionSource: String) {
    // The shared toast replaces any message that is still showing.
    ToastUtils.makeToast("Wallpaper set on $collectionSource", activity)
}
