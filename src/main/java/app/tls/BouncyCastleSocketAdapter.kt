/*
 * Lets OkHttp drive Bouncy Castle JSSE sockets. The companion factory claims a socket only when
 * the Bouncy Castle platform is available and the socket is a BCSSLSocket, then builds a fresh
 * adapter for it. The adapter reads back the negotiated ALPN protocol and, before the handshake,
 * writes the offered ALPN names into the socket's parameters.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    companion object {
        @JvmField
        val companion = BouncyCastlePlatform
        @JvmField
        val instance: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = companion.isSupported && sslSocket is BCSSLSocket
            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }
    override fun matchesSocket(socket: SSLSocket)
            = socket is BCSSLSocket
    /**
     * The unchecked cast assumes the caller has already confirmed matchesSocket; a blank or null
     * protocol is turned into null.
     */
    override fun getSelectedProtocol(socket: SSLSocket)
            = (socket as BCSSLSocket).applicationProtocol.takeIf { it != "" && it != null }
    override fun isSupported()
            = BouncyCastlePlatform.isSupported
    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left unchanged without error. The parameters are read,
        // changed and set back so that the new ALPN list reaches the socket.
        if (matchesSocket(socket)) {
            socket as BCSSLSocket
            val parameters = socket.parameters
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = parameters
        }
    }
}
