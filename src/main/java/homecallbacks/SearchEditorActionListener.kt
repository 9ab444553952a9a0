/*
 * Turns the search key of a text field into a SingleCategoryActivity launch with the trimmed text.
 */
package homecallbacks

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.seldalio.wallpa.ui.explore.SingleCategoryActivity
import com.seldalio.wallpa.ui.home.HomeFragment

/**
 * The search key of the home search field opens the search results for its text; blank text does
 * nothing.
 */
class SearchEditorActionListener(private val fragment: HomeFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves other editor actions to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val query = view.text.toString().trim()
        // Blank or all-space text still consumes the key, so nothing else acts on it.
        if (query.isEmpty()) return true
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        // The same text goes into both extras: category becomes the title, and a non-empty query
        // puts the activity in search mode.
        fragment.startActivity(
            Intent(fragment.requireContext(), SingleCategoryActivity::class.java)
                .putExtra("category", query)
                .putExtra("query", query)
        )
        return true
    }
}
