/*
 * Handles a tap on a home photo's favorite button. It reads the shared flag at click time, asks
 * the view model to remove the photo if the flag is true and to add it otherwise, and observes the
 * result on the adapter's viewLifecycleOwner.
 */
package app.adapters

import android.view.View
import com.seldalio.wallpa.models.Photo
import kotlin.jvm.internal.Ref
import app.navigation.ObserverCallback
import prefs.AppPrefs

class HomeFavoriteClickListener(val isFavorite:Ref.BooleanRef,val adapter:HomeAdapter,val photo:Photo,val holder:HomePhotoViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {

        // The user id is read on each click rather than stored in the listener.
        val uid = AppPrefs.getUid().toString()
        if (isFavorite.element) {
            val result = uid.let { adapter.viewModel.removeFavorite(photo.id, it) }
            result.observe(adapter.viewLifecycleOwner, ObserverCallback(
                3, FavoriteToggleHandler(
                    holder,
                    isFavorite,
                    0
                )
            ))
        } else {
            val result = uid.let { adapter.viewModel.addFavorite(photo.id, it) }
            result.observe(adapter.viewLifecycleOwner, ObserverCallback(
                3, FavoriteToggleHandler(
                    holder,
                    isFavorite,
                    1
                )
            ))
        }
    }
}
