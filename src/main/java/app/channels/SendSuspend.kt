package app.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class SendSuspend(
    private val channel: SendChannel<Any?>,
    private val element: Any?
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        // runCatching catches every Throwable, cancellation included, so this never throws. Every
        // failure becomes a closed result.
        val result = runCatching { channel.send(element) }
        // A failed send is reported as a closed result carrying its cause.
        return if (result.isFailure) ChannelResult.closed(result.exceptionOrNull()) else ChannelResult.success(Unit)
    }
}
