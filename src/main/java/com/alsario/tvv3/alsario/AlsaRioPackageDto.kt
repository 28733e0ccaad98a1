package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single package entry. Only [id] and [name] are required; every other field falls back to the
 * default declared here when it is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioPackageDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = null,
    /** Price in integer cents (`price_cents`). */
    @Json(name = "price_cents") val priceCents: Long = 0,
    @Json(name = "currency") val currency: String = "USD",
    @Json(name = "billing_mode") val billingMode: String? = null,
    @Json(name = "billing_interval") val billingInterval: String? = null,
    /** Access-window length in days, if any. */
    @Json(name = "duration_days") val durationDays: Int? = null,
    /** Device cap for the package. */
    @Json(name = "max_devices") val maxDevices: Int = 1,
    @Json(name = "device_count") val deviceCount: Int? = null,
    @Json(name = "category_ids") val categoryIds: List<Long>? = null,
    /** Free-form JSON values, decoded as-is. */
    @Json(name = "access_rules") val accessRules: Any? = null,
    @Json(name = "features") val features: Any? = null,
    @Json(name = "subscription_type") val subscriptionType: String? = null,
    @Json(name = "badge_text") val badgeText: String? = null,
    @Json(name = "badge_color") val badgeColor: String? = null,
    @Json(name = "supported_payment_methods") val supportedPaymentMethods: List<String> = emptyList(),
)
