/*
 * Checks that AndroidSocketAdapter, which is unsupported here, matches no plain JVM SSL socket and
 * reports no selected protocol for it.
 */
package app.tls

import okhttp3.Protocol
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

/** Only the JVM path runs here: no platform (Conscrypt-backed) socket exists under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class AndroidSocketAdapterTest {
    @Test
    fun rejectsNonPlatformSockets() {
        val adapter = AndroidSocketAdapter()
        val socket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        assertFalse(adapter.isSupported())
        assertFalse(adapter.matchesSocket(socket))
        // Asking the adapter to configure a socket it does not match is an IOException, not a
        // silent no-op.
        assertThrows(IOException::class.java) { adapter.configureTlsExtensions(socket, null, listOf(Protocol.HTTP_1_1)) }
        assertNull(adapter.getSelectedProtocol(socket))
    }
}
