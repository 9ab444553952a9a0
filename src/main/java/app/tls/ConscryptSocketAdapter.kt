/*
 * Lets OkHttp drive Conscrypt sockets. The companion factory claims a socket only when the
 * Conscrypt platform is available and Conscrypt recognises the socket, then creates an adapter.
 * The adapter enables session tickets, sets the offered ALPN names and reads back the negotiated
 * protocol, all through Conscrypt's static helpers.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
    companion object {
        @JvmField
        val companion = ConscryptPlatform
        @JvmField
        val instance: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = companion.isSupported && Conscrypt.isConscrypt(sslSocket)
            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
    override fun matchesSocket(socket: SSLSocket)
            = Conscrypt.isConscrypt(socket)
    /**
     * The check makes a non-Conscrypt socket yield null instead of failing.
     */
    override fun getSelectedProtocol(socket: SSLSocket)
            = if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    override fun isSupported()
            = ConscryptPlatform.isSupported
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Conscrypt sockets are skipped silently.
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }
}
