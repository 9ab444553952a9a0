/*
 * Fills a list with one header row followed by photo rows. Position 0 is always bound as a header
 * showing three category tiles from rtDbItems. Every other position is a photo with a title and a
 * favorite button. Rows and myImageList share indices, so the photo at index 0 is never shown.
 * Each photo row pairs a per-bind flag with HomeFavoriteClickListener, and FavoriteToggleHandler
 * flips that flag on success.
 */
package app.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.fetch.ApiRepositoryHolder
import com.bumptech.glide.Glide
import com.seldalio.wallpa.models.FirebaseModel
import com.seldalio.wallpa.models.Photo
import com.seldalio.wallpa.ui.home.HomeFragment
import com.wallpa.surface.R
import kotlin.jvm.internal.Ref

 class HomeAdapter(val myImageList: List<Photo>,val favItemList: List<Photo>,val owner: HomeFragment,val viewLifecycleOwner: HomeFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list starts empty, so a header bound before it is replaced only logs an exception. It
     * needs at least three entries to fill every tile.
     */
    var rtDbItems:List<FirebaseModel> = arrayListOf()
     val viewModel: ApiRepositoryHolder by lazy {
         // The view model is scoped to the fragment passed as owner and is created on first
         // access.
         ViewModelProvider(owner as Fragment).get(ApiRepositoryHolder::class.java) }
    override fun getItemViewType(position: Int): Int {
        // Determine the view type based on the position
        return if (position == 0)  1 else 2 // Return constant for headers and items
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
            when (viewType) {
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.row_1, parent, false)
                    viewHolder = CategoryHeaderViewHolder(this, view)
                }
                2 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row, parent, false)
                    viewHolder = HomePhotoViewHolder(this, view)
                }
                else -> {
                    // This branch is never reached with the current getItemViewType, which returns
                    // only 1 or 2.
                    throw IllegalArgumentException("Invalid view type")
                }
            }


        return viewHolder
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                 holder as CategoryHeaderViewHolder
                 val aiIcon = holder.aiIcon
                 val recentIcon = holder.recentIcon
                 val trendingIcon = holder.trendingIcon

                 try {
                     Log.d("rtDbItemList", "bind: "+holder.adapter.rtDbItems.size)

                     // Slots are fixed: index 0 fills trending, 1 fills recent and 2 fills the ai
                     // tile. With two entries, index 2 throws, which leaves the ai tile's text,
                     // image and listener unset.
                     holder.trendingText.text = holder.adapter.rtDbItems[0].tittle
                     Glide.with(holder.trendingIcon.context).load(holder.adapter.rtDbItems[0].image_url)
                         .into(trendingIcon)

                     // Each listener gets the index of the rtDbItems slot its tile shows.
                     trendingIcon.setOnClickListener(CategoryClickListener(holder,0))


                     holder.recentText.text = holder.adapter.rtDbItems[1].tittle
                     Glide.with(trendingIcon.context).load(holder.adapter.rtDbItems[1].image_url)
                         .into( recentIcon)

                     recentIcon.setOnClickListener(CategoryClickListener(holder,1))


                     holder.aiText.text=holder.adapter.rtDbItems[2].tittle
                     Glide.with(trendingIcon.context).load(holder.adapter.rtDbItems[2].image_url)
                         .into(aiIcon)
                     aiIcon.setOnClickListener(CategoryClickListener(holder,2))
                 }catch (e:Exception){
                     Log.e("Tag-Exception","Exception "+e.message)
                 }

            }
            2 -> {
               holder as HomePhotoViewHolder
                 val photo = myImageList[position]

                val imageView= holder.image
                 val adapter=holder.adapter
                // error keeps the first exception so the click setup is skipped when the image or
                // favorite lookup failed.
                var error:Exception?=null
                // Declare a variable to track the favorite status
                val isFavoriteRef = Ref.BooleanRef()

                try {
                    // ProgressHideTarget is the Glide request listener. An exception here skips
                    // the title, the favorite lookup and all click setup below.
                    Glide.with(holder.itemView.context).load(photo.image_url).listener( ProgressHideTarget(holder,4)).into(imageView)
                    Log.d("thumbnail_url", "bind:thumbnail_url " + photo.thumbnail_url + " ")
                    holder.title.text = photo.title
                    // The flag is later read by HomeFavoriteClickListener and flipped by
                    // FavoriteToggleHandler.
                    isFavoriteRef.element = adapter.favItemList.any { it.id == photo.id }
                }catch (e:Exception){
                    error=e
                }

                // Only continue if no exception occurred
                if(error==null){
                    val favIcon = holder.favButton
                    try {
                        // Set the favorite icon accordingly
                        if (isFavoriteRef.element) {
                            favIcon.setImageResource(R.drawable.ic_favorite) // Favorite icon
                        } else {
                            favIcon.setImageResource(R.drawable.ic_fav_border)
                            // Not in favorites icon
                        }

                        // Handle favorite button click
                        favIcon.setOnClickListener(
                            HomeFavoriteClickListener(
                                isFavoriteRef,
                                adapter,
                                photo,
                                holder
                            )
                        )

                        // Handle image click
                        imageView.setOnClickListener(SwiperClickListener(adapter,holder,position))
                        }catch (e:Exception){
                        error=e
                    }
                }




                // Only the first failure is logged, because a failure in the first block stops the
                // second block from running.
                if(error!=null)
                    Log.e("Tag-Exception","Exception "+error.message)

            }
        }
    }
    /**
     * The count includes index 0, so the header takes the place of one photo instead of adding a
     * row.
     */
    override fun getItemCount(): Int = myImageList.size
}
