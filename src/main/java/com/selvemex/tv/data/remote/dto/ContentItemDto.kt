package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One catalogue row as the delivery, tv, movies and series endpoints list it. */
data class ContentItemDto(
    @SerializedName("id") val id: Long,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("poster_url") val posterUrl: String? = null,
    @SerializedName("backdrop_url") val backdropUrl: String? = null,
    @SerializedName("tmdb_id") val tmdbId: Int? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("genres") val genres: List<String>? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("category_type") val categoryType: String? = null,
    @SerializedName("channel_category") val channelCategory: String? = null,
    @SerializedName("channel_number") val channelNumber: Int? = null,
    @SerializedName("stream_url") val streamUrl: String? = null,
    @SerializedName("is_live") val isLive: Boolean? = null,
    @SerializedName("drm_keys") val drmKeys: String? = null,
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("user_agent") val userAgent: String? = null,
    @SerializedName("referer") val referer: String? = null,
    @SerializedName("custom_headers") val customHeaders: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("doh_url") val dohUrl: String? = null,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("updated_at") val updatedAt: String? = null
)

/** An event carries its content in the same row shape. */
typealias EventContentDto = ContentItemDto
