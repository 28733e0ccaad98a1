/*
 * Describes one hero banner entry read from JSON. It requires an id, kind and title, and may also
 * carry display text, an image, a destination given as a name, type, numeric id or URL, and two
 * access flags.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent optional keys fall back to null, and absent flags fall back to false.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioHeroBannerItemDto(
    @Json(name = "id") val id: String,
    @Json(name = "kind") val kind: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "destination") val destination: String? = null,
    @Json(name = "destination_type") val destinationType: String? = null,
    @Json(name = "destination_id") val destinationId: Long? = null,
    @Json(name = "destination_url") val destinationUrl: String? = null,
    @Json(name = "premium_locked") val premiumLocked: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false,
)
