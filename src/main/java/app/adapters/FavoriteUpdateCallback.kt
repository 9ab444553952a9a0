/*
 * Updates a row's favorite icon and shows a toast once a request returns data. Mode 0 shows the
 * removed state, and any other mode shows the added state. It holds no flag, so any caller state
 * for the row is left as it was.
 */
package app.adapters

import com.seldalio.wallpa.models.AddFavoriteImageResponse
import com.seldalio.wallpa.utils.Resource
import com.wallpa.surface.R
import common.ToastUtils

class FavoriteUpdateCallback( val holder: PhotoViewHolder,val mode:Int): (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        handleResult(resource)
    }
    fun handleResult(resource: Resource<*>) {
        when (mode) {
            0 -> {

                // If the data is null, nothing happens, and a failed request leaves the icon as it
                // was.
                if( (resource.data as AddFavoriteImageResponse?)!=null){
                    ToastUtils.makeToast( "Removed from favorites.", holder.itemView.context)

                    holder.favButton.setImageResource(R.drawable.ic_fav_border)

                }
            }
            else ->{
                if( (resource.data as AddFavoriteImageResponse?)!=null) {
                    ToastUtils.makeToast( "Added to favorites.", holder.itemView.context)
                    // Update the favorite button to be checked
                    holder.favButton.setImageResource(R.drawable.ic_favorite)
                }
            }
        }

    }

}
