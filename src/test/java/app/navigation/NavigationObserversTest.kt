/*
 * Tests ObserverCallback, which forwards LiveData values to its handler and equals any other
 * wrapper of the same handler. Also tests LambdaSwitch kind 0, which finishes every transition a
 * NavigatorState has in progress.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationObserversTest {
    @Test
    fun observerCallbackForwardsAndMatchesByCallback() {
        val seen = mutableListOf<String>()
        val handler = { s: String -> seen += s; Unit }
        val data = MutableLiveData<Any?>()
        data.observeForever(ObserverCallback(1, handler))
        data.value = "a"
        assertEquals(listOf("a"), seen)
        // Equality and the hash code ignore the number and compare only the handler, which lets a
        // fresh wrapper remove the registered observer below.
        assertEquals(ObserverCallback(1, handler), ObserverCallback(8, handler))
        assertEquals(ObserverCallback(1, handler).hashCode(), ObserverCallback(8, handler).hashCode())
        assertNotEquals(ObserverCallback(1, handler), ObserverCallback(1) { _: String -> })
        data.removeObserver(ObserverCallback(9, handler))
        data.value = "b"
        assertEquals(listOf("a"), seen)
        assertFalse(data.hasObservers())
    }

    @Test
    fun completesEveryTransitionInProgress() {
        val state = object : NavigatorState() {
            override fun createBackStackEntry(destination: NavDestination, arguments: Bundle?) =
                NavBackStackEntry.create(null, destination, arguments)
        }
        val destination = NavDestination("fragment")
        // Each entry is prepared for transition as it is created, so both are in progress before
        // kind 0 runs.
        val entries = List(2) { state.createBackStackEntry(destination, null).also(state::prepareForTransition) }
        assertEquals(entries.toSet(), state.transitionsInProgress.value)
        assertEquals(Unit, LambdaSwitch(Unit, state, Fragment(), 0)())
        assertTrue(state.transitionsInProgress.value.isEmpty())
    }
}
