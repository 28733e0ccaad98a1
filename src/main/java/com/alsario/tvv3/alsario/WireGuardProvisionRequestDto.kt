/*
 * Request body carrying an optional public key and session token as public_key and session_token.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WireGuardProvisionRequestDto(
    @Json(name = "public_key") val publicKey: String? = null,
    @Json(name = "session_token") val sessionToken: String? = null,
)
