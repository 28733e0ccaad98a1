/*
 * Request body that saves the playback position for a content item, with an optional episode and
 * content type, and the position and duration given in seconds.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SaveWatchProgressRequestDto(
    @SerializedName("contentId")
    val contentId: Long,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("episodeId")
    val episodeId: Long? = null,
    @SerializedName("positionSeconds")
    val positionSeconds: Long,
    @SerializedName("durationSeconds")
    val durationSeconds: Long
)
