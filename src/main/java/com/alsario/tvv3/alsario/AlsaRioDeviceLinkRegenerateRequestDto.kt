/*
 * Carries a request token plus an optional link code and pin, which Moshi serializes under
 * snake_case JSON names.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDeviceLinkRegenerateRequestDto(
    @Json(name = "request_token") val requestToken: String,
    @Json(name = "link_code") val linkCode: String? = null,
    @Json(name = "pin") val pin: String? = null
)
