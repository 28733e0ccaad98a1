/*
 * Wraps a cast lookup result: success defaults to false, and cast stays null when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCastResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "cast") val cast: List<AlsaRioCastMemberDto>? = null
)
