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
)
