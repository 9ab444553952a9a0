/*
 * Checks the certificate-cleaning kinds of LambdaSwitch on a short chain of real trusted roots.
 * Without a cleaner, kind 1 returns the chain unchanged. With a cleaner, the chain goes through
 * clean along with the host, which comes either from a given string (kind 1) or from the address
 * of a handshake (kind 2).
 */
package app.navigation

import app.http.TlsContext
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.internal.tls.CertificateChainCleaner
import org.junit.Assert.*
import org.junit.Test
import java.net.ProxySelector
import java.security.KeyStore
import java.security.cert.Certificate
import javax.net.SocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class LambdaSwitchCertificatesTest {
    /**
     * Three accepted issuers from the JVM's default trust manager give real X509 certificates
     * without building any.
     */
    private val chain: List<Certificate> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>()
        .first().acceptedIssuers.take(3)

    // Keeps the first certificate and records the host it was asked about.
    private val cleaner = object : CertificateChainCleaner() {
        var host: String? = null
        override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
            host = hostname
            return chain.take(1)
        }
    }

    @Test
    fun cleansChainForHost() {
        assertEquals(chain, LambdaSwitch(TlsContext(null), chain, "example.com", 1)())
        assertEquals(chain.take(1), LambdaSwitch(TlsContext(cleaner), chain, "example.com", 1)())
        assertEquals("example.com", cleaner.host)

        val handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, chain, emptyList())
        val address = Address("wallpa.test", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault())
        assertEquals(chain.take(1), LambdaSwitch(TlsContext(cleaner), handshake, address, 2)())
        assertEquals("wallpa.test", cleaner.host)
        // Without a cleaner, kind 2 throws a NullPointerException, whereas kind 1 returns the raw
        // chain. Kind 1 also casts each list element to Certificate.
        assertThrows(NullPointerException::class.java) { LambdaSwitch(TlsContext(null), handshake, address, 2)() }
        assertThrows(ClassCastException::class.java) { LambdaSwitch(TlsContext(null), listOf<Any>("x"), "h", 1)() }
    }
}
