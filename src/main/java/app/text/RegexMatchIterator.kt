/*
 * Splits input.input lazily into the ranges lying between matches from nextMatch. advance computes
 * each range ahead of time, and state marks it pending (-1), ready (1) or done (0), so hasNext and
 * next can be called in any order; the last range always runs to the end of the text.
 */
package app.text

import kotlin.ranges.coerceIn
import kotlin.text.lastIndex

class RegexMatchIterator(val input: MatchSource) : Iterator<IntRange> {

    var state = -1

    var start = input.startIndex.coerceIn(0, input.input.length)

    var searchIndex = start

    var nextRange: IntRange? = null

    var matchCount = 0

    private fun advance() {
        if (searchIndex < 0) {
            state = 0
            nextRange = null
            return
        }

        val limit = input.limit
        // With limit 2 the second advance counts to 2 and returns the remaining text, so at most
        // two ranges result.
        if (limit > 0 && ++matchCount >= limit || searchIndex > input.input.length) {
            nextRange = IntRange(start, input.input.lastIndex)
            searchIndex = -1
        } else {
            val foundMatch = input.nextMatch(input.input, searchIndex)
            if (foundMatch == null) {
                nextRange = IntRange(start, input.input.lastIndex)
                searchIndex = -1
            } else {
                val (index, length) = foundMatch
                // For "a,b" with a one-character match at index 1, this range is 0..0, start
                // becomes 2, and the final range is 2..2.
                nextRange = start until index
                start = index + length
                // An empty match moves the search one position further
                searchIndex = start + (if (length == 0) 1 else 0)
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}
