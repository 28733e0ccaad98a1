/*
 * Holds subscription state read from JSON: plan name, active flag, optional expiry text and
 * feature names.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SubscriptionInfoDto(
    @SerializedName("plan") val plan: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("expiresAt") val expiresAt: String?,
    @SerializedName("features") val features: List<String>
)
