/*
 * Holds a login reply in which every field is optional. Three of the values may arrive under two
 * spellings, and each spelling is kept in its own property: "refresh_token" fills refreshToken
 * while "refreshToken" fills refreshTokenAlt, and the expiry and the user agent work the same way.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioLoginResponseDto(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "user") val user: AlsaRioUserDto? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "refreshToken") val refreshTokenAlt: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null,
    @Json(name = "expiresIn") val expiresInAlt: Long? = null,
    @Json(name = "user_agent") val userAgent: String? = null,
    @Json(name = "userAgent") val userAgentAlt: String? = null,
)
