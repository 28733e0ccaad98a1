/*
 * Holds a favorite record that AlsaRioFavoriteDtoJsonAdapter decodes; only createdAt may be absent
 * from the JSON, in which case it defaults to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoriteDto(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "content_type") val contentType: String,
    @Json(name = "content_id") val contentId: String,
    @Json(name = "created_at") val createdAt: String? = null
)
