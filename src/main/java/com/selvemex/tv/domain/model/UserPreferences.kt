package com.selvemex.tv.domain.model

/** Preferencias de reproducción e interfaz del usuario. */
data class UserPreferences(
    val videoQuality: String,
    val autoplay: Boolean,
    val subtitles: Boolean,
    val language: String,
    val theme: String,
    val gridSize: String,
    val playerType: String,
    val hwdecMode: String,
    val quality: VideoQuality = VideoQuality.AUTO
) {
    /**
     * Unset fields fall back to Spanish, autoplay on, AUTO quality, subtitles off; the string
     * fields take the stored defaults.
     */
    constructor(
        language: String = "es",
        autoplay: Boolean = true,
        quality: VideoQuality = VideoQuality.AUTO,
        subtitles: Boolean = false
    ) : this(quality.name, autoplay, subtitles, language, "dark", "medium", "auto", "auto-safe", quality)
}
