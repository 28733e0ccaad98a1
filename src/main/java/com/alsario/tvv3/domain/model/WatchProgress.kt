/*
 * Where the user is in one title or episode: identity and artwork, the video and episode
 * position, time watched and total duration in milliseconds, and when it was last watched.
 */
package com.alsario.tvv3.domain.model

data class WatchProgress(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String? = null,
    val backdrop: String? = null,
    val logo: String? = null,
    val videoId: String,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeTitle: String? = null,
    val position: Long = 0L,
    val duration: Long = 0L,
    val lastWatched: Long = 0L,
    val addonBaseUrl: String? = null,
    val completionPercent: Float? = null,
    val isPlaceholder: Boolean = false,
    val source: String? = null
) {
    /** The stored completion, else position over duration; null when neither is known. */
    val progressPercent: Float?
        get() = completionPercent ?: if (duration > 0L) position * 100f / duration else null

    /** Finished once 95 % is watched, the mark the backend uses. */
    fun isCompleted(): Boolean = (progressPercent ?: 0f) >= 95f

    fun isInProgress(): Boolean = !isCompleted() && (position > 0L || (progressPercent ?: 0f) > 0f)
}
