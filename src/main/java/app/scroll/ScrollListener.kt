package app.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity
import com.seldalio.wallpa.ui.home.HomeFragment
import observers.SingleCategoryObserver
import app.home.ResponseObserver
import kotlin.math.min

/**
 * One scroll listener serving two owners, picked by kind: 1 pages a SingleCategoryActivity, any
 * other value pages a HomeFragment.
 */
class ScrollListener(
    val owner: Any,
    val kind: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // A drag only arms paging; the next page is fetched later from onScrolled once the end
            // is reached.
            1 -> {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (owner as SingleCategoryActivity).userScrolled = true
                }
            }

            2 -> {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (owner as HomeFragment).loading = true
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val activity = owner as SingleCategoryActivity

                // The test below adds the visible child count to the first visible position.
                activity.visibleItemCount = activity.binding.rcCategory.layoutManager?.childCount ?: 0
                activity.totalItemCount = activity.binding.rcCategory.layoutManager?.itemCount ?: 0

                val layoutManager = activity.binding.rcCategory.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()

                // Example: 10 children, first visible 40, 50 items total gives a match and loads
                // the next page; userScrolled is cleared so that only a new drag pages again.
                if (activity.userScrolled && activity.visibleItemCount + firstVisible == activity.totalItemCount) {
                    activity.userScrolled = false
                    activity.page++

                    val repository = activity.viewModel.value
                    // Each match increments page and adds a new LiveData observer bound to the
                    // activity's lifecycle.
                    val dataSource = repository.fetchCategoryData(activity.categoryId, activity.page)
                    val observer = SingleCategoryObserver(activity, 2)

                    dataSource.observe(activity) { observer(it) }
                }
            }
            else -> {
                val lastVisibleItem = when (val layoutManager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
                    is StaggeredGridLayoutManager -> {
                        // Staggered grids report one position per span; the largest stands for the
                        // end of the list, and 0 is used when none is reported.
                        layoutManager.findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: 0
                    }
                    else -> 0
                }
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0

                owner as HomeFragment

                // Fires only when the last item is fully visible; loading is cleared so that only a
                // new drag pages again.
                if (owner.loading && lastVisibleItem + 1 == totalItemCount) {
                    owner.loading = false
                    owner.page++

                    owner.binding.progressBar.visibility = View.VISIBLE

                    val repository = owner.viewModel.value
                    val dataSource = repository.fetchRandomWallpapers(owner.page)
                    // Observation is bound to the fragment's view, so it ends with that view.
                    val lifecycleOwner = owner.viewLifecycleOwner
                    val observer = ResponseObserver(owner, 2)

                    dataSource.observe(lifecycleOwner) { observer(it) }
                }
            }
        }
    }
}
