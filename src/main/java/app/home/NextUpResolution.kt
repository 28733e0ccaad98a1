/*
 * Immutable data class pairing an episode's season, number and video id with its airing details
 * and lastWatched value.
 */
package app.home

data class NextUpResolution(
    val season: Int,
    val episode: Int,
    val videoId: String,
    val episodeTitle: String?,
    val released: String?,
    val hasAired: Boolean,
    val airDateLabel: String?,
    val lastWatched: Long,
)
