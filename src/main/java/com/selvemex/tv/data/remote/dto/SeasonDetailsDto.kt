/*
 * Holds one season's details as Gson reads them from JSON, each property bound to its snake_case
 * key; unlike SeasonDto, it carries no episode list.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, Gson skips the constructor, so a missing total_episodes reads as 0 and a
 * missing created_at as null despite its non-null type.
 */
data class SeasonDetailsDto(
    @SerializedName("id") val id: Long,
    @SerializedName("series_id") val seriesId: Long,
    @SerializedName("season_number") val seasonNumber: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("poster_url") val posterUrl: String?,
    @SerializedName("backdrop_url") val backdropUrl: String?,
    @SerializedName("total_episodes") val totalEpisodes: Int,
    @SerializedName("tmdb_id") val tmdbId: Long?,
    @SerializedName("air_date") val airDate: String?,
    @SerializedName("created_at") val createdAt: String
)
