/*
 * Holds whether a kiosk PIN is configured, false when the field is absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioKioskPinStatusDto(
    @Json(name = "configured") val configured: Boolean = false,
)
