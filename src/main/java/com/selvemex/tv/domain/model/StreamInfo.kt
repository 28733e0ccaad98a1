/*
 * Pairs a stream URL with its quality, format and optional bitrate and resolution.
 */
package com.selvemex.tv.domain.model

data class StreamInfo(
    val url: String,
    val quality: VideoQuality,
    val format: StreamFormat,
    val bitrate: Int? = null,
    val resolution: String? = null
)
