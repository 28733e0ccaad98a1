package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Data model for stream details of a specific episode.
 */
data class EpisodeStreamDto(
    @SerializedName("id") val id: Long,
    @SerializedName("season_id") val seasonId: Long,
    @SerializedName("episode_number") val episodeNumber: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("stream_url") val streamUrl: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("subtitle_url") val subtitleUrl: String? = null,
    @SerializedName("subtitles") val subtitles: List<SubtitleTrackDto>? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("doh_url") val dohUrl: String? = null
)
