/*
 * Holds the fields of a subscription response, each a nullable string that stays null when absent
 * from the JSON.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSubscribeResponseDto(
    @Json(name = "url") val url: String? = null,
    @Json(name = "session_id") val sessionId: String? = null,
    @Json(name = "payment_provider") val paymentProvider: String? = null,
)
