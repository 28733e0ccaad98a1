/*
 * Holds one next-up entry as an immutable value: ids, artwork strings, season and episode numbers,
 * airing state and labels, watch and sort timestamps and optional seed coordinates; only
 * contentLanguage has a default, null.
 */
package app.home

data class NextUpInfo(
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
    val contentLanguage: String? = null,
)
