/*
 * Carries one episode's details parsed from JSON. It links the episode to its series and season
 * both by id and by season and episode number, and adds a watched flag and watch progress.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * When this is built in Kotlin code without isWatched and watchProgress, they default to false and
 * zero.
 */
data class EpisodeDetailsDto(
    @SerializedName("id") val id: Long,
    @SerializedName("series_id") val seriesId: Long,
    @SerializedName("season_id") val seasonId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("episode_number") val episodeNumber: Int,
    @SerializedName("season_number") val seasonNumber: Int,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("air_date") val airDate: String?,
    @SerializedName("is_watched") val isWatched: Boolean = false,
    @SerializedName("watch_progress") val watchProgress: Long = 0,
    @SerializedName("created_at") val createdAt: String
)
