package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * total_episodes maps to episodeCount here. Because every field has a default, Gson builds the
 * season through its no-argument constructor, so absent episodes read as an empty list.
 */
data class SeasonDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("series_id") val seriesId: Long? = null,
    @SerializedName("season_number") val seasonNumber: Int = 0,
    @SerializedName("total_episodes") val episodeCount: Int? = null,
    @SerializedName("episodes") val episodes: List<EpisodeDto> = emptyList(),
    @SerializedName("created_at") val createdAt: String? = null
)
