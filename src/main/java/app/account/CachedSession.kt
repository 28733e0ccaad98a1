/*
 * Holds a cached access token, user agent and username together with an expiry time in
 * milliseconds.
 */
package app.account

data class CachedSession(
    val accessToken: String?,
    val userAgent: String?,
    val username: String?,
    val expiryTimeMs: Long,
)
