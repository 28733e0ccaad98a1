/*
 * Bundles single mark-watched requests under "items"; a missing list parses as empty.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioMarkWatchedBatchRequestDto(
    @Json(name = "items") val items: List<AlsaRioMarkWatchedRequestDto> = emptyList()
)
