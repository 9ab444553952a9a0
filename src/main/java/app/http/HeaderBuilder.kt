/*
 * Gathers HTTP header name, value pairs in one flat list, checking them in add and set, and hands
 * the list to OkHttp Headers in build.
 */
package app.http

import app.validation.HeaderChecks
import okhttp3.Headers

class HeaderBuilder {
    val namesAndValues = ArrayList<String>(20)

    fun add(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addUnchecked(name, value)
    }

    fun addUnchecked(name: String, value: String) {
        namesAndValues += name
        namesAndValues += value.trim()
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Steps back two so the next += 2 retests index i, which now holds the pair that
                // shifted down.
                i -= 2
            }
            i += 2
        }
    }

    operator fun set(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        // Removes every pair whose name matches ignoring case, so set leaves exactly one entry for
        // that name.
        removeAll(name)
        addUnchecked(name, value)
    }

    fun build() = Headers.headersOf(*namesAndValues.toTypedArray())
}
