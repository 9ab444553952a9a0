package app.channels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric keeps kotlinx's exception recovery (which probes android.os.Build) inside the sandbox.
@RunWith(RobolectricTestRunner::class)
class ChannelHelpersTest {
    @Test
    fun sendsIntoChannelAndSelectsOpenEndpoint() = runBlocking<Unit> {
        // Capacity 1 lets the send complete with no receiver waiting.
        val channel = Channel<Any?>(1)
        assertTrue(SendSuspend(channel, "x").invoke(this).isSuccess)
        assertEquals("x", channel.receive())

        val endpoint = ChannelEndpoint()
        val select = RecordingSelect()
        // An open endpoint buffers the element and reports Unit to the select.
        SelectRegisterSend(endpoint, select, "y")
        assertEquals(Unit, select.result)
        assertEquals(listOf("y"), endpoint.buffer)
        // Processing a successful select result returns the endpoint itself.
        assertSame(endpoint, ProcessResultSelectSend(endpoint, null, select.result))

        val prev = ChannelSegment(1, null, endpoint, 0)
        // The new segment links back to prev and shares its channel.
        val next = CreateSegment(2L, prev) as ChannelSegment
        assertEquals(2L, next.id)
        assertSame(prev, next.prev)
        assertSame(endpoint, next.channel)
    }

    @Test
    fun closedChannelFailsEverySend() = runBlocking<Unit> {
        val cause = IllegalStateException("gone")
        val channel = Channel<Any?>(1).apply { close(cause) }
        val result = SendSuspend(channel, "x").invoke(this)
        // Sending into a closed channel reports closed and carries the close cause.
        assertTrue(result.isClosed)
        assertEquals("gone", result.exceptionOrNull()?.message)

        val endpoint = ChannelEndpoint().apply { close() }
        val select = RecordingSelect()
        SelectRegisterSend(endpoint, select, "y")
        // A closed endpoint reports CLOSED, buffers nothing, and throws ClosedSendChannelException
        // when no cause was given.
        assertSame(ChannelDefaults.CLOSED, select.result)
        assertTrue(endpoint.buffer.isEmpty())
        assertThrows(ClosedSendChannelException::class.java) { ProcessResultSelectSend(endpoint, null, select.result) }
        endpoint.close(cause)
        // With a cause, processing rethrows that exact instance.
        assertSame(cause, assertThrows(IllegalStateException::class.java) { ProcessResultSelectSend(endpoint, null, ChannelDefaults.CLOSED) })
        // A prev with no channel makes segment creation throw.
        assertThrows(NullPointerException::class.java) { CreateSegment(2L, ChannelSegment(1, null, null, 0)) }
    }
}
