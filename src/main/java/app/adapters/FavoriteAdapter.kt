/*
 * Shows pager rows of photos: each bind loads the image with Glide and sets the favorite icon from
 * whether the photo's id is in favorites. Each bind also makes a new boolean flag and passes it to
 * ItemClickListener. That listener sends the add or remove request, and FavoriteItemToggleHandler
 * flips the flag when the request succeeds.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.OnItemClickListener
import app.wallpaper.fetch.ApiRepositoryHolder
import com.bumptech.glide.Glide
import com.seldalio.wallpa.models.Photo
import com.wallpa.surface.R
import kotlin.jvm.internal.Ref

class FavoriteAdapter(
   val onClickListner: OnItemClickListener,
    val owner: ViewModelStoreOwner,
    val viewLifecycleOwner: LifecycleOwner,
    val photos: List<Photo>,
    val favorites: List<Photo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view model is built lazily, so the provider is only asked for it when a favorite click
     * first needs the repository.
     */
    val viewModel: ApiRepositoryHolder by lazy {
        // The owner is the swiper activity that hosts the pager.
        ViewModelProvider(owner).get(ApiRepositoryHolder::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.swiper_row, parent, false)
        return FavoriteWallpaperViewHolder(this,view,onClickListner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FavoriteWallpaperViewHolder
        val photo = photos[position]
        // Load wallpaper image
        Glide.with(holder.itemView.context)
            .load(photo.image_url)

            .into(holder.wallpaperImage)

        // Handle favorite button state and behavior
        // Check if the photo is in the favorites list
        val isFavorite = Ref.BooleanRef()
        // The match is on id only, so an empty favorites list starts every row with the border
        // icon. Toggling changes only the flag and icon, not this list.
        isFavorite.element = holder.adapter.favorites.any { it.id == photo.id }

        val imageResId = if (isFavorite.element) R.drawable.ic_favorite else R.drawable.ic_fav_border
        holder.favButton.setImageResource(imageResId)
        // The value 3 selects ItemClickListener's last branch, which adds or removes the favorite
        // for the photo at the holder's position.
        holder.favButton.setOnClickListener(ItemClickListener(isFavorite,holder.adapter,holder,3))
    }

    override fun getItemCount(): Int = photos.size
}
