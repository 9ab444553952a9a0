package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the channel's processResultSelectSend(param, result).
object ProcessResultSelectSend : FunctionReferenceImpl(
    3,
    ChannelEndpoint::class.java,
    "processResultSelectSend",
    "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
    0
), (Any?, Any?, Any?) -> Any? {
    /**
     * The param argument is ignored; only result decides the outcome.
     */
    override fun invoke(channel: Any?, param: Any?, result: Any?): Any? {
        val endpoint = channel as ChannelEndpoint
        // A closed channel fails the select clause with its send exception.
        if (result === ChannelDefaults.CLOSED) {
            throw endpoint.closedForSendException()
        }
        // Any result other than CLOSED completes the clause with the channel itself.
        return endpoint
    }
}
