/*
 * Does the same job as the pager handler, but for a home photo row. HomeFavoriteClickListener
 * creates it with mode 0 for a removal and 1 for an addition. Only non-null response data triggers
 * the toast, the icon change and the flip of the flag the listener shares. A response without data
 * leaves the icon and the flag untouched.
 */
package app.adapters

import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.utils.Resource
import com.wallpa.surface.R
import common.ToastUtils
import kotlin.jvm.internal.Ref

class FavoriteToggleHandler( val holder: HomePhotoViewHolder,val isFavorite:Ref.BooleanRef, val mode: Int): (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        handleResult(resource)
    }
    fun handleResult(resource: Resource<*>) {
        when (mode) {
            0 -> {

                if( (resource.data as AddFavoriteImageResponse?)!=null){
                    ToastUtils.makeToast( "Removed from favorites.", holder.itemView.context)

                    holder.favButton.setImageResource(R.drawable.ic_fav_border)
                    // Flipping the flag keeps it in step with the icon, so the next click on this
                    // row sends an add request.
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
