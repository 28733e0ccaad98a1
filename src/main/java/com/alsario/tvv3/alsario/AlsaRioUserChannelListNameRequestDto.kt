/*
 * Request body carrying one required name, serialized under the JSON key name.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUserChannelListNameRequestDto(
    @param:Json(name = "name")
    val name: String,
)
