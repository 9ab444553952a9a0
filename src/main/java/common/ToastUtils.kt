package common

import android.content.Context
import android.widget.Toast

/**
 * One toast slot shared by the screens, so a new message replaces the one shown.
 */
object ToastUtils {
    var toast: Toast? = null

    fun makeToast(text: String, context: Context) {
        // Cancelling the previous toast first keeps only the newest message on screen.
        toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast!!.show()
    }
}
