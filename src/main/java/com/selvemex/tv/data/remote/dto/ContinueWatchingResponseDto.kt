package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of user/continue-watching. */
data class ContinueWatchingResponseDto(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("items") val items: List<ContinueWatchingItemDto> = emptyList()
)

/** One unfinished item with where playback stopped. */
data class ContinueWatchingItemDto(
    @SerializedName("content_id") val contentId: Long = 0,
    @SerializedName("content_type") val contentType: String = "movie",
    @SerializedName("title") val title: String? = null,
    @SerializedName("poster_url") val posterUrl: String? = null,
    @SerializedName("backdrop_url") val backdropUrl: String? = null,
    @SerializedName("episode_id") val episodeId: Long? = null,
    @SerializedName("episode_number") val episodeNumber: Int? = null,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    @SerializedName("episode_title") val episodeTitle: String? = null,
    @SerializedName("series_title") val seriesTitle: String? = null,
    @SerializedName("position_seconds") val positionSeconds: Long = 0,
    @SerializedName("duration_seconds") val durationSeconds: Long = 0,
    @SerializedName("progress_percent") val progressPercent: Double = 0.0,
    @SerializedName("updated_at") val updatedAt: String? = null
)
