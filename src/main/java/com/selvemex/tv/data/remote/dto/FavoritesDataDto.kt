package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Favorites bucketed by content type:
 *
 * ```
 * { "movies": ["uuid"], "series": [], "channels": [],
 *   "music_tracks": [], "music_albums": [], "music_artists": [] }
 * ```
 */
data class FavoritesDataDto(
    @SerializedName("movies") val movies: List<String> = emptyList(),
    @SerializedName("series") val series: List<String> = emptyList(),
    @SerializedName("channels") val channels: List<String> = emptyList(),
    @SerializedName("music_tracks") val musicTracks: List<String> = emptyList(),
    @SerializedName("music_albums") val musicAlbums: List<String> = emptyList(),
    @SerializedName("music_artists") val musicArtists: List<String> = emptyList()
) {
    /** Flattens every bucket into typed pairs. */
    fun typedIds(): List<TypedFavoriteIdDto> = buildList {
        // Output order is fixed: movies, series, channels, tracks, albums, artists. Type tags are
        // singular while JSON keys are plural. Duplicate ids are kept. Because every field has a
        // default, a missing bucket key yields an empty list rather than failing.
        movies.forEach { add(TypedFavoriteIdDto("movie", it)) }
        series.forEach { add(TypedFavoriteIdDto("series", it)) }
        channels.forEach { add(TypedFavoriteIdDto("channel", it)) }
        musicTracks.forEach { add(TypedFavoriteIdDto("music_track", it)) }
        musicAlbums.forEach { add(TypedFavoriteIdDto("music_album", it)) }
        musicArtists.forEach { add(TypedFavoriteIdDto("music_artist", it)) }
    }

    /** Convenience: just the content id strings across every bucket. */
    fun allIds(): List<String> = typedIds().map { it.contentId }
}
