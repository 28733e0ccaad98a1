/*
 * Records one content item's watch progress, with lastUpdated defaulting to the creation time in
 * epoch milliseconds.
 */
package com.selvemex.tv.data.local.entity

data class WatchHistoryEntity(
    val contentId: String,
    val watchedAt: String,
    val progress: Float,
    val duration: Long,
    val lastUpdated: Long = System.currentTimeMillis(),
)
