/*
 * Holds one featured channel as the JSON carries it. The id, media content id and title are
 * required, while the image, channel number, sort order and the two flags fall back to defaults
 * when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFeaturedChannelDto(
    @Json(name = "id") val id: Long,
    @Json(name = "media_content_id") val mediaContentId: Long,
    @Json(name = "title") val title: String,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "channel_number") val channelNumber: Long? = null,
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "premium_locked") val premiumLocked: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false
)
