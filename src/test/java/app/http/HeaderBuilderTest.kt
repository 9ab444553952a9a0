/*
 * Checks the header builder. Names match whatever their case, and the spelling last set is kept.
 * Values lose their outer spaces. Any rejected name or value throws before the list of names and
 * values changes.
 */
package app.http

import org.junit.Assert.*
import org.junit.Test

class HeaderBuilderTest {
    @Test
    fun buildsHeaders() {
        val builder = HeaderBuilder()
        builder.add("Accept", " text/html ")
        builder.add("X-Id", "1")
        builder.add("x-id", "2")
        // Setting by name replaces both earlier X-Id entries, so a single X-ID header remains,
        // with the inner tab kept in its value.
        builder["X-ID"] = "3\tb"
        val headers = builder.build()
        assertEquals(listOf("Accept", "X-ID"), headers.names().toList())
        assertEquals("text/html", headers["accept"])
        assertEquals("3\tb", headers["x-id"])
        builder.removeAll("ACCEPT")
        assertEquals(listOf("X-ID", "3\tb"), builder.namesAndValues)
    }

    @Test
    fun badNameOrValueLeavesListUnchanged() {
        val builder = HeaderBuilder().apply { add("A", "1") }
        val before = builder.namesAndValues.toList()
        for (bad in listOf<() -> Unit>(
            { builder.add("", "x") },
            { builder.add("B C", "x") },
            { builder.add("B", "caf\u00e9") },
            { builder["A"] = "line\nbreak" },
            { builder["A\u007f"] = "2" },
        )) {
            assertThrows(IllegalArgumentException::class.java) { bad() }
            assertEquals(before, builder.namesAndValues)
        }
    }
}
