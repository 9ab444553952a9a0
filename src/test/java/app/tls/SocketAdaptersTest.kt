package app.tls

import okhttp3.Protocol
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.*
import org.junit.Test
import java.security.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

/** ALPN on real Conscrypt and BouncyCastle sockets (the Android adapter is in AndroidSocketAdapterTest). */
class SocketAdaptersTest {
    private val protocols = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    private fun socket(provider: Provider?): SSLSocket {
        val context = if (provider == null) SSLContext.getDefault() else SSLContext.getInstance("TLS", provider).apply { init(null, null, null) }
        return context.socketFactory.createSocket() as SSLSocket
    }

    @Test
    fun conscryptSetsAlpn() {
        val adapter = ConscryptSocketAdapter()
        val s = socket(Conscrypt.newProvider())
        assertTrue(adapter.isSupported())
        assertTrue(adapter.matchesSocket(s))
        assertTrue(ConscryptSocketAdapter.instance.matchesSocket(s))
        adapter.configureTlsExtensions(s, null, protocols)
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(s))
        assertNull(adapter.getSelectedProtocol(s))
        val jdk = socket(null)
        assertFalse(adapter.matchesSocket(jdk))
        assertNull(adapter.getSelectedProtocol(jdk))
    }

    @Test
    fun bouncyCastleSetsAlpn() {
        val adapter = BouncyCastleSocketAdapter()
        val s = socket(BouncyCastleJsseProvider(BouncyCastleProvider()))
        assertTrue(adapter.isSupported())
        assertTrue(adapter.matchesSocket(s))
        assertTrue(BouncyCastleSocketAdapter.instance.matchesSocket(s))
        adapter.configureTlsExtensions(s, "example.com", protocols)
        assertArrayEquals(arrayOf("h2", "http/1.1"), s.sslParameters.applicationProtocols)
        assertNull(adapter.getSelectedProtocol(s))
        val jdk = socket(null)
        val before = jdk.sslParameters.applicationProtocols
        adapter.configureTlsExtensions(jdk, null, protocols)
        assertArrayEquals(before, jdk.sslParameters.applicationProtocols)
        assertFalse(BouncyCastleSocketAdapter.instance.matchesSocket(jdk))
    }
}
