/*
 * Wraps an allowed count, a can_stop flag and a nullable list of ActiveConnection entries; absent
 * fields keep their defaults.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

data class ActiveConnectionsResponse(
    @field:AlternateNames("allowed")
    val allowed: Long = 0,

    @field:AlternateNames("can_stop")
    val canStop: Boolean = false,

    @field:AlternateNames("active")
    val active: List<ActiveConnection>? = null
)
