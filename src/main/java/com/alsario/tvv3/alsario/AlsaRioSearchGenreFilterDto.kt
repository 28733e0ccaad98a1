/*
 * Genre filter entry that pairs an id with a display name; both are required.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSearchGenreFilterDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
)
