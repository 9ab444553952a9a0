package listeners

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.adapters.WallpaperViewHolder
import com.seldalio.wallpa.ui.main.InfoActivity
import com.seldalio.wallpa.ui.main.MainActivity
import com.wallpa.surface.R
import prefs.AppPrefs

/**
 * Click listener picked by kind: 7 the info screen's start button, 6 the home search field, any
 * other kind the heart of a search-result page in the swiper.
 */
class ViewClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    // Search-result photos have no id in the favourites API, so their heart is toggled locally.
    private var isFavorite = false

    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                val activity = owner as InfoActivity
                // apply writes the flag asynchronously before the screen is left.
                AppPrefs.sharedPreferences.edit().putBoolean("isStarted", true).apply()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finished so that going back does not return to the info screen.
                activity.finish()
            }
            6 -> {
                // Focus comes first, because showSoftInput does nothing for a view without focus.
                view.requestFocus()
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // The state lives only in this listener, so it is lost whenever the listener is
                // recreated.
                isFavorite = !isFavorite
                (owner as WallpaperViewHolder).favButton.setImageResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_fav_border)
            }
        }
    }
}
