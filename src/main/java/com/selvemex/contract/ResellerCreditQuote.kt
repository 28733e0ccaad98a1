/*
 * Holds a reseller's priced quote as Gson maps it from snake_case JSON keys; device and month
 * counts are integers, while every money and discount figure stays a nullable string, so no
 * numeric parsing or rounding happens here.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and JSON that omits
 * max_devices or duration_months leaves them at zero.
 */
data class ResellerCreditQuote(
    @field:SerializedName("max_devices") val maxDevices: Int = 0,
    @field:SerializedName("duration_months") val durationMonths: Int = 0,
    @field:SerializedName("subscription_type") val subscriptionType: String? = null,
    @field:SerializedName("monthly_cost") val monthlyCost: String? = null,
    @field:SerializedName("base_cost") val baseCost: String? = null,
    @field:SerializedName("discount_type") val discountType: String? = null,
    @field:SerializedName("discount_value") val discountValue: String? = null,
    @field:SerializedName("discount_amount") val discountAmount: String? = null,
    @field:SerializedName("total_cost") val totalCost: String? = null,
    @field:SerializedName("tier") val tier: String? = null,
    @field:SerializedName("max_profiles") val maxProfiles: Int? = null,
    @field:SerializedName("offline_downloads") val offlineDownloads: Boolean? = null,
    @field:SerializedName("feature_monthly_cost") val featureMonthlyCost: String? = null
)
