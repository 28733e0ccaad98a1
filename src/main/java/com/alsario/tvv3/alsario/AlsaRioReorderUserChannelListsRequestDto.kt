/*
 * Request body carrying a list of IDs under the list_ids key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioReorderUserChannelListsRequestDto(
    @Json(name = "list_ids")
    val listIds: List<Long>,
)
