package app.channels

/** One segment in a channel's linked list of cells; pointers is the initial reference count. */
class ChannelSegment(val id: Long, val prev: ChannelSegment?, val channel: ChannelEndpoint?, pointers: Int)
