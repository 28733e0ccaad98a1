/*
 * Holds one selectable app language: code and label are required, and sort_order falls back to 0
 * when omitted.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioPublicAppLanguageDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "sort_order")
    val sortOrder: Int = 0,
)
