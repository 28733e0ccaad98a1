/*
 * Playback hints attached to a stream: whether it can be played directly, its binge group, the
 * countries it is limited to, the headers to send with it and its file name.
 */
package com.alsario.tvv3.domain.model

data class StreamBehaviorHints(
    val notWebReady: Boolean = false,
    val bingeGroup: String? = null,
    val countryWhitelist: List<String>? = null,
    val proxyHeaders: ProxyHeaders? = null,
    /** The stream's file name, when its source names one (a download's MIME type is guessed from it). */
    val filename: String? = null,
    /** The file's hash and size in bytes, which subtitle addons match on. */
    val videoHash: String? = null,
    val videoSize: Long? = null
)
