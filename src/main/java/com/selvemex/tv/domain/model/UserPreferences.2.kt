package com.selvemex.tv.domain.model

/**
 * Unset fields fall back to Spanish, autoplay on, AUTO quality, subtitles off.
 */
data class UserPreferences(
    val language: String = "es",
    val autoplay: Boolean = true,
    val quality: VideoQuality = VideoQuality.AUTO,
    val subtitles: Boolean = false
)
