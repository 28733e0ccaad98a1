/*
 * Sorts stream HTTP failures for the player. isCertificateError tells a failed TLS certificate
 * check anywhere in an error's cause chain. classify recognises the refusal that the player keeps
 * as its error cause with a retry: HTTP 451, a stream withheld for the viewer's region, which a
 * retry can pass once the connection changes (for example through the VPN).
 */
package app.errors

import app.account.HttpErrorInfo
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

object HttpErrors {
    fun classify(statusCode: Int, body: String?): HttpErrorInfo? =
        if (statusCode == 451) HttpErrorInfo() else null

    fun isCertificateError(error: Throwable): Boolean =
        generateSequence(error) { it.cause }.any {
            it is CertificateException || it is CertPathValidatorException ||
                it is SSLPeerUnverifiedException || it is SSLHandshakeException
        }
}
