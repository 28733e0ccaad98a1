/*
 * A watched/unwatched change made offline, kept until it is pushed to the server.
 */
package com.alsario.tvv3.domain.model

data class WatchedPendingOp(
    val contentId: String,
    val contentType: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val videoId: String? = null,
    val watched: Boolean,
    val timestamp: Long
)
