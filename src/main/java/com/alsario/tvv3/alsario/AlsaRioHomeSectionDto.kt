/*
 * Home section record in which kind and label are required, while id defaults to 0 and categoryId
 * to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioHomeSectionDto(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "kind") val kind: String,
    @Json(name = "label") val label: String,
    @Json(name = "category_id") val categoryId: Long? = null,
)
