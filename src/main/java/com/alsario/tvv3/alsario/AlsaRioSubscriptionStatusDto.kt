/*
 * Wraps an optional direct subscription that is read from the JSON key subscription.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSubscriptionStatusDto(
    @Json(name = "subscription") val subscription: AlsaRioDirectSubscriptionDto? = null,
)
