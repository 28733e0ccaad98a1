/*
 * Carries a trailer reply from JSON: an optional url and optional error text.
 */
package com.alsario.tvv3.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrailerResponse(
    @Json(name = "url") val url: String? = null,
    @Json(name = "error") val error: String? = null,
)
