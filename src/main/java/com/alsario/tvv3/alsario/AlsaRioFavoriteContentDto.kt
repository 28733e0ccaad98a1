/*
 * Describes a content entry with a favorited_at string. Only id and title lack defaults, so every
 * other field falls back to null when its key is missing, and the @Json names map the snake_case
 * keys onto the properties.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoriteContentDto(
  @Json(name = "id") val id: Long,
  @Json(name = "category_id") val categoryId: Long? = null,
  @Json(name = "title") val title: String,
  @Json(name = "description") val description: String? = null,
  @Json(name = "poster_url") val posterUrl: String? = null,
  @Json(name = "image_url") val imageUrl: String? = null,
  @Json(name = "backdrop_url") val backdropUrl: String? = null,
  @Json(name = "tmdb_id") val tmdbId: Long? = null,
  @Json(name = "year") val year: Long? = null,
  @Json(name = "content_type") val contentType: String? = null,
  @Json(name = "favorited_at") val favoritedAt: String? = null,
)
