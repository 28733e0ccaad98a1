/*
 * Wraps a success flag with a single progress record, which may be null.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WatchProgressResponseDto(
    @SerializedName("success") val success: Boolean,
    @SerializedName("progress") val progress: WatchProgressDto?
)
