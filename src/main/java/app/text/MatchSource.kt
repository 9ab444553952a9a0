package app.text

/**
 * What a split walks: the input from startIndex, at most limit ranges (0 or less: no limit), and the
 * function that finds the next delimiter at or after an index as (index, length).
 */
class MatchSource(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: CharSequence.(Int) -> Pair<Int, Int>?
)
