/*
 * Immutable record of one next-up episode entry with its content metadata, episode details and
 * timestamps; the data class supplies equality and copy.
 */
package com.alsario.tvv3.data.local

/**
 * season and episode are always set, while seedSeason and seedEpisode may be null.
 */
data class CachedNextUpItem(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String,
    val season: Int,
    val episode: Int,
    val episodeTitle: String?,
    val episodeDescription: String?,
    val thumbnail: String?,
    val released: String?,
    val hasAired: Boolean,
    val airDateLabel: String?,
    val lastWatched: Long,
    val imdbRating: Float?,
    val genres: List<String>,
    val releaseInfo: String?,
    val sortTimestamp: Long,
    val releaseTimestamp: Long?,
    val isReleaseAlert: Boolean,
    val isNewSeasonRelease: Boolean,
    val seedSeason: Int?,
    val seedEpisode: Int?,
    val contentLanguage: String?
)
