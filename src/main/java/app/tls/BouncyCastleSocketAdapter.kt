package app.tls

import okhttp3.Protocol
import platform.BouncyCastleCheck
import platform.PlatformCompanion
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Adapter for BouncyCastle JSSE sockets; it only acts on sockets that are BCSSLSocket.
 */
class BouncyCastleSocketAdapter : SocketAdapter {
    companion object {
        @JvmField
        val companion = PlatformCompanion(5, 0)
        @JvmField
        val instance: BouncyCastleSupport = BouncyCastleSupport()
    }
    override fun isSupported(socket: SSLSocket)
            = socket is BCSSLSocket
    /**
     * The unchecked cast assumes the caller has already confirmed isSupported; a blank or null
     * protocol is turned into null.
     */
    override fun getApplicationProtocol(socket: SSLSocket)
            = (socket as BCSSLSocket).applicationProtocol.takeIf { it != "" && it != null }
    override fun isAvailable()
            = BouncyCastleCheck.instance.isSupported()
    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets from other providers are skipped without any change.
        if (isSupported(socket)) {
            socket as BCSSLSocket
            // The parameters are read, changed and set back, since the ALPN list only takes effect
            // once assigned to the socket.
            val instance = socket.parameters
            instance.applicationProtocols = PlatformCompanion.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = instance
        }
    }
}
