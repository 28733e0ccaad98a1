/*
 * A title or episode the user has finished, with when it was marked watched (epoch ms).
 */
package com.alsario.tvv3.domain.model

data class WatchedItem(
    val contentId: String,
    val contentType: String,
    val title: String,
    val season: Int? = null,
    val episode: Int? = null,
    val watchedAt: Long
)
