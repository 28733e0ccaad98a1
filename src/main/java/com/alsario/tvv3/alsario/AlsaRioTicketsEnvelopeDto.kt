/*
 * Envelope of the ticket list: success flag and the page of tickets.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AlsaRioTicketsEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioTicketListDataDto? = null,
)
