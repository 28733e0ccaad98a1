/*
 * Records which features a reseller holds, read by Gson from snake_case JSON keys.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName

/**
 * An absent features or available key leaves that list null, not empty.
 */
data class ResellerFeatureGrant(
    @field:SerializedName("reseller_id") val resellerId: Long = 0L,
    @field:SerializedName("restricted") val restricted: Boolean = false,
    @field:SerializedName("features") val features: List<String>? = null,
    @field:SerializedName("available") val available: List<String>? = null
)
