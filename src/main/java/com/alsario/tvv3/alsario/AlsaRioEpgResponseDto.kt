/*
 * Top-level EPG response; input without a programs key yields an empty list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioEpgResponseDto(
    @Json(name = "programs")
    val programs: List<AlsaRioEpgProgramDto> = emptyList(),
)
