/*
 * Small error checks the player shares: isSslRelatedError tells a failed TLS handshake or an
 * untrusted certificate anywhere in an error's cause chain; the parse*RequiredError checks tell the
 * backend's PIN, premium and purchase refusals of a stream (HTTP status and JSON body) apart.
 */
package app.compat

import app.http.parseAccountErrorKind
import java.security.cert.CertificateException
import javax.net.ssl.SSLException

object CommonUtils {
    @JvmStatic
    fun isSslRelatedError(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any { it is SSLException || it is CertificateException }

    /** The code of a 403 answer asking for the profile's PIN (PIN_REQUIRED), else null. */
    @JvmStatic
    fun parsePinRequiredError(statusCode: Int, body: String?): String? =
        parseAccountErrorKind(statusCode, body)?.takeIf { statusCode == 403 && it == "PIN_REQUIRED" }

    /** The code of a 403 answer refusing a premium title to a basic tier (PREMIUM_REQUIRED), else null. */
    @JvmStatic
    fun parsePremiumRequiredError(statusCode: Int, body: String?): String? =
        parseAccountErrorKind(statusCode, body)?.takeIf { statusCode == 403 && it == "PREMIUM_REQUIRED" }

    /** The code of a 403 answer for a paid title not bought (PURCHASE_REQUIRED), else null. */
    @JvmStatic
    fun parsePurchaseRequiredError(statusCode: Int, body: String?): String? =
        parseAccountErrorKind(statusCode, body)?.takeIf { statusCode == 403 && it == "PURCHASE_REQUIRED" }
}
