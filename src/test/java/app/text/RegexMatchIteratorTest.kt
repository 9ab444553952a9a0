/*
 * Splits text at commas using a finder that returns each comma's index with length 1, and checks
 * the ranges between separators. The cases cover empty fields, the limit and out-of-range starts.
 */
package app.text

import org.junit.Assert.*
import org.junit.Test

class RegexMatchIteratorTest {
    private fun split(text: String, start: Int, limit: Int) =
        RegexMatchIterator(MatchSource(text, start, limit) { i -> indexOf(',', i).takeIf { it >= 0 }?.let { it to 1 } })
            .asSequence().toList()

    @Test
    fun splitsAtEveryComma() {
        assertEquals(listOf(0..0, 2..2, 4..3, 5..5), split("a,b,,c", 0, 0))
    }

    @Test
    fun limitAndStartBounds() {
        // A limit of n gives at most n ranges, the last running to the end of the text. A limit of
        // 0 sets no bound, and a negative start acts as 0.
        assertEquals(listOf(0..0, 2..5), split("a,b,,c", 0, 2))
        assertEquals(listOf(0..5), split("a,b,,c", 0, 1))
        assertEquals(split("a,b,,c", 0, 0), split("a,b,,c", -3, 0))
        assertEquals(listOf(6..5), split("a,b,,c", 9, 0))
        val it = RegexMatchIterator(MatchSource("", 0, 0) { null })
        assertEquals(0..-1, it.next())
        assertFalse(it.hasNext())
        assertThrows(NoSuchElementException::class.java) { it.next() }
    }
}
