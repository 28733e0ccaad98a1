/*
 * Describes one device session as exchanged in JSON through Moshi, with snake_case keys bound to
 * properties. deviceId is the only required field, the text fields default to null, and both flags
 * default to false.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSessionDto(
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "device_name")
    val deviceName: String? = null,
    @Json(name = "device_type")
    val deviceType: String? = null,
    @Json(name = "last_active")
    val lastActive: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "is_streaming")
    val isStreaming: Boolean = false,
    @Json(name = "is_current")
    val isCurrent: Boolean = false,
)
