/*
 * Request body naming one item to favorite, sent as content_type and content_id keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAddFavoriteRequestDto(
    @Json(name = "content_type") val contentType: String,
    @Json(name = "content_id") val contentId: String
)
