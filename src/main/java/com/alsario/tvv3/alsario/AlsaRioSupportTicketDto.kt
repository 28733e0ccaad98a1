/*
 * Describes one support ticket as exchanged in JSON, with each property tied to a snake_case key.
 * Only id lacks a default, so a payload must carry it, while any other missing key falls back to
 * an empty string, zero or null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the adapter class named after this type plus
 * JsonAdapter instead of building one by reflection.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioSupportTicketDto(
    @Json(name = "id") val id: Long,
    @Json(name = "ticket_number") val ticketNumber: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "priority") val priority: String = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "category") val category: String = "",
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "updated_at") val updatedAt: String = "",
    @Json(name = "message_count") val messageCount: Int = 0,
    @Json(name = "last_message_at") val lastMessageAt: String? = null,
    @Json(name = "unread_count") val unreadCount: Long? = null
)
