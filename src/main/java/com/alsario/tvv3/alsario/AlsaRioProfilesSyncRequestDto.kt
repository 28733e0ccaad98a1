/*
 * Wraps a required JSON profiles array of AlsaRioSyncedProfileDto entries in one object.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioProfilesSyncRequestDto(
    @Json(name = "profiles") val profiles: List<AlsaRioSyncedProfileDto>
)
