/*
 * A one-argument function whose behaviour is fixed by kind, with one shared instance per kind in
 * the companion object. Most branches first cast the argument to the type that kind expects, so a
 * wrong argument throws ClassCastException. The kinds cover setting navigation options, walking
 * destinations and views, unwrapping contexts, filtering coroutine context elements and signalling
 * an ad reload. Two helper methods branch on kind again for the destination and context kinds.
 */
package app.nav

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.google.android.gms.ads.nativead.NativeAd
import app.navigation.EntryStateViewModel
import app.paths.EntryKeys
import app.prefs.Composite
import app.zip.KeyEntry
import com.seldalio.wallpa.utils.WallPa
import androidx.navigation.R
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class NavFunction(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                obj as Context
                // The context is only cast, not read; this branch always returns an empty list.
                return emptyList<Any?>()
            }
            1 -> {
                val entry = obj as Map.Entry<*, *>
                // Formats one entry as an indented line, e.g. a key whose name is "A" with value 3
                // gives "  A = 3".
                return "  ${(entry.key as Composite).name} = ${entry.value}"
            }
            2, 3 -> {
                obj as Context
                // Both 2 and 3 go one step up the wrapper chain: a ContextWrapper yields its
                // baseContext, and anything else yields null.
                return unwrapContext(obj)
            }
            4, 13 -> {
                obj as NavOptionsBuilder
                // Kind 4 asks navigation to restore saved state, while kind 13 avoids stacking a
                // second copy of the destination already on top.
                when (kind) {
                    4 -> obj.restoreState = true
                    else -> obj.launchSingleTop = true
                }
                return Unit
            }
            5, 6, 9, 10 -> {
                obj as NavDestination
                return findDestination(obj)
            }
            7 -> {
                obj as AnimBuilder
                obj.enter = 0
                obj.exit = 0
                return Unit
            }
            8 -> {
                obj as PopUpToBuilder
                // The popUpTo target itself is popped as well.
                obj.inclusive = true
                return Unit
            }
            11 -> {
                obj as View
                // Null when the parent is not a View, as at the root of the hierarchy.
                return obj.parent as? View
            }
            12 -> {
                obj as View
                // The tag is stored under the Navigation library's own view id.
                val tag = obj.getTag(R.id.nav_controller_view_tag)
                // The controller may be held directly or through a weak reference
                return if (tag is WeakReference<*>) {
                    // A cleared reference gives null.
                    tag.get() as NavController?
                } else {
                    tag as? NavController
                }
            }
            14 -> {
                obj as CreationExtras
                // The extras are not read; each call returns a new view model.
                return EntryStateViewModel()
            }
            15 -> {
                obj as Pair<*, *>
                return obj.first as String
            }
            // Posting null first makes observers see a change even when an ad is loaded again; both
            // posts may be merged if sent before the main thread runs.
            16 -> {
                obj as NativeAd
                Log.e("adReloaded", "1st Ads")
                val adLiveData = WallPa.adLiveData
                adLiveData.postValue(null)
                adLiveData.postValue(true)
                return Unit
            }
            17 -> {
                return obj == null
            }
            18 -> {
                obj as String
                return obj
            }
            19 -> {
                obj as CoroutineContext.Element
                // Safe cast: any other element gives null instead of throwing.
                return obj as? CoroutineDispatcher
            }
            20 -> {
                obj as CoroutineContext.Element
                return obj as? ExecutorCoroutineDispatcher
            }
            21 -> {
                return obj
            }
            22 -> {
                obj as Throwable
                return null
            }
            else -> {
                obj as KeyEntry
                // Any kind not matched above, which includes 23, lands here.
                return EntryKeys.key(obj.path)
            }
        }
    }

    fun unwrapContext(context: Context): Context? {
        return when (kind) {
            2 -> if (context is ContextWrapper) context.baseContext else null
            else -> if (context is ContextWrapper) context.baseContext else null
        }
    }

    fun findDestination(destination: NavDestination): NavDestination? {
        return when (kind) {
            // Returns the parent graph only when this destination is that graph's start
            // destination, and null otherwise.
            5, 6 -> {
                destination.parent?.takeIf { it.startDestinationId == destination.id }
            }
            9 -> destination.parent
            else -> {
                // Passing true lets findNode look in parent graphs when the start id is not a
                // direct child.
                if (destination is NavGraph) destination.findNode(destination.startDestinationId, true)
                else null
            }
        }
    }

    /**
     * Each instance holds only its kind, so one per kind is created and reused.
     */
    companion object {
        val INSTANCE0 = NavFunction(0)
        val INSTANCE1 = NavFunction(1)
        val INSTANCE2 = NavFunction(2)
        val INSTANCE3 = NavFunction(3)
        val INSTANCE4 = NavFunction(4)
        val INSTANCE5 = NavFunction(5)
        val INSTANCE6 = NavFunction(6)
        val INSTANCE7 = NavFunction(7)
        val INSTANCE8 = NavFunction(8)
        val INSTANCE9 = NavFunction(9)
        val INSTANCE10 = NavFunction(10)
        val INSTANCE11 = NavFunction(11)
        val INSTANCE12 = NavFunction(12)
        val INSTANCE13 = NavFunction(13)
        val INSTANCE14 = NavFunction(14)
        val INSTANCE15 = NavFunction(15)
        val INSTANCE16 = NavFunction(16)
        val INSTANCE17 = NavFunction(17)
        val INSTANCE18 = NavFunction(18)
        val INSTANCE19 = NavFunction(19)
        val INSTANCE20 = NavFunction(20)
        val INSTANCE21 = NavFunction(21)
        val INSTANCE23 = NavFunction(23)
    }
}
