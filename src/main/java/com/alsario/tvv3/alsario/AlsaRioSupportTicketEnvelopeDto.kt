package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps a support ticket response with its success flag.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioSupportTicketEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioSupportTicketDto? = null
)
