package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * total_episodes maps to episodeCount here. episodes is null if absent.
 */
data class SeasonDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("series_id") val seriesId: Long?,
    @SerializedName("season_number") val seasonNumber: Int,
    @SerializedName("total_episodes") val episodeCount: Int?,
    @SerializedName("episodes") val episodes: List<EpisodeDto>,
    @SerializedName("created_at") val createdAt: String?
)
