/*
 * Maps a JSON object's required theme_key string to themeKey.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioProfileThemeResponseDto(
    @Json(name = "theme_key") val themeKey: String
)
