package app.tls

import android.net.ssl.SSLSockets
import androidx.appcompat.widget.l1_2
import okhttp3.Protocol
import platform.PlatformCompanion
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Socket adapter for the platform SSL sockets, which gets and sets ALPN protocols through the
 * standard SSLParameters API.
 */
class AndroidSocketAdapter : SocketAdapter {
    companion object {
        @JvmField
        val companion = PlatformCompanion(2, 0)
    }
    override fun isSupported(socket: SSLSocket)
            = SSLSockets.isSupportedSocket(socket)
    override fun getApplicationProtocol(socket: SSLSocket)
            = socket.applicationProtocol.takeIf { it != "" && it != null }
    override fun isAvailable()
            = companion.isAvailable()
    /**
     * Setting parameters can throw IllegalArgumentException on some platform builds, so it is
     * rethrown as IOException so callers only handle I/O failures.
     */
    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            l1_2.r(socket)
            // sslParameters hands back a copy, so it has to be written back to the socket for the
            // change to apply.
            val instance = socket.sslParameters
            instance.applicationProtocols = PlatformCompanion.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = instance
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
}
