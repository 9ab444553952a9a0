/*
 * Handles values observed for SingleCategoryActivity, and kind chooses how each value is read and
 * which activity fields and views change. Kind 0 is a connectivity flag: it shows the offline
 * layout or, when no images are held yet, starts loading or searching. Kind 1 stores favourites
 * and then starts the recent or category fetch, which new instances of this class observe with
 * kind 3 or 5. Kinds 2, 3, 5 and any other unlisted kind fill activity.images and the
 * PhotoAdapter, and kind 4 shows search results in a MultiTypeAdapter. Because favourites are
 * stored before the fetch starts, kind 3 and 5 adapters are built with them.
 */
package observers

import app.adapters.MultiTypeAdapter
import app.adapters.PhotoAdapter
import android.util.Log
import android.view.View
import com.seldalio.wallpa.models.GetFavoriteResponse
import com.seldalio.wallpa.models.GetRecentResponse
import com.seldalio.wallpa.models.PexelesModel
import com.seldalio.wallpa.models.RandomImageResponse
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status
import common.ToastUtils
import app.navigation.ObserverCallback
import retrofit2.Response

class SingleCategoryObserver(
    private val activity: SingleCategoryActivity,
    private val kind: Int
    ) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val isConnected = value as Boolean
                if (!isConnected) {
                    activity.binding.linearLayout.visibility = View.VISIBLE
                    activity.binding.rcCategory.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                } else {
                    activity.binding.linearLayout.visibility = View.GONE
                    activity.binding.rcCategory.visibility = View.VISIBLE
                    // Loading restarts only when no images are held, so reconnecting after a
                    // successful load keeps the current list.
                    if (activity.images.isEmpty()) {
                        activity.binding.progressBar.visibility = View.VISIBLE
                        // An empty query loads the category's wallpapers; otherwise the query is
                        // searched.
                        if (activity.query.equals(""))
                            activity.loadWallpapers()
                        else
                            activity.searchWallpapers(activity.query)
                    }
                }
            }
            1 -> {
                val resource = value as Resource<*>
                val data = resource.data as GetFavoriteResponse?
                if (data != null) {
                    data.photos?.let {
                        activity.favorites = it.toMutableList()
                        // Only the exact string "Recent" picks the recent feed; any other
                        // category loads its own data.
                        if (activity.category == "Recent")
                            // Both fetches use activity.page. Their results arrive in this class
                            // with kind 3 or kind 5, and kind 5 falls to the default branch.
                            activity.viewModel.value
                                .fetchRecentWallPapers(activity.page).observe(
                                    activity, ObserverCallback(3, SingleCategoryObserver(activity, 3))
                                )
                        else
                            activity.viewModel.value
                                .fetchCategoryData(activity.categoryId, activity.page).observe(
                                    activity, ObserverCallback(5, SingleCategoryObserver(activity, 5)))
                    }
                }
            }
            2 -> {
                val resource = value as Resource<*>
                val response = resource.data as RandomImageResponse?
                val images = response?.photos
                if (images != null) {
                    // Appends rather than replaces, so each delivered page adds to the list the
                    // adapter already holds. notifyDataSetChanged then redraws it.
                    for (image in images)
                        activity.images.add(image)
                    Log.d("data", "getWallPaper: ${activity.images}")
                    when (resource.status) {
                        Status.SUCCESS -> {
                            activity.adapter.notifyDataSetChanged()
                            activity.binding.progressBar.visibility = View.GONE
                        }
                        else -> {
                            val context = activity.applicationContext
                            val message = resource.message.toString()
                            // Replaces the toast that is currently shown
                            ToastUtils.makeToast(message, context)
                            Log.d("data", "getWallPaper: ${resource.message}")
                        }
                    }
                }
            }
            3 -> {
                val resource = value as Resource<*>
                val data = resource.data as GetRecentResponse?
                if (data != null) {
                    // Replaces the list with the recent photos. A new PhotoAdapter is built only
                    // on success, and it pairs them with the favourites stored by kind 1.
                    activity.images = data.photos.toMutableList()
                    Log.d("janeDoe", "imageList:${activity.images} ")
                    when (resource.status) {
                        Status.SUCCESS -> {
                            activity.adapter = PhotoAdapter(
                                activity.images,
                                activity.favorites, activity, activity
                            )
                            activity.binding.rcCategory.adapter = activity.adapter
                            activity.binding.progressBar.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                }
            }
            4 -> {
                // A null resource is ignored. Unlike the other kinds, this one reads a retrofit
                // Response whose body holds the search result.
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data as Response<*>?
                        if (data == null)
                            return
                        // A missing response or body leaves the views unchanged.
                        val body = data.body() as PexelesModel? ?: return
                        // An empty result shows a notice and keeps the current adapter and
                        // visibility, and the progress bar stays as it was.
                        if (body.photos.isEmpty()) {
                            // Replaces the toast that is currently shown
                            ToastUtils.makeToast("No Data found", activity)
                            return
                        }
                        // Search results get their own MultiTypeAdapter and are not stored in
                        // activity.images, so activity.adapter still refers to the earlier list.
                        activity.binding.rcCategory.adapter = MultiTypeAdapter(
                            0,
                            body.photos.toMutableList()
                        )
                        activity.binding.rcCategory.visibility = View.VISIBLE
                        activity.binding.progressBar.visibility = View.GONE
                    }
                    // While a search loads, the list is hidden behind the progress bar. An error
                    // shows the list again with whatever adapter it had before.
                    Status.LOADING -> {
                        activity.binding.progressBar.visibility = View.VISIBLE
                        activity.binding.rcCategory.visibility = View.GONE
                    }
                    Status.ERROR -> {
                        activity.binding.rcCategory.visibility = View.VISIBLE
                        activity.binding.progressBar.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Handles kind 5, the category fetch started by kind 1, and any other unlisted
                // kind. Like kind 3 it replaces the list, but it reads a RandomImageResponse.
                val resource = value as Resource<*>
                val data = resource.data as RandomImageResponse?
                val photos = data?.photos
                if (photos != null) {
                    activity.images = photos.toMutableList()
                    Log.d("data", "getWallPaper: ${activity.images}")
                    when (resource.status) {
                        Status.SUCCESS -> {
                            activity.adapter = PhotoAdapter(
                                activity.images,
                                activity.favorites, activity, activity
                            )
                            activity.binding.rcCategory.adapter = activity.adapter
                            activity.binding.progressBar.visibility = View.GONE
                        }
                        else -> {
                            val context = activity.applicationContext
                            val message = resource.message.toString()
                            // Replaces the toast that is currently shown
                            ToastUtils.makeToast(message, context)
                            Log.d("data", "getWallPaper: ${resource.message}")
                        }
                    }
                }
            }
        }
    }
}
