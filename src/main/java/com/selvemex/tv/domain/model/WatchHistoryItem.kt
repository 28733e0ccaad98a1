package com.selvemex.tv.domain.model

/**
 * Watch history item
 */
data class WatchHistoryItem(
    val contentId: String,
    val episodeId: String? = null,
    val content: ContentItem,
    val watchedAt: String,
    val progress: Float,
    val duration: Long,
    val episodeTitle: String? = null,
    val seriesTitle: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null
)
