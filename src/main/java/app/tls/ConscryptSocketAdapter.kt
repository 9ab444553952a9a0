package app.tls

import okhttp3.Protocol
import platform.ConscryptCheck
import platform.PlatformCompanion
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * Adapter for Conscrypt sockets, using the static Conscrypt helpers in place of SSLParameters.
 */
class ConscryptSocketAdapter : SocketAdapter {
    companion object {
        @JvmField
        val companion = PlatformCompanion(7, 0)
        @JvmField
        val instance = ConscryptSupport()
    }
    override fun isSupported(socket: SSLSocket)
            = Conscrypt.isConscrypt(socket)
    override fun getApplicationProtocol(socket: SSLSocket)
            = if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket) else null
    override fun isAvailable()
            = ConscryptCheck.isSupported
    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupported(socket)) {
            // Session tickets are turned on with the ALPN list so that resumed handshakes can skip
            // a full exchange.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, PlatformCompanion.alpnProtocolNames(protocols).toTypedArray())
        }
    }
}
