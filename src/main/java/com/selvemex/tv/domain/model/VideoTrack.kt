/*
 * Holds one video track's renderer, group and track indices with its format data, and derives a
 * bitrate in Mbps, a "WxH" string, a quality label and quality flags.
 */
package com.selvemex.tv.domain.model

/**
 * Represents a video track with quality and metadata information.
 */
data class VideoTrack(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val frameRate: Float,
    val mimeType: String,
    val label: String,
    val isSelected: Boolean = false
) {
    /**
     * Divides by 2^20, so 5,242,880 bps gives 5.0.
     */
    val bitrateMbps: Double
        get() = bitrate.toDouble() / 1_048_576

    val resolution: String
        get() = "${width}x${height}"

    val displayName: String
        get() = label.ifBlank {
            // Used only when the label is blank; both dimensions must reach a tier, so 1920x800
            // falls through to "720p HD".
            when {
                width >= 3840 && height >= 2160 -> "4K UHD"
                width >= 1920 && height >= 1080 -> "1080p FHD"
                width >= 1280 && height >= 720 -> "720p HD"
                width >= 854 && height >= 480 -> "480p"
                width >= 640 && height >= 360 -> "360p"
                else -> resolution
            }
        }

    val isHighQuality: Boolean
        get() = width >= 1280 && height >= 720

    val isUltraHighQuality: Boolean
        get() = width >= 1920 && height >= 1080
}
