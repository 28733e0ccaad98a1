package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * مدل داده برای یک قسمت (اپیزود).
 */
data class EpisodeDto(
    @SerializedName("id") val id: Long,
    @SerializedName("season_id") val seasonId: Long?,
    @SerializedName("episode_number") val episodeNumber: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("stream_url") val streamUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("tmdb_id") val tmdbId: Long?,
    @SerializedName("air_date") val airDate: String?,
    @SerializedName("created_at") val createdAt: String?
)
