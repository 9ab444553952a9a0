/*
 * One listener class serves four actions chosen by check, and first, second and third are cast to
 * different types in each branch. A caller that passes them in another order gets a
 * ClassCastException. Check 0 opens SwiperActivity, 1 deletes a saved image, 2 removes a
 * favorites-list entry, and any other value toggles a pager photo's favorite state.
 */
package app.adapters

import android.content.Intent
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.seldalio.wallpa.models.ImageDetails
import com.seldalio.wallpa.models.Photo
import com.seldalio.wallpa.ui.SwiperActivity
import common.ToastUtils
import kotlin.jvm.internal.Ref
import app.navigation.ObserverCallback
import prefs.AppPrefs
import java.io.File

// check selects which of the click actions this listener performs
class ItemClickListener(val first: Any, val second: Any, val third: Any,check:Int): View.OnClickListener {
   val check=check
    override fun onClick(view: View?) {
        when(check){
            0->{
                val adapter = first as MultiTypeAdapter
                val itemView = second as View
                val viewHolder = third as PexelsViewHolder
                // The whole item list is serialized, and pos is the tapped holder's layout
                // position.
                val json = Gson().toJson(adapter.items)
                itemView.context.startActivity(
                    Intent(viewHolder.itemView.context,SwiperActivity::class.java)
                        .putExtra("data", json)
                        .putExtra("isPixel", true)
                        .putExtra("pos", viewHolder.layoutPosition))
            }
            1->{
                val imageDetails = first as ImageDetails
                val viewHolder = second as CollectionViewHolder
                val adapter = third as MultiTypeAdapter
                Log.d("path", "bind: " + imageDetails.path)
                val file = File(imageDetails.path)
                // All three steps must succeed in order: the file exists, it is deleted, and the
                // resolver removes at least one row. If the file is deleted but no row is removed,
                // the list stays unchanged.
                if (file.exists()) if (file.delete()) if (viewHolder.itemView.context.contentResolver.delete(imageDetails.uri, null, null) > 0) {
                    adapter.items.remove(imageDetails)
                    adapter.notifyItemRemoved(viewHolder.bindingAdapterPosition)
                    val text = "delete"
                    ToastUtils.makeToast( text, viewHolder.itemView.context)
                }
            }
            2->{
                val favoriteAdapter = first as FavoriteListAdapter
                second as Photo
                val holder = third as FavoriteListViewHolder
                val id=AppPrefs.getUid().toString()
                val repository = favoriteAdapter.viewModel.value

                val result = repository.removeFavorite(second.id,id)
                // The result is handled by FavoriteResultHandler with mode 3.
                result.observe(favoriteAdapter.owner,
                    ObserverCallback(2, FavoriteResultHandler(holder,favoriteAdapter,second,3))
                )
            }
            else->{
                first as Ref.BooleanRef
                second as FavoriteAdapter
                third as FavoriteWallpaperViewHolder
                val id=AppPrefs.getUid().toString()
                val result = if (first.element) {
                    // The photo is looked up by the holder's current layoutPosition when the click
                    // happens.
                    id.let { second.viewModel.removeFavorite(second.photos[third.layoutPosition].id, it)  }
                } else {
                    id.let {
                        second.viewModel.addFavorite(second.photos[third.layoutPosition].id, it)
                    }
                }

                // The mode comes from the flag before the response arrives: 0 when a removal was
                // sent, 1 when an addition was sent.
                result.observe(second.viewLifecycleOwner,ObserverCallback(4, FavoriteItemToggleHandler(
                    third, first, if (first.element) 0 else 1
                )))
            }
        }

        }
    }
