package app.channels

import coroutines.ChannelScope

class SendSuspend(
    private val channel: SendChannelEndpoint,
    private val element: Any?
) {
    suspend operator fun invoke(scope: ChannelScope): ChannelResult {
        // runCatching catches every Throwable, cancellation included, so this never throws. Every
        // failure becomes ChannelClosed.
        val result = runCatching { channel.send(element) }
        // A failed send is reported as a closed result carrying its cause.
        return ChannelResult(if (result.isFailure) ChannelClosed(result.exceptionOrNull()) else Unit)
    }
}
