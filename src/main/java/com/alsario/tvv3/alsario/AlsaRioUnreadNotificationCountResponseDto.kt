/*
 * Carries the unread notification count, defaulting to zero when unread_count is absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUnreadNotificationCountResponseDto(
    @Json(name = "unread_count")
    val unreadCount: Long = 0L,
)
