/*
 * Holds a progress listing reply; an absent success or items key yields false or an empty list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioProgressListResponseDto(
  @param:Json(name = "success") val success: Boolean = false,
  @param:Json(name = "items") val items: List<AlsaRioProgressItemDto> = emptyList(),
)
