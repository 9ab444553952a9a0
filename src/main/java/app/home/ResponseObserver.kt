/*
 * Reacts to values pushed by LiveData on the home screen, doing one of four jobs chosen by kind
 * and keeping its results in fields of the HomeFragment it holds. Kind 0 shows or hides the list
 * and the no-connection view and, when connected with no wallpapers yet, calls loadWallpapers.
 * Kind 1 stores favorites, then fetches random wallpapers and observes them with a kind 3
 * observer. Kind 3, like any kind other than 0 to 2, replaces wallpapers and installs a new
 * HomeAdapter, while kind 2 appends photos to wallpapers and refreshes fragment.adapter, which
 * that branch assigns.
 */
package app.home

import android.util.Log
import android.view.View
import app.adapters.HomeAdapter
import app.navigation.ObserverCallback
import com.seldalio.wallpa.models.GetFavoriteResponse
import com.seldalio.wallpa.models.RandomImageResponse
import com.seldalio.wallpa.ui.home.HomeFragment
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status
import kotlin.jvm.internal.Lambda
import common.ToastUtils

// kind 0 receives a Boolean; every other kind receives a Resource.
class ResponseObserver(
    val fragment: HomeFragment,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Null data, or for kinds 1 and 3 a null photos list, returns without any change, so for kind
     * 1 no wallpaper fetch starts.
     */
    fun handleResource(resource: Resource<*>) {
        when (kind) {
            1 -> {
                val response = resource.data as GetFavoriteResponse? ?: return
                val photos = response.photos ?: return
                fragment.favorites = photos.toMutableList()
                Log.d("wallpaper", "getWallpaper: run ")
                val viewModel = fragment.viewModel
                val page  = fragment.page
                // The fetch uses whatever page value the fragment holds at the moment favorites
                // arrive.
                val liveData = viewModel.value.fetchRandomWallpapers(page)
                val lifecycleOwner = fragment.viewLifecycleOwner
                // The kind 3 observer ends up in the else branch, which builds HomeAdapter from
                // fragment.favorites, so favorites must be assigned above before this fetch starts.
                liveData.observe(lifecycleOwner, ObserverCallback(9, ResponseObserver(fragment, 3)))
            }
            2 -> {

                val response = resource.data as RandomImageResponse? ?: return
                // Status is checked once per photo, so an empty photos list changes nothing even
                // while LOADING, and an ERROR carrying three photos calls makeToast three times.
                response.photos.forEach {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            fragment.wallpapers.add(it)
                            // The adapter is notified per photo, so a page of 20 photos triggers
                            // 20 notifications.
                            fragment.adapter.notifyDataSetChanged()
                        }
                        Status.ERROR -> {
                            val message = "${resource.message}"
                            val context = fragment.requireContext()
                            // Replaces a toast that is already showing
                            ToastUtils.makeToast(message, context)
                        }
                        Status.LOADING -> {
                            fragment.binding!!.progressBar.visibility = View.VISIBLE
                            // Skips the hide below, so the progress bar stays visible.
                            return@forEach
                        }
                        else -> return@forEach
                    }
                    // Reached only after SUCCESS or ERROR.
                    fragment.binding!!.progressBar.visibility = View.GONE

                }

            }
            else -> {
                val response = resource.data as RandomImageResponse? ?: return
                val photos = response.photos ?: return
                // Wallpapers are replaced before the status check, so ERROR and LOADING responses
                // that carry data also overwrite them.
                fragment.wallpapers = photos.toMutableList()

                when (resource.status) {
                    Status.SUCCESS -> {
                        // A new adapter is built on every SUCCESS, replacing the one that kind 2
                        // updates.
                        fragment.adapter = HomeAdapter(
                            fragment.wallpapers,
                            fragment.favorites,
                            fragment,
                            fragment
                        )
                        fragment.adapter.rtDbItems = fragment.categories

                        // binding!! throws if the fragment's view binding is null.
                        val recyclerView = fragment.binding!!.wallPaperRec

                        recyclerView.adapter = fragment.adapter

                        recyclerView.visibility = View.VISIBLE
                        fragment.binding!!.progressBar.visibility = View.GONE
                    }

                    Status.ERROR -> {


                        val message = "${resource.message}"
                        val context = fragment.requireContext()
                        // Replaces a toast that is already showing
                        ToastUtils.makeToast(message, context)
                        fragment.binding!!.progressBar.visibility = View.GONE
                        // On error the list is hidden along with the progress bar, leaving neither
                        // visible.
                        fragment.binding!!.wallPaperRec.visibility = View.GONE
                    }

                    Status.LOADING -> {

                        fragment.binding!!.progressBar.visibility = View.VISIBLE
                        fragment.binding!!.wallPaperRec.visibility = View.GONE
                    }

                    else -> return
                }
            }
        }
    }

    /**
     * Casts value to the type its kind expects; a value of another type makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isConnected = value as Boolean
                if (!isConnected) {
                    // Disconnected hides both the list and the progress bar, so only the
                    // no-connection view remains visible.
                    fragment.binding!!.noConnection.visibility = View.VISIBLE
                    fragment.binding!!.wallPaperRec.visibility = View.GONE
                    fragment.binding!!.progressBar.visibility = View.GONE
                } else {
                    fragment.binding!!.wallPaperRec.visibility = View.VISIBLE
                    fragment.binding!!.noConnection.visibility = View.GONE
                    // Loading starts only while wallpapers is empty, so reconnecting after data
                    // has arrived does not fetch again.
                    if (fragment.wallpapers.isEmpty()) {
                        fragment.binding!!.progressBar.visibility = View.VISIBLE


                        fragment.loadWallpapers()
                    }
                }
            }
            1 -> handleResource(value as Resource<*>)
            2 -> handleResource(value as Resource<*>)
            else -> handleResource(value as Resource<*>)
        }
    }
}
