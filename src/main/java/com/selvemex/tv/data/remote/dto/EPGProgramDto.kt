/*
 * Holds one program guide entry parsed from JSON, with snake_case keys mapped to properties; the
 * start and end times stay as unparsed strings.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EPGProgramDto(
    @SerializedName("channel_id") val channelId: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("category") val category: String?
)
