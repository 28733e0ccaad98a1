/*
 * Immutable record of one active connection, with each property tagged with a snake_case name
 * through AlternateNames and given a default, so an absent value becomes 0, false or null.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

data class ActiveConnection(
    @field:AlternateNames("lease_id")
    val leaseId: Long = 0,

    @field:AlternateNames("label")
    val label: String? = null,

    @field:AlternateNames("platform")
    val platform: String? = null,

    @field:AlternateNames("country")
    val country: String? = null,

    @field:AlternateNames("since")
    val since: String? = null,

    @field:AlternateNames("current")
    val current: Boolean = false,

    @field:AlternateNames("content_title")
    val contentTitle: String? = null
)
