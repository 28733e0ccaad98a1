package com.alsario.tvv3.domain.model

/**
 * What the detail screen's primary button plays: the video (with its season and episode for a
 * series), the progress it resumes from when [isResume], and the button's label.
 */
data class NextToWatch(
    val progress: WatchProgress?,
    val isResume: Boolean,
    val videoId: String,
    val season: Int?,
    val episode: Int?,
    val label: String,
) {
    /** The label under the name the hero's play button reads it by. */
    val displayText: String get() = label

    /** The video, season and episode under the names the episode list reads them by. */
    val nextVideoId: String get() = videoId
    val nextSeason: Int? get() = season
    val nextEpisode: Int? get() = episode
}
