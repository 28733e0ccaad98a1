/*
 * Request body holding the single required message text of a ticket reply.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCreateTicketMessageRequestDto(
    @Json(name = "message")
    val message: String
)
