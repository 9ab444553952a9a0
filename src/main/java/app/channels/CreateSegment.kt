/*
 * Exposes segment creation as a function object that takes an id and the previous segment.
 */
package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the top-level createSegment(id, prev).
object CreateSegment : FunctionReferenceImpl(
    2,
    ChannelDefaults::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), (Long, ChannelSegment) -> Any? {
    /**
     * The new segment takes prev's channel and throws if that channel is null.
     */
    override fun invoke(id: Long, prev: ChannelSegment): ChannelSegment =
        ChannelSegment(id, prev, prev.channel!!, 0)
}
