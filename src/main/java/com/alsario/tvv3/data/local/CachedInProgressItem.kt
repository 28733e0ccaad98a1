/*
 * Holds one in-progress entry as an immutable record: content details, episode details when
 * present, playback position, duration and last-watched time. An optional progress percent is kept
 * alongside.
 */
package com.alsario.tvv3.data.local

data class CachedInProgressItem(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
    val position: Long,
    val duration: Long,
    val lastWatched: Long,
    val progressPercent: Float?,
    val episodeThumbnail: String?,
    val episodeDescription: String?,
    val episodeImdbRating: Float?,
    val genres: List<String>,
    val releaseInfo: String?,
    val contentLanguage: String?,
)
