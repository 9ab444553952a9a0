package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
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

    // As in OkHttp, the platform is found before any adapter runs (ConscryptPlatform first breaks
    // Platform's static init when Conscrypt is the first security provider, as Robolectric leaves it).
    init {
        Platform.get()
    }

    // Each adapter's foreign socket comes from the other provider: after Robolectric has put
    // Conscrypt first, SunJSSE sockets fail in this JVM.
    private fun socket(provider: Provider) =
        SSLContext.getInstance("TLS", provider).apply { init(null, null, null) }.socketFactory.createSocket() as SSLSocket

    @Test
    fun conscryptSetsAlpn() {
        val adapter = ConscryptSocketAdapter()
        val s = socket(Conscrypt.newProvider())
        assertTrue(adapter.isSupported())
        assertTrue(adapter.matchesSocket(s))
        // The shared instance claims the same sockets as a new adapter.
        assertTrue(ConscryptSocketAdapter.instance.matchesSocket(s))
        adapter.configureTlsExtensions(s, null, protocols)
        // Protocols are set in the order given, under their ALPN names.
        assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(s))
        // No handshake has run, so no protocol has been selected yet.
        assertNull(adapter.getSelectedProtocol(s))
        // A BouncyCastle socket is not Conscrypt's, so the adapter neither claims it nor reads a
        // protocol from it.
        val other = socket(BouncyCastleJsseProvider(BouncyCastleProvider()))
        assertFalse(adapter.matchesSocket(other))
        assertNull(adapter.getSelectedProtocol(other))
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
        val other = socket(Conscrypt.newProvider())
        // A socket from the other provider is left as it was: no exception, and no ALPN protocols
        // set.
        adapter.configureTlsExtensions(other, null, protocols)
        assertArrayEquals(arrayOf<String>(), Conscrypt.getApplicationProtocols(other))
        assertFalse(BouncyCastleSocketAdapter.instance.matchesSocket(other))
    }
}
