/*
 * Envelope of the support-ticket unread counter.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AlsaRioTicketUnreadEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioTicketUnreadCountDto? = null,
)

/** Unread replies over all of the user's tickets. */
@JsonClass(generateAdapter = false)
data class AlsaRioTicketUnreadCountDto(
    @Json(name = "total_unread") val totalUnread: Long = 0L,
)
