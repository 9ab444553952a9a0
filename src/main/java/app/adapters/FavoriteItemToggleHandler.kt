/*
 * Handles the result of a favorite request for a pager row. Mode 0 means a removal was sent, and
 * any other mode means an addition. When the resource carries non-null data, it shows a toast,
 * swaps the icon and flips the shared flag, so the next click sends the opposite request. Null
 * data leaves everything unchanged.
 */
package app.adapters

import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.utils.Resource
import com.wallpa.surface.R
import common.ToastUtils
import kotlin.jvm.internal.Ref

class FavoriteItemToggleHandler( val holder:FavoriteWallpaperViewHolder ,val isFavorite:Ref.BooleanRef, val mode: Int): (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        handleResult(resource)
    }
    fun handleResult(resource: Resource<*>) {
        when (mode) {
            0 -> {

                // The cast allows null, but data of any other non-null type throws
                // ClassCastException.
                if( (resource.data as AddFavoriteImageResponse?)!=null){
                    ToastUtils.makeToast( "Removed from favorites.", holder.itemView.context)

                    holder.favButton.setImageResource(R.drawable.ic_fav_border)
                    // The flag is flipped rather than set to false, which relies on it being true
                    // when the removal was sent.
                    isFavorite.element = !isFavorite.element


                }
            }
            else ->{
                if( (resource.data as AddFavoriteImageResponse?)!=null) {
                    ToastUtils.makeToast( "Added to favorites.", holder.itemView.context)
                    // Update the favorite button to be checked
                    holder.favButton.setImageResource(R.drawable.ic_favorite)

                    isFavorite.element= !isFavorite.element

                }
            }
        }

    }

}
