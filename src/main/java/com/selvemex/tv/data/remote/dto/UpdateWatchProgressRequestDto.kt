/*
 * Request body reporting watch progress for one content item: progress as a float and duration as
 * a long.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateWatchProgressRequestDto(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("progress") val progress: Float,
    @SerializedName("duration") val duration: Long
)
