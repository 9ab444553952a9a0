/*
 * Adapts Android's built-in TLS sockets for OkHttp: sockets are recognised through SSLSockets, the
 * negotiated ALPN protocol is read back, and before the handshake session tickets are enabled and
 * the offered ALPN names are set. Support is delegated to Android10SocketAdapter.
 */
package app.tls

import android.net.ssl.SSLSockets
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : SocketAdapter {
    companion object {
        @JvmField
        val companion = Android10SocketAdapter
    }
    override fun matchesSocket(socket: SSLSocket)
            = SSLSockets.isSupportedSocket(socket)
    /**
     * A null or empty protocol means nothing was negotiated, so both become null.
     */
    override fun getSelectedProtocol(socket: SSLSocket)
            = socket.applicationProtocol.takeIf { it != "" && it != null }
    override fun isSupported()
            = companion.isSupported()
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val parameters = socket.sslParameters
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = parameters
        } catch (e: IllegalArgumentException) {
            // Surfaces the platform's IllegalArgumentException as an I/O failure to OkHttp's
            // connection code.
            throw IOException("Android internal error", e)
        }
    }
}
