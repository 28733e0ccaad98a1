/*
 * Carries one required session token read from the session_token key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecureSessionTokenDto(
    @Json(name = "session_token") val sessionToken: String,
)
