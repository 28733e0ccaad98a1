/*
 * Models one ticket message using the snake_case JSON names. Only id is required; every other
 * field falls back to zero, an empty string, false or null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTicketMessageDto(
    @Json(name = "id") val id: Long,
    @Json(name = "ticket_id") val ticketId: Long = 0,
    @Json(name = "user_id") val userId: Long = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "is_internal") val isInternal: Boolean = false,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "username") val username: String? = null,
    @Json(name = "user_role") val userRole: String? = null,
)
