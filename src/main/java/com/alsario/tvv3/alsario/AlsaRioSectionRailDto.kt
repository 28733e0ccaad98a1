/*
 * Holds one content rail parsed from JSON; id and kind are required, while title, genre and items
 * may be absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class AlsaRioSectionRailDto(
  @Json(name = "id") val id: String,
  @Json(name = "kind") val kind: String,
  @Json(name = "title") val title: String? = null,
  @Json(name = "genre") val genre: String? = null,
  @Json(name = "items") val items: List<AlsaRioContentItemDto> = emptyList(),
)
