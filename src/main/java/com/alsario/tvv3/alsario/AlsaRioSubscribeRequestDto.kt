/*
 * Serialized request object carrying a package id and optional payment provider, device count and
 * months, each defaulting to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSubscribeRequestDto(
    @Json(name = "package_id") val packageId: Long,
    @Json(name = "payment_provider") val paymentProvider: String? = null,
    @Json(name = "device_count") val deviceCount: Int? = null,
    @Json(name = "months") val months: Int? = null
)
