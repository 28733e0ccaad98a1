/*
 * Holds the tickets read from the JSON data key, or an empty list when that key is absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTicketListDataDto(
    @Json(name = "data") val tickets: List<AlsaRioSupportTicketDto> = emptyList(),
)
