/*
 * Describes one profile's lock state. profile_index has no default value, the two PIN flags
 * default to false, and pinLockedUntil defaults to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioProfileLockStateDto(
    @Json(name = "profile_index") val profileIndex: Int,
    @Json(name = "pin_enabled") val pinEnabled: Boolean = false,
    @Json(name = "pin_locked_until") val pinLockedUntil: String? = null,
    @Json(name = "adult_pin_enabled") val adultPinEnabled: Boolean = false
)
