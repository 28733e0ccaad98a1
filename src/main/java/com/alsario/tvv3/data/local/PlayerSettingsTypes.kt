/*
 * The option types of PlayerSettings, stored in preferences by constant name: which player to use,
 * the internal engine, the libass subtitle render path, buffering, mpv hardware decoding, display
 * frame-rate matching, stream auto-play mode and source, the next-episode threshold mode, how
 * subtitles are grouped and which addon subtitles are loaded at startup.
 */
package com.alsario.tvv3.data.local

enum class PlayerInternalMode {
    INTERNAL,
    EXTERNAL
}

enum class PlayerEngine {
    EXOPLAYER,
    MVP_PLAYER
}

/**
 * Render paths of the libass (ASS/SSA) subtitle renderer. The settings rows and their handlers name
 * it AspectMode (PlayerSettingsStore keeps it under aspectModeKey); LibassRenderType is the same type.
 */
enum class AspectMode {
    CUE,
    EFFECTS_CANVAS,
    EFFECTS_OPEN_GL,
    OVERLAY_CANVAS,
    OVERLAY_OPEN_GL
}

typealias LibassRenderType = AspectMode

/** ExoPlayer load-control values, in milliseconds and bytes (0 = player default). */
data class CacheSettings(
    val bufferMinMs: Int = 50000,
    val bufferMaxMs: Int = 50000,
    val prioritizeTimeOverSizeThresholds: Boolean = false,
    val bufferForPlaybackMs: Int = 2500,
    val bufferForPlaybackAfterRebufferMs: Int = 5000,
    val targetBufferBytes: Int = 0,
    val backBufferMs: Int = 0
)

enum class HardwareDecodeMode {
    AUTO_SAFE,
    HARDWARE_DIRECT,
    HARDWARE_COPY,
    LEGACY_DIRECT_COPY,
    DISABLED
}

/** When the display refresh rate is matched to the video: never, at start, or at start and stop. */
enum class SubtitleMode {
    OFF,
    START,
    START_STOP
}

/** Stream auto-play: let the user pick, take the first stream, or take the first regex match. */
enum class StreamQuality {
    MANUAL,
    FIRST_STREAM,
    REGEX_MATCH
}

/** Which sources auto-play considers: all of them or only the selected addons. */
enum class EpisodeClickHandler {
    ALL_SOURCES,
    SELECTED_ADDONS
}

enum class NextEpisodeThresholdMode {
    PERCENTAGE,
    SECONDS_BEFORE_END
}

enum class SubtitleLanguageMode {
    NONE,
    BY_LANGUAGE,
    BY_ADDON
}

/** Which addon subtitles are fetched when playback starts. */
enum class ApkDownloader {
    FAST_STARTUP,
    PREFERRED_ONLY,
    ALL_SUBTITLES
}
