/*
 * Describes one series record as it appears in JSON, mapping each snake_case key to a Kotlin
 * property. Only id and title are required. The other fields fall back to null, or to false for
 * the two flags, when their key is absent, and the adapter below turns records of this shape into
 * and out of JSON.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSeriesContentDto(
    @Json(name = "id") val id: Long,
    @Json(name = "category_id") val categoryId: Long? = null,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "tmdb_id") val tmdbId: Long? = null,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "rating") val rating: Float? = null,
    @Json(name = "genres") val genres: List<String>? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "trailer") val trailer: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "premium_locked") val premiumLocked: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false
)
