package providers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.adapters.FavoriteListAdapter
import app.adapters.PhotoAdapter
import app.wallpaper.fetch.ApiRepositoryHolder

/**
 * Creates the view model for a lazy holder; kind tells where the store owner is: 5 a PhotoAdapter's
 * activity, 6 a FavoriteListAdapter's fragment, any other kind the owner itself.
 */
class RepositoryInitializer(private val owner: Any, private val kind: Int) : () -> ApiRepositoryHolder {
    override fun invoke(): ApiRepositoryHolder {
        val storeOwner = when (kind) {
            5 -> (owner as PhotoAdapter).viewModelStoreOwner
            6 -> (owner as FavoriteListAdapter).fragment
            else -> owner as ViewModelStoreOwner
        }
        // Holders over the same store owner get one shared instance from ViewModelProvider.
        return ViewModelProvider(storeOwner).get(ApiRepositoryHolder::class.java)
    }
}
