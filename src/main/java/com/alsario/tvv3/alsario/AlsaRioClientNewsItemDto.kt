/*
 * A single news entry decoded from JSON: id, category and title must be present, while body,
 * publication time, image link and read flag have defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioClientNewsItemDto(
    @Json(name = "id") val id: Long,
    @Json(name = "category") val category: String,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String? = null,
    @Json(name = "published_at") val publishedAt: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "is_read") val isRead: Boolean = false,
)
