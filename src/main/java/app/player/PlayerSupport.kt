/*
 * What the network speed test (runSpeedTest) asks of the player's support: the URL of a test download
 * of a given size, and the session token sent with it. The backend names no test download, so there
 * is none and the speed test measures against its fallback, the backend; the token is the one the app's
 * requests carry (AuthHeaders).
 */
package app.player

import app.account.AuthHeaders

object PlayerSupport {
    @Suppress("UNUSED_PARAMETER")
    fun downloadUrl(bytes: Long): String? = null

    fun tokenProvider(): String? = AuthHeaders.tokenProvider()
}
