package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seldalio.wallpa.ui.home.HomeFragment

/**
 * Pull to refresh on the home grid (kind 25): reloads from the first page.
 */
class RefreshListener(private val fragment: HomeFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is hidden at once, and the page is reset before loading so the grid restarts
        // from page one.
        fragment.binding.refresh.isRefreshing = false
        fragment.page = 1
        fragment.loadWallpapers()
    }
}
