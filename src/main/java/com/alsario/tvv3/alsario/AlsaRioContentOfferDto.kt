/*
 * Holds one purchase or rental offer read from JSON; every property is nullable and defaults to
 * null, so missing keys decode without failing.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioContentOfferDto(
    @Json(name = "id") val id: Any? = null,
    @Json(name = "kind") val kind: String? = null,
    @Json(name = "rental_days") val rentalDays: Int? = null,
    @Json(name = "price_cents") val priceCents: Int? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "display_price") val displayPrice: String? = null,
)
