/*
 * Language filter entry that pairs a language code with a display name; both are required.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSearchLanguageFilterDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
)
