/*
 * Describes one subtitle track; language and url are required, while id and label may be omitted.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSubtitleTrackDto(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "language") val language: String,
    @Json(name = "label") val label: String? = null,
    @Json(name = "url") val url: String,
)
