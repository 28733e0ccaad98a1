package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of series/{id} and series/by-content/{id}: the series, its content row and its seasons. */
data class SeriesDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("content") val content: SeriesContentDto? = null,
    @SerializedName("total_seasons") val totalSeasons: Int = 0,
    @SerializedName("seasons") val seasons: List<SeasonDto>? = null,
    @SerializedName("backdrop_url") val backdropUrl: String? = null,
    @SerializedName("created_at") val createdAt: String = ""
)

/** The content row a series hangs on. */
data class SeriesContentDto(
    @SerializedName("id") val id: Int,
    @SerializedName("category_id") val categoryId: Int = 0,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("backdrop_url") val backdropUrl: String? = null,
    @SerializedName("tmdb_id") val tmdbId: Int? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("created_at") val createdAt: String = ""
)
