/*
 * Turns a three-argument function call into a send registration on a channel endpoint, casting the
 * untyped channel and select arguments before forwarding them.
 */
package app.channels

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance

// Reference to the channel's registerSelectForSend(select, element).
object SelectRegisterSend : FunctionReferenceImpl(
    3,
    ChannelEndpoint::class.java,
    "registerSelectForSend",
    "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), (Any?, Any?, Any?) -> Any? {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(channel: Any?, select: Any?, element: Any?): Any? {
        // A channel that is not a ChannelEndpoint fails here with ClassCastException.
        val endpoint = channel as ChannelEndpoint
        // A non-SelectInstance select throws ClassCastException too; both reach registerSend.
        select as SelectInstance<*>
        endpoint.registerSend(select, element)
        // Registration has no result of its own, so Unit is returned.
        return Unit
    }
}
