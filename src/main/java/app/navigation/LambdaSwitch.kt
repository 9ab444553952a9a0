package app.navigation

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavigatorState
import okhttp3.Address
import okhttp3.Handshake
import app.http.TlsContext
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/** Zero-argument function whose behaviour is selected by [kind]. */
class LambdaSwitch(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : Lambda<Any>(0),
    Function0<Any> {
    /**
     * Kind 0 returns Unit. Every other kind returns the certificate list from computeCertificates.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val state = second as NavigatorState
                val entry = third as Fragment
                // Every pending transition is marked complete, not only the one for this
                // fragment's entry.
                state.transitionsInProgress.value.forEach { backStackEntry ->
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $backStackEntry due to fragment $entry viewmodel being cleared")
                    }
                    state.markTransitionComplete(backStackEntry)
                }
                Unit
            }
            1 -> computeCertificates()
            else -> computeCertificates()
        }

    /** Certificate chain for the host, passed through the chain cleaner. */
    fun computeCertificates(): List<*> =
        when (kind) {
            // Kind 1 reads first, second and third as TLS context, certificate list and host name.
            // Other kinds read them as TLS context, handshake and request address.
            1 -> {
                val certificateChainCleaner = (first as TlsContext).certificateChainCleaner
                // With no cleaner the chain is used as given. Any element that is not an
                // X509Certificate then throws ClassCastException.
                val cleaned =
                    certificateChainCleaner?.clean(second as List<Certificate>, third as String)
                        ?: (second as List<Certificate>)
                cleaned.map { it as X509Certificate }
            }
            else -> {
                // Kinds other than 1 require a cleaner. A null one throws NullPointerException.
                val certificateChainCleaner = (first as TlsContext).certificateChainCleaner!!
                val peerCertificates = (second as Handshake).peerCertificates
                certificateChainCleaner.clean(peerCertificates, (third as Address).url.host)
            }
        }
}
