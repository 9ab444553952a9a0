package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl
import support.SelectChecks

// Reference to the channel's registerSelectForSend(select, element).
object SelectRegisterSend : FunctionReferenceImpl(
    3,
    ChannelEndpoint::class.java,
    "registerSelectForSend",
    "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), (Any?, Any?, Any?) -> Any? {
    /**
     * Arity 3 covers the receiver channel plus the select and element arguments.
     */
    override fun invoke(channel: Any?, select: Any?, element: Any?): Any? {
        // A non-ChannelEndpoint receiver throws ClassCastException here.
        val endpoint = channel as ChannelEndpoint
        // Only the element reaches registerSend; select is used just for this check.
        SelectChecks.check(select)
        endpoint.registerSend(element)
        return Unit
    }
}
