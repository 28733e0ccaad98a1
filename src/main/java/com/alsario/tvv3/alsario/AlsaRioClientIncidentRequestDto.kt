/*
 * Request body for reporting a client incident: a required type string, plus an optional device id
 * and a free-form details map.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioClientIncidentRequestDto(
    @Json(name = "incident_type") val incidentType: String,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "details") val details: Map<String, Any?>? = null,
)
