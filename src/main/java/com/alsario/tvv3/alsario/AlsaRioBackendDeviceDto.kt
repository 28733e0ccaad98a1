/*
 * Holds one backend device record; every field is nullable and defaults to null when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioBackendDeviceDto(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "last_active") val lastActive: String? = null,
)
