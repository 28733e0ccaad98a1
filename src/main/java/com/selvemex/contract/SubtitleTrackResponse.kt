/*
 * Holds one subtitle track as immutable data, each property tagged with its snake_case key.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

/**
 * id defaults to 0 and every text field to null.
 */
data class SubtitleTrackResponse(
    @field:AlternateNames("id")
    val id: Long = 0L,
    @field:AlternateNames("language")
    val language: String? = null,
    @field:AlternateNames("label")
    val label: String? = null,
    @field:AlternateNames("url")
    val url: String? = null,
    @field:AlternateNames("source")
    val source: String? = null
)
