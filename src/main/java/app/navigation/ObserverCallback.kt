/*
 * Adapts a one-argument function into an Observer that passes each changed value to it, and bases
 * equality and hash code on the wrapped function, so two wrappers of one function match.
 */
package app.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverCallback(
    val kind: Int,
    val callback: Function1<*, *>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(value)
    }

    /**
     * kind plays no part in equality.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = callback.hashCode()
}
