/*
 * Groups every player preference into one immutable value, covering engine choice, subtitle and
 * audio handling, buffering, display matching, stream auto-play and next-episode thresholds.
 * Because it is a data class, a changed setting is produced with copy(), and two snapshots are
 * equal only when all fields match, so observers can skip updates that change nothing.
 */
package com.alsario.tvv3.data.local

/**
 * Only secondaryPreferredAudioLanguage may be null; no field has a default, so every other option
 * must be supplied whenever an instance is built.
 */
data class PlayerSettings(
    val playerPreference: PlayerInternalMode,
    val internalPlayerEngine: PlayerEngine,
    val autoSwitchInternalPlayerOnError: Boolean,
    val useLibass: Boolean,
    val libassRenderType: LibassRenderType,
    val subtitleStyle: SubtitleStyleSettings,
    val bufferSettings: CacheSettings,
    val decoderPriority: Int,
    val tunnelingEnabled: Boolean,
    val skipSilence: Boolean,
    val audioAmplificationDb: Int,
    val persistAudioAmplification: Boolean,
    val preferredAudioLanguage: String,
    val secondaryPreferredAudioLanguage: String?,
    val loadingOverlayEnabled: Boolean,
    val showPlayerLoadingStatus: Boolean,
    val pauseOverlayEnabled: Boolean,
    val osdClockEnabled: Boolean,
    val mapDV7ToHevc: Boolean,
    val mpvHardwareDecodeMode: HardwareDecodeMode,
    val frameRateMatchingMode: SubtitleMode,
    val resolutionMatchingEnabled: Boolean,
    val streamAutoPlayMode: StreamQuality,
    val streamAutoPlaySource: EpisodeClickHandler,
    val streamAutoPlaySelectedAddons: Set<String>,
    val streamAutoPlayRegex: String,
    val streamAutoPlayNextEpisodeEnabled: Boolean,
    val streamAutoPlayPreferBingeGroupForNextEpisode: Boolean,
    val streamAutoPlayTimeoutSeconds: Int,
    val nextEpisodeThresholdMode: NextEpisodeThresholdMode,
    val nextEpisodeThresholdPercent: Float,
    val nextEpisodeThresholdMinutesBeforeEnd: Float,
    val streamReuseLastLinkEnabled: Boolean,
    val streamReuseLastLinkCacheHours: Int,
    val subtitleOrganizationMode: SubtitleLanguageMode,
    val addonSubtitleStartupMode: ApkDownloader,
    val resizeMode: Int,
)
