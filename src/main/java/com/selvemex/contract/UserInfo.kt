package com.selvemex.contract

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/** User account information with its JSON field names. */
data class UserInfo(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("role") val role: UserRole? = null,
    @SerializedName("credits") val credits: String? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("max_devices") @Json(name = "max_devices") val maxDevices: Int = 0,
    @SerializedName("expires_at") @Json(name = "expires_at") val expiresAt: String? = null,
    // Demo user fields
    @SerializedName("daily_demo_limit") @Json(name = "daily_demo_limit") val dailyDemoLimit: Int? = null,
    @SerializedName("demos_created_today") @Json(name = "demos_created_today") val demosCreatedToday: Int? = null,
    @SerializedName("demos_remaining_today") @Json(name = "demos_remaining_today") val demosRemainingToday: Int? = null,
    @SerializedName("is_demo") @Json(name = "is_demo") val isDemo: Boolean? = null,
    @SerializedName("demo_expires_at") @Json(name = "demo_expires_at") val demoExpiresAt: String? = null,
    // Subscription source
    @SerializedName("subscription_source") @Json(name = "subscription_source") val subscriptionSource: String? = null,
    @SerializedName("content_source") @Json(name = "content_source") val contentSource: ContentSource? = null,
    @SerializedName("xui_url") @Json(name = "xui_url") val xuiUrl: String? = null,
    @SerializedName("subscribed_categories") @Json(name = "subscribed_categories") val subscribedCategories: List<Long>? = null
)
