/*
 * Describes one avatar choice with a required id, display name, image URL and category; sortOrder
 * defaults to 0, and bgColor may be null or omitted.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAvatarDto(
    @Json(name = "id")           val id:          String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "image_url")    val imageUrl:    String,
    @Json(name = "category")     val category:    String,
    @Json(name = "sort_order")   val sortOrder:   Int    = 0,
    @Json(name = "bg_color")     val bgColor:     String? = null
)
