/*
 * Holds session parameters read from JSON; session_token is required, while device ID, heartbeat
 * interval and grace period fall back to "", 60 and 180 seconds.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecureSessionDto(
    @Json(name = "session_token")
    val sessionToken: String,
    @Json(name = "device_id")
    val deviceId: String = "",
    @Json(name = "heartbeat_interval_seconds")
    val heartbeatIntervalSeconds: Long = 60,
    @Json(name = "grace_seconds")
    val graceSeconds: Long = 180,
)
