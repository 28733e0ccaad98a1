/*
 * Holds a token refresh response whose keys may be spelled in snake_case or camelCase. Each
 * spelling fills its own property, all nullable with null defaults, and resolveAccessToken picks
 * an access token from the three candidate fields.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTokenRefreshResponseDto(
    @Json(name = "token") val token: String? = null,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "accessToken") val accessTokenAlt: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "refreshToken") val refreshTokenAlt: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null,
    @Json(name = "expiresIn") val expiresInAlt: Long? = null,
) {
    // First non-blank of token, accessToken and accessTokenAlt, or null.
    fun resolveAccessToken(): String? = token.takeUnless { it.isNullOrBlank() }
        ?: accessToken.takeUnless { it.isNullOrBlank() }
        ?: accessTokenAlt.takeUnless { it.isNullOrBlank() }
}
