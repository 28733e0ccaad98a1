/*
 * Holds one category record decoded by a generated Moshi adapter: id and name must be present,
 * while the other fields fall back to null, or to false for is_adult, when their keys are absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCategoryDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "category_type") val categoryType: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "system_key") val systemKey: String? = null,
    @Json(name = "sort_order") val sortOrder: Int? = null,
    @Json(name = "is_system") val isSystem: Boolean? = null,
    @Json(name = "is_adult") val isAdult: Boolean = false,
)
