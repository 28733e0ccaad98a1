/*
 * Request body that carries one PIN string under the JSON key "pin".
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioVerifyProfilePinRequestDto(
    @Json(name = "pin") val pin: String,
)
