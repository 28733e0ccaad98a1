package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Subtitle track DTO.
 */
data class SubtitleTrackDto(
    @SerializedName("id") val id: Long,
    @SerializedName("language") val language: String,
    @SerializedName("label") val label: String?,
    @SerializedName("url") val url: String,
    @SerializedName("format") val format: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("is_default") val isDefault: Boolean? = null,
    @SerializedName("version") val version: Long? = null
)
