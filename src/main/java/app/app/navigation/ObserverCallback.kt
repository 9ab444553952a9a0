package app.navigation

import androidx.lifecycle.Observer
import core.FunctionBase
import functions.OneArgFunction
import kotlin.jvm.internal.FunctionAdapter

class ObserverCallback(
    val kind: Int,
    val callback: OneArgFunction,
) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): FunctionBase = callback

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Equality depends only on the wrapped callback, not kind. A new wrapper of the same callback
     * therefore matches an existing one.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashes the callback, so equal wrappers share a hash code.
     */
    override fun hashCode(): Int = callback.hashCode()
}
