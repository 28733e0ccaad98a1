/*
 * Holds a direct subscription record; all four properties are nullable and default to null, so
 * partial or empty JSON objects still deserialize.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDirectSubscriptionDto(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "package_id")
    val packageId: Long? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "current_period_end")
    val currentPeriodEnd: String? = null,
)
