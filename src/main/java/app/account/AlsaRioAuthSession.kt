/*
 * Session data whose fields default to null or zero, with flags and a display name computed on
 * each read.
 */
package app.account

data class AlsaRioAuthSession(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiryTimeMs: Long = 0L,
    val userId: Long? = null,
    val username: String? = null,
    val email: String? = null,
    val contentSource: String? = null,
    val xuiUrl: String? = null,
    val userAgent: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val deviceToken: String? = null,
) {
    val hasAccessToken: Boolean
        get() = !accessToken.isNullOrBlank()

    /**
     * A device token counts only alongside a non-blank access token.
     */
    val hasDeviceToken: Boolean
        get() = hasAccessToken && !deviceToken.isNullOrBlank()

    /**
     * Matches xui in any letter case, and a null source yields false.
     */
    val isXuiSource: Boolean
        get() = contentSource.equals("xui", ignoreCase = true)

    /**
     * Falls back from a non-blank email to a non-blank username, then to a fixed label.
     */
    val displayName: String
        get() = email?.takeIf { !it.isBlank() }
            ?: username?.takeIf { !it.isBlank() }
            ?: "SelveMex account"
}
