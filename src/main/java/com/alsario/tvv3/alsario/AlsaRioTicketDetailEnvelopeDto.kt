/*
 * Wraps a ticket detail response with a success flag; both keys are optional, defaulting to false
 * and a null payload.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTicketDetailEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioTicketDetailDto? = null,
)
