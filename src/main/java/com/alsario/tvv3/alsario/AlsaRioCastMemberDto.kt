/*
 * Holds one decoded cast entry: only name is required, while the role and the picture may arrive
 * under either of two key spellings.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCastMemberDto(
    @Json(name = "name") val name: String,
    @Json(name = "character") val character: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "character_name") val characterName: String? = null,
    @Json(name = "profile_image_url") val profileImageUrl: String? = null
)
