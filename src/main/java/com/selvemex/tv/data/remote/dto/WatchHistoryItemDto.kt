package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One row of user/history. */
data class WatchHistoryItemDto(
    @SerializedName("content_id") val contentId: Long? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("content_title") val contentTitle: String? = null,
    @SerializedName("episode_title") val episodeTitle: String? = null,
    @SerializedName("series_title") val seriesTitle: String? = null,
    @SerializedName("start_timestamp") val startTimestamp: String? = null
)
