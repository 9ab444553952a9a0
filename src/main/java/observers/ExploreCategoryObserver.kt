/*
 * Reacts to values observed for ExploreFragment, and kind chooses how each value is read. Kind 0
 * takes a Resource of categories and any other kind takes a connectivity flag. Category results
 * are copied into fragment.categories and, on success, shown through a new MultiTypeAdapter.
 * Connectivity changes swap between the offline layout and the list, and call loadCategories when
 * no categories are held yet. Both paths write straight into the fragment's binding and fields.
 */
package observers

import app.adapters.MultiTypeAdapter
import android.view.View
import com.seldalio.wallpa.models.CategoryResponse
import com.seldalio.wallpa.ui.explore.ExploreFragment
import com.seldalio.wallpa.utils.Resource
import com.seldalio.wallpa.utils.Status
import common.ToastUtils

class ExploreCategoryObserver(
    private val fragment: ExploreFragment,
    private val kind: Int)
    : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val apiResponse = value as Resource<*>
                val data = (apiResponse.data as CategoryResponse?)?.categories
                // A resource without categories, including a loading one that carries no data,
                // leaves the screen untouched.
                if (data != null) {
                    fragment.categories = data.toMutableList()
                    when (apiResponse.status) {
                        Status.SUCCESS -> {
                            fragment.adapter = MultiTypeAdapter(2, fragment.categories)
                            fragment.binding.recyclerView.adapter = fragment.adapter
                        }
                        Status.LOADING -> {
                            fragment.binding.progressBar.visibility = View.VISIBLE
                            // Returns early so the progress bar stays visible until a later
                            // success or error hides it.
                            return
                        }
                        Status.ERROR -> {
                            val context = fragment.requireContext()
                            val message = apiResponse.message.toString()
                            // Replaces the toast that is currently shown
                            ToastUtils.makeToast(message, context)
                        }
                    }
                    fragment.binding.progressBar.visibility = View.GONE
                }
            }
            else -> {
                val isConnected = value as Boolean
                if (!isConnected) {
                    fragment.binding.linearLayout.visibility = View.VISIBLE
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.GONE
                } else {
                    fragment.binding.linearLayout.visibility = View.GONE
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    // Only an empty list triggers a load on reconnect, so categories already
                    // fetched are not requested again.
                    if (fragment.categories.isEmpty()) {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.loadCategories()
                    }
                }
            }
        }
    }
}
