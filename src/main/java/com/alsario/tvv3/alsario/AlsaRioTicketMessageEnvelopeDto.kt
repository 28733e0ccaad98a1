/*
 * Envelope of a posted ticket message: success flag and the stored message.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AlsaRioTicketMessageEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioTicketMessageDto? = null,
)
