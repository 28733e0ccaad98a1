/*
 * Holds one content entry from a category listing as parsed by Gson, and derives a category id and
 * an app content type from its nested category, which may be absent.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CategoryContentItemDto(
    @SerializedName("id") val id: Long,
    @SerializedName("category") val category: CategoryDto?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("poster_url") val posterUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName(value = "backdrop_url", alternate = ["backdropUrl"]) val backdropUrl: String?,
    @SerializedName("stream_url") val streamUrl: String?,
    @SerializedName("tmdb_id") val tmdbId: Long?,
    @SerializedName("year") val year: Int?,
    @SerializedName("created_at") val createdAt: String,
) {
    /**
     * A missing category yields 0L.
     */
    val categoryId: Long
        get() = category?.id ?: 0L

    // Maps the category's type to the app's content type name.
    val contentType: String?
        get() = when (category?.categoryType?.lowercase()) {
            "vod" -> "movie"
            "series" -> "series"
            "tv" -> "live_tv"
            else -> null
        }
}
