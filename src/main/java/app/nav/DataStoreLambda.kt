/*
 * A zero-argument function whose result depends on selector: 0 builds the path of a DataStore
 * preferences file for a context, and any other value detaches a LiveData from a MediatorLiveData
 * on the main thread.
 */
package app.nav

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class DataStoreLambda(
    val target: Any?,
    val selector: Int,
    val fallback: Any?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                val context = target as Context
                val name = (fallback as DataStoreName).name
                val fileName = "$name.preferences_pb"
                // Example: name "settings" gives filesDir/datastore/settings.preferences_pb,
                // always under the application context's files directory rather than that of the
                // given context.
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            else -> {
                val liveData = target as LiveData<*>
                val flow = fallback as MediatorLiveData<*>
                // Main.immediate runs the removal at once when already on the main thread, and
                // otherwise posts it there.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    flow.removeSource(liveData)
                }
                Unit
            }
        }
    }
}
