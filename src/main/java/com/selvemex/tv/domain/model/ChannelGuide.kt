package com.selvemex.tv.domain.model

/**
 * currentChannelIndex defaults to 0 and is not range-checked, so an empty channels list has no
 * channel at it.
 */
data class ChannelGuide(
    val channels: List<Channel>,
    val currentChannelIndex: Int = 0,
    val epgTimeRange: Pair<String, String> // Start and end time
)
