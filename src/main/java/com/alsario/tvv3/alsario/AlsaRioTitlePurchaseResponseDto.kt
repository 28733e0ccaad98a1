/*
 * Holds the response to a title purchase request, mapping each snake_case JSON key to a nullable
 * property that defaults to null when the key is absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioTitlePurchaseResponseDto(
    @Json(name = "url") val url: String? = null,
    @Json(name = "session_id") val sessionId: String? = null,
    @Json(name = "payment_provider") val paymentProvider: String? = null,
    @Json(name = "purchase_id") val purchaseId: Any? = null,
    @Json(name = "amount_cents") val amountCents: Int? = null,
    @Json(name = "tax_cents") val taxCents: Int? = null,
    @Json(name = "currency") val currency: String? = null,
)
