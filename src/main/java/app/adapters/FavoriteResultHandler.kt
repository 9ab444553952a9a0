/*
 * Reacts to a remove-favourite result for one row. When data is present, it shows a toast and
 * removes the photo from the adapter's list, notifying only that position.
 */
package app.adapters

import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.models.Photo
import com.seldalio.wallpa.utils.Resource
import common.ToastUtils

/**
 * Result of removing a favourite from the favourites tab (kind 3): on success the row goes.
 */
class FavoriteResultHandler(val holder: FavoriteListViewHolder, val adapter: FavoriteListAdapter, val photo: Photo, private val kind: Int) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if ((resource.data as AddFavoriteImageResponse?) != null) {
            ToastUtils.makeToast("Removed from favorites.", holder.itemView.context)
            // The position is found again by data-class equality, so it still matches after the
            // list has shifted; -1 (already gone) is skipped.
            val position = adapter.imageList.indexOf(photo)
            if (position >= 0) {
                adapter.imageList.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
