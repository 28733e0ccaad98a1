/*
 * Holds one required string, read and written as the JSON field "theme_key".
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSetProfileThemeRequestDto(
    @Json(name = "theme_key")
    val themeKey: String,
)
