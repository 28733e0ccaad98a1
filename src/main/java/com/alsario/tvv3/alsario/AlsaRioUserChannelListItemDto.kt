/*
 * One channel inside a user's personal channel list, ordered by sortOrder.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUserChannelListItemDto(
    @Json(name = "media_content_id") val mediaContentId: Long,
    @Json(name = "title") val title: String,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "sort_order") val sortOrder: Int = 0,
)
