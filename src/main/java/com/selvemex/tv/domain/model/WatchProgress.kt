package com.selvemex.tv.domain.model

/**
 * Watch progress for tracking viewing position
 */
data class WatchProgress(
    val contentId: String,
    val episodeId: String? = null,
    val progress: Float,
    val duration: Long,
    val lastWatched: String,
    val position: Long = 0
)
