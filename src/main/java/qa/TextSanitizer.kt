/*
 * Cleans free text before it goes into a crash report that leaves the device: credentials and
 * personal data that exception messages and traces can carry (bearer tokens, JSON web tokens,
 * e-mail addresses, secret query parameters) are masked, and control characters other than line
 * breaks and tabs are dropped.
 */
package qa

object TextSanitizer {
    private val bearer = Regex("(?i)(bearer\\s+)[A-Za-z0-9._~+/=-]+")
    private val jwt = Regex("eyJ[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]*")
    private val email = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    private val secretParam =
        Regex("(?i)([?&](?:token|access_token|refresh_token|password|pass|key|api_key|apikey|signature|sig)=)[^&\\s]+")
    private val control = Regex("[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F\\u007F]")

    fun sanitize(text: String): String =
        text
            .replace(control, "")
            .replace(bearer, "$1<redacted>")
            .replace(jwt, "<redacted>")
            .replace(secretParam, "$1<redacted>")
            .replace(email, "<email>")
}
