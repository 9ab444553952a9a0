package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.selects.SelectInstance

/** The sending side of a buffered channel, as the select-clause references see it. */
class ChannelEndpoint {
    val buffer = ArrayList<Any?>()
    var isClosedForSend = false
        private set
    var closeCause: Throwable? = null
        private set

    /**
     * Closing is one-way; a second close replaces the cause, and buffered elements stay.
     */
    fun close(cause: Throwable? = null) {
        isClosedForSend = true
        closeCause = cause
    }

    /**
     * With no cause set, a fresh exception is made on each call.
     */
    fun closedForSendException(): Throwable = closeCause ?: ClosedSendChannelException("Channel was closed")

    // A closed channel reports CLOSED to the select; otherwise the element is buffered and the clause selected.
    @OptIn(InternalCoroutinesApi::class)
    fun registerSend(select: SelectInstance<*>, element: Any?) {
        if (isClosedForSend) {
            select.selectInRegistrationPhase(ChannelDefaults.CLOSED)
            return
        }
        // The buffer is unbounded, so an open channel selects the clause at once.
        buffer += element
        select.selectInRegistrationPhase(Unit)
    }
}
