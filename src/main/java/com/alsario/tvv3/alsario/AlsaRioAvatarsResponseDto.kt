/*
 * Holds the avatar list response; when success or items is absent, it falls back to false or an
 * empty list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAvatarsResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "items") val items: List<AlsaRioAvatarDto> = emptyList(),
)
