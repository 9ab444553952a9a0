package prefs

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup

/**
 * Holds the app's shared preferences, set once by the application, and the view lookup the
 * screens use to build their bindings.
 */
object AppPrefs {
    /**
     * Must be set before any use. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The unique id stored by the splash screen, or "" when none is stored yet.
     */
    fun getUid(): String? = sharedPreferences.getString("key_unique_id", "")

    /**
     * The view with this id under rootView (rootView itself excluded), or null.
     */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        // A view that is not a group has no children to search.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // findViewById on a child also matches the child itself. The first match in child
            // order wins.
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
