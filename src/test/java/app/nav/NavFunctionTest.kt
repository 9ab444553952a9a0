/*
 * Calls each NavFunction kind with a real framework object and compares its result. The kinds
 * cover DataStore files and mediator sources, context unwrapping, NavOptions builders, parent and
 * start lookups in a navigation graph, view parents and NavControllers, a ViewModel factory, the
 * ad LiveData, coroutine dispatcher picking and key paths.
 */
package app.nav

import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.NavigatorProvider
import androidx.navigation.navOptions
import org.robolectric.RuntimeEnvironment
import app.navigation.EntryStateViewModel
import app.prefs.Composite
import app.zip.KeyEntry
import com.google.android.gms.ads.nativead.NativeAd
import com.seldalio.wallpa.utils.WallPa
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class NavFunctionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dataStoreFileAndSourceRemoval() {
        // Kind 0 maps a DataStore name to its preferences file under filesDir/datastore.
        assertEquals(File(app.filesDir, "datastore/settings.preferences_pb"), DataStoreLambda(app, 0, DataStoreName("settings"))())
        val source = MutableLiveData(1)
        val mediator = MediatorLiveData<Int>().apply { addSource(source) { value = it } }
        mediator.observeForever {}
        // Kind 1 detaches source from the mediator, so setting source to 2 afterwards leaves the
        // mediator at 1.
        assertEquals(Unit, DataStoreLambda(source, 1, mediator)())
        source.value = 2
        assertEquals(1, mediator.value)
    }

    @Test
    fun everyKindGivesItsResult() {
        val n = NavFunction.Companion
        assertEquals(emptyList<Any>(), n.INSTANCE0(app))
        // A map entry is rendered as two spaces, then the key, then " = ", then the value.
        assertEquals("  theme = dark", n.INSTANCE1(mapOf(Composite("theme") to "dark").entries.first()))
        // INSTANCE2 unwraps a ContextWrapper to the application, while INSTANCE3 gives null for
        // app.baseContext.
        assertSame(app, n.INSTANCE2(ContextWrapper(app)))
        assertNull(n.INSTANCE3(app.baseContext))
        // Together the option lambdas set restore-state, single-top and an inclusive pop-up. The
        // anim lambda leaves the enter and exit animations at 0.
        val options = navOptions { n.INSTANCE4(this); n.INSTANCE13(this); anim { n.INSTANCE7(this) }; popUpTo(1) { n.INSTANCE8(this) } }
        assertTrue(options.shouldRestoreState() && options.shouldLaunchSingleTop() && options.isPopUpToInclusive())
        assertEquals(0, options.enterAnim)
        assertEquals(0, options.exitAnim)

        val graph = NavGraph(NavGraphNavigator(NavigatorProvider()))
        val start = NavDestination("test").apply { id = 1 }
        val other = NavDestination("test").apply { id = 2 }
        graph.addDestinations(start, other)
        graph.setStartDestination(1)
        // With start as the graph's start destination, INSTANCE5 gives the parent graph for start
        // and INSTANCE6 gives null for other. INSTANCE9 gives the parent for either child.
        // INSTANCE10 finds a graph's start destination and gives null for a plain destination.
        assertSame(graph, n.INSTANCE5(start))
        assertNull(n.INSTANCE6(other))
        assertSame(graph, n.INSTANCE9(other))
        assertSame(start, n.INSTANCE10(graph))
        assertNull(n.INSTANCE10(start))

        val view = View(app)
        FrameLayout(app).addView(view)
        // INSTANCE11 returns the view's parent, or null for a detached view.
        assertSame(view.parent, n.INSTANCE11(view))
        assertNull(n.INSTANCE11(View(app)))
        val controller = NavController(app)
        Navigation.setViewNavController(view, controller)
        assertSame(controller, n.INSTANCE12(view))
        // The controller is also found when the tag holds it inside a WeakReference. A view with
        // no tag gives null.
        view.setTag(androidx.navigation.R.id.nav_controller_view_tag, WeakReference(controller))
        assertSame(controller, n.INSTANCE12(view))
        assertNull(n.INSTANCE12(View(app)))

        assertTrue(n.INSTANCE14(CreationExtras.Empty) is EntryStateViewModel)
        assertEquals("a", n.INSTANCE15("a" to 1))
        val seen = mutableListOf<Boolean?>()
        // observeForever delivers the current value at once, so the list is cleared to keep only
        // what the ad lambda posts. That post arrives only after the main looper is idled.
        WallPa.adLiveData.observeForever { seen += it }
        seen.clear()
        assertEquals(Unit, n.INSTANCE16(object : NativeAd() {}))
        ShadowLooper.idleMainLooper()
        assertEquals(true, seen.last())
        // INSTANCE17 is true for null and false for a non-null value.
        assertEquals(true, n.INSTANCE17(null))
        assertEquals(false, n.INSTANCE17("x"))
        assertEquals("s", n.INSTANCE18("s"))
        // INSTANCE19 passes through a context element that is a dispatcher and gives null
        // otherwise. INSTANCE20 returns an executor dispatcher, even a closed one, and gives null
        // for Unconfined.
        assertSame(Dispatchers.Default, n.INSTANCE19(Dispatchers.Default))
        assertNull(n.INSTANCE19(CoroutineName("x")))
        val executor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        assertSame(executor, n.INSTANCE20(executor.also { it.close() }))
        assertNull(n.INSTANCE20(Dispatchers.Unconfined))
        assertEquals(3, n.INSTANCE21(3))
        // Kind 22 is built by its number and gives null for a Throwable.
        assertNull(NavFunction(22)(Throwable()))
        // The KeyEntry path is normalised: "." is dropped, "b/.." cancels out, a leading slash is
        // added and the trailing one removed. A plain String fails the cast.
        assertEquals("/a/c", n.INSTANCE23(KeyEntry("a/./b/../c/")))
        assertThrows(ClassCastException::class.java) { n.INSTANCE23("a") }
    }
}
