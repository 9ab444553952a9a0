/*
 * Drives the favourites tab from two LiveData streams. A kind 0 observer gets connectivity
 * booleans and swaps the offline and list views. On a connected update with nothing loaded, it
 * starts fetchPage and attaches a kind 1 observer, which shows progress while loading, replaces
 * the list and adapter on success, and toasts the message on error.
 */
package favoritecallbacks

import android.view.View
import app.adapters.FavoriteListAdapter
import app.navigation.ObserverCallback
import com.seldalio.wallpa.models.GetFavoriteResponse
import com.seldalio.wallpa.ui.favorite.FavoriteFragment
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status
import common.ToastUtils
import prefs.AppPrefs

/**
 * Favourites tab observer: kind 0 receives connectivity and loads the favourites when none are
 * shown; kind 1 receives the favourites Resource and shows them.
 */
class FavoriteObserver(private val fragment: FavoriteFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null binding means the fragment's view is gone, so late updates are dropped.
        val binding = fragment.binding ?: return
        if (kind == 0) {
            val isConnected = value as Boolean
            binding.noConnection.visibility = if (isConnected) View.GONE else View.VISIBLE
            binding.favoriteRec.visibility = if (isConnected) View.VISIBLE else View.GONE
            binding.progressBar.visibility = View.GONE
            // Only an empty list starts a load, so a reconnect after photos are shown fetches
            // nothing.
            if (isConnected && fragment.favorites.isEmpty()) {
                binding.progressBar.visibility = View.VISIBLE
                fragment.viewModel.value.fetchPage(1, AppPrefs.getUid()!!)
                    .observe(fragment.viewLifecycleOwner, ObserverCallback(8, FavoriteObserver(fragment, 1)))
            }
            return
        }
        val resource = value as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                // Null data and a null photo list both give an empty list, which shows notFound.
                fragment.favorites = (resource.data as GetFavoriteResponse?)?.photos.orEmpty().toMutableList()
                binding.notFound.visibility = if (fragment.favorites.isEmpty()) View.VISIBLE else View.GONE
                fragment.adapter = FavoriteListAdapter(fragment.favorites, fragment, fragment)
                binding.favoriteRec.adapter = fragment.adapter
                binding.progressBar.visibility = View.GONE
            }
            Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                ToastUtils.makeToast(resource.message.toString(), fragment.requireContext())
            }
        }
    }
}
