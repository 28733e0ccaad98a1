/*
 * Carries a language code and its map of text strings; the map defaults to empty when the JSON
 * omits it.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAppTextBundleDto(
    @Json(name = "language") val language: String,
    @Json(name = "texts")    val texts: Map<String, String> = emptyMap()
)
