package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAppThemeDto(
    @Json(name = "id")         val id:       Long,
    @Json(name = "key")        val key:      String,
    @Json(name = "label")      val label:    String,
    @Json(name = "min_tier")   val minTier:  String,
    @Json(name = "enabled")    val enabled:  Boolean = true,
    @Json(name = "sort_order") val sortOrder: Int   = 0
)
