package app.channels

/**
 * CLOSED is compared by identity, so no element can equal it by value.
 */
object ChannelDefaults {
    // Unique marker for "the channel is closed" in select results.
    @JvmField
    val CLOSED = Any()
}
