/*
 * Playback hints attached to a stream: whether it can be played directly, its binge group, the
 * countries it is limited to and the headers to send with it.
 */
package com.alsario.tvv3.domain.model

data class StreamBehaviorHints(
    val notWebReady: Boolean = false,
    val bingeGroup: String? = null,
    val countryWhitelist: List<String>? = null,
    val proxyHeaders: ProxyHeaders? = null
)
