/*
 * Pairs one support ticket with its messages; ticket is required, and a missing messages key
 * yields an empty list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTicketDetailDto(
    @Json(name = "ticket") val ticket: AlsaRioSupportTicketDto,
    @Json(name = "messages") val messages: List<AlsaRioTicketMessageDto> = emptyList(),
)
