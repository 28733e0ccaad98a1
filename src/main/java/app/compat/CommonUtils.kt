/*
 * Small error checks the player shares: isSslRelatedError tells a failed TLS handshake or an
 * untrusted certificate anywhere in an error's cause chain.
 */
package app.compat

import java.security.cert.CertificateException
import javax.net.ssl.SSLException

object CommonUtils {
    @JvmStatic
    fun isSslRelatedError(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any { it is SSLException || it is CertificateException }
}
