/*
 * Maps each Preferences snapshot passed to emit into one typed value and forwards it to upstream,
 * so it sits as a transform stage between a preferences flow and its consumer. Every read uses a
 * key object held by keys, and a missing or unparseable entry is replaced by a fixed default
 * rather than failing, so a half-written or older store still yields a complete result. The branch
 * is fixed by kind at construction, and no state is kept between calls, so each emission depends
 * only on the snapshot just received. A value that is not Preferences makes the cast throw
 * ClassCastException.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads stored player preferences and emits the value selected by [kind]:
 * 0 the libass render type, 1 the full [PlayerSettings], otherwise the libass toggle.
 */
class PreferenceSettingsCollector(
    val upstream: FlowCollector<Any?>,
    val keys: SettingsKeys,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each branch emits exactly one value before returning, so downstream emissions match incoming
     * snapshots one to one, in the same order.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val editor = value as Preferences
                // A stored name that matches no constant makes valueOf throw, and the catch turns
                // that into OVERLAY_OPEN_GL, the same value used when the key is absent; for
                // example a stored "FOO" emits OVERLAY_OPEN_GL.
                val libassRenderType = editor.get(keys.libassRenderType)?.let {
                    try {
                        LibassRenderType.valueOf(it)
                    } catch (e: Exception) {
                        LibassRenderType.OVERLAY_OPEN_GL
                    }
                } ?: LibassRenderType.OVERLAY_OPEN_GL
                upstream.emit(libassRenderType)
            }
            1 -> {
                val prefs = value as Preferences
                // runCatching plus getOrNull folds an unknown stored name into null, which then
                // takes the same INTERNAL default as a missing key.
                val playerPreference = prefs.get(keys.playerPreference)?.let { enumName ->
                    runCatching { PlayerInternalMode.valueOf(enumName) }.getOrNull()
                } ?: PlayerInternalMode.INTERNAL
                val internalPlayerEngine = prefs.get(keys.internalPlayerEngine)?.let { enumName ->
                    runCatching { PlayerEngine.valueOf(enumName) }.getOrNull()
                } ?: PlayerEngine.EXOPLAYER
                // Absent means enabled here, so auto-switching is on until a false is explicitly
                // stored.
                val autoSwitchInternalPlayerOnError = prefs.get(keys.autoSwitchInternalPlayerOnError) ?: true
                val useLibass = prefs.get(keys.useLibass) ?: false
                // Parsed exactly as in the kind-0 branch, so both branches report the same render
                // type for the same snapshot; the fallback has to be changed in both places to
                // stay in step.
                val libassRenderType = prefs.get(keys.libassRenderType)?.let { enumName ->
                    try {
                        LibassRenderType.valueOf(enumName)
                    } catch (e: Exception) {
                        LibassRenderType.OVERLAY_OPEN_GL
                    }
                } ?: LibassRenderType.OVERLAY_OPEN_GL
                // The primary language always passes through SettingsKeys.normalize, with "en" fed
                // in when nothing is stored, while the secondary language stays null when absent
                // and is normalized only when present.
                val subtitleStyle = SubtitleStyleSettings(
                    subtitlePreferredLanguage = SettingsKeys.normalize(
                        prefs.get(keys.subtitlePreferredLanguage) ?: "en"
                    ),
                    subtitleSecondaryPreferredLanguage = prefs.get(keys.subtitleSecondaryPreferredLanguage)?.let { SettingsKeys.normalize(it) },
                    subtitleSize = prefs.get(keys.subtitleSize) ?: 100,
                    subtitleVerticalOffset = prefs.get(keys.subtitleVerticalOffset) ?: 5,
                    subtitleBold = prefs.get(keys.subtitleBold) ?: false,
                    subtitleTextColor = prefs.get(keys.subtitleTextColor) ?: w1.c0_2.B(w1.v_2.d),
                    subtitleBackgroundColor = prefs.get(keys.subtitleBackgroundColor) ?: w1.c0_2.B(w1.v_2.k),
                    subtitleOutlineEnabled = prefs.get(keys.subtitleOutlineEnabled) ?: true,
                    subtitleOutlineColor = prefs.get(keys.subtitleOutlineColor) ?: w1.c0_2.B(w1.v_2.b),
                    subtitleOutlineWidth = prefs.get(keys.subtitleOutlineWidth) ?: 2
                )
                // Stored buffer values are passed through unclamped; only the defaults apply, with
                // min and max both 50000 ms, 2500 ms and 5000 ms before playback and after a
                // rebuffer, and 0 for target bytes and back buffer.
                val bufferSettings = CacheSettings(
                    bufferMinMs = prefs.get(keys.bufferMinMs) ?: 50000,
                    bufferMaxMs = prefs.get(keys.bufferMaxMs) ?: 50000,
                    prioritizeTimeOverSizeThresholds = prefs.get(keys.prioritizeTimeOverSizeThresholds) ?: false,
                    bufferForPlaybackMs = prefs.get(keys.bufferForPlaybackMs) ?: 2500,
                    bufferForPlaybackAfterRebufferMs = prefs.get(keys.bufferForPlaybackAfterRebufferMs) ?: 5000,
                    targetBufferBytes = prefs.get(keys.targetBufferBytes) ?: 0,
                    backBufferMs = prefs.get(keys.backBufferMs) ?: 0
                )
                val decoderPriority = prefs.get(keys.decoderPriority) ?: 1
                val tunnelingEnabled = prefs.get(keys.tunnelingEnabled) ?: false
                val skipSilence = prefs.get(keys.skipSilence) ?: false
                // Clamped to 0..10 whether stored or defaulted; for example a stored 15 becomes 10
                // and a stored -3 becomes 0.
                val audioAmplificationDb = (prefs.get(keys.audioAmplificationDb) ?: 0).coerceIn(0, 10)
                val persistAudioAmplification = prefs.get(keys.persistAudioAmplification) ?: false
                // "device" is what gets normalized when no language is stored, so the result is
                // whatever SettingsKeys.normalize returns for that text.
                val preferredAudioLanguage = SettingsKeys.normalize(
                    prefs.get(keys.preferredAudioLanguage) ?: "device"
                )
                // Uses normalizeOrNull rather than normalize, so a stored secondary language can
                // still end up null, not just an absent one.
                val secondaryPreferredAudioLanguage = prefs.get(keys.secondaryPreferredAudioLanguage)?.let { SettingsKeys.normalizeOrNull(it) }
                val loadingOverlayEnabled = prefs.get(keys.loadingOverlayEnabled) ?: true
                val showPlayerLoadingStatus = prefs.get(keys.showPlayerLoadingStatus) ?: true
                val pauseOverlayEnabled = prefs.get(keys.pauseOverlayEnabled) ?: true
                val osdClockEnabled = prefs.get(keys.osdClockEnabled) ?: true
                val mapDV7ToHevc = prefs.get(keys.mapDV7ToHevc) ?: false
                // Matches the stored text against each constant's name; anything else, including a
                // missing key or a name that differs only in case, becomes AUTO_SAFE.
                val mpvHardwareDecodeMode = when (prefs.get(keys.mpvHardwareDecodeMode)) {
                    HardwareDecodeMode.HARDWARE_DIRECT.name -> HardwareDecodeMode.HARDWARE_DIRECT
                    HardwareDecodeMode.HARDWARE_COPY.name -> HardwareDecodeMode.HARDWARE_COPY
                    HardwareDecodeMode.LEGACY_DIRECT_COPY.name -> HardwareDecodeMode.LEGACY_DIRECT_COPY
                    HardwareDecodeMode.DISABLED.name -> HardwareDecodeMode.DISABLED
                    HardwareDecodeMode.AUTO_SAFE.name -> HardwareDecodeMode.AUTO_SAFE
                    else -> HardwareDecodeMode.AUTO_SAFE
                }
                // Falls back to the legacy boolean toggle when no valid mode is stored
                val frameRateMatchingMode = prefs.get(keys.frameRateMatchingMode)
                    ?.let { runCatching { SubtitleMode.valueOf(it) }.getOrNull() }
                    ?: if (prefs.get(keys.frameRateMatchingLegacy) == true) SubtitleMode.START_STOP else SubtitleMode.OFF
                val resolutionMatchingEnabled = prefs.get(keys.resolutionMatchingEnabled) ?: false
                val streamAutoPlayMode = prefs.get(keys.streamAutoPlayMode)?.let { enumName ->
                    runCatching { StreamQuality.valueOf(enumName) }.getOrNull()
                } ?: StreamQuality.FIRST_STREAM
                val streamAutoPlaySource = prefs.get(keys.streamAutoPlaySource)?.let { enumName ->
                    runCatching { EpisodeClickHandler.valueOf(enumName) }.getOrNull()
                } ?: EpisodeClickHandler.ALL_SOURCES
                // The stored set is used as-is, and an absent key gives an empty set.
                val streamAutoPlaySelectedAddons = prefs.get(keys.streamAutoPlaySelectedAddons) ?: emptySet()
                val streamAutoPlayRegex = prefs.get(keys.streamAutoPlayRegex) ?: ""
                val streamAutoPlayNextEpisodeEnabled = prefs.get(keys.streamAutoPlayNextEpisodeEnabled) ?: false
                val streamAutoPlayPreferBingeGroupForNextEpisode =
                    prefs.get(keys.streamAutoPlayPreferBingeGroupForNextEpisode) ?: true
                // Defaults to 3 seconds and, unlike the cache hours below, is not bounded here.
                val streamAutoPlayTimeoutSeconds = prefs.get(keys.streamAutoPlayTimeoutSeconds) ?: 3
                val nextEpisodeThresholdMode = prefs.get(keys.nextEpisodeThresholdMode)?.let { enumName ->
                    runCatching { NextEpisodeThresholdMode.valueOf(enumName) }.getOrNull()
                } ?: NextEpisodeThresholdMode.PERCENTAGE
                // The newer key wins; only when it is absent is the legacy key read and widened
                // with toFloat, and 99.0 is used when neither exists. The result and the bounds
                // 97.0 and 99.5 go to SettingsKeys.clampThreshold together with keys.
                val nextEpisodeThresholdPercent = SettingsKeys.clampThreshold(
                    keys,
                    prefs.get(keys.nextEpisodeThresholdPercent)
                        ?: prefs.get(keys.nextEpisodeThresholdPercentLegacy)?.toFloat()
                        ?: 99.0f,
                    97.0f,
                    99.5f
                )
                // Same lookup order as the percent threshold: the new key, then the legacy key
                // converted to Float, then 2.0, handed over with bounds 1.0 and 3.5.
                val nextEpisodeThresholdMinutesBeforeEnd = SettingsKeys.clampThreshold(
                    keys,
                    prefs.get(keys.nextEpisodeThresholdMinutesBeforeEnd)
                        ?: prefs.get(keys.nextEpisodeThresholdMinutesLegacy)?.toFloat()
                        ?: 2.0f,
                    1.0f,
                    3.5f
                )
                val streamReuseLastLinkEnabled = prefs.get(keys.streamReuseLastLinkEnabled) ?: false
                // Kept within 1..168 hours; for example a stored 0 becomes 1 and a stored 500
                // becomes 168, while an absent key gives 24.
                val streamReuseLastLinkCacheHours = (prefs.get(keys.streamReuseLastLinkCacheHours) ?: 24).coerceIn(1, 168)
                // Only the exact names BY_ADDON and BY_LANGUAGE are recognised; any other stored
                // text and a missing key both give NONE.
                val subtitleOrganizationMode = when (prefs.get(keys.subtitleOrganizationMode)) {
                    SubtitleLanguageMode.BY_ADDON.name -> SubtitleLanguageMode.BY_ADDON
                    SubtitleLanguageMode.BY_LANGUAGE.name -> SubtitleLanguageMode.BY_LANGUAGE
                    else -> SubtitleLanguageMode.NONE
                }
                // Unrecognised or missing values fall through to ALL_SUBTITLES, so only the two
                // listed names select anything else.
                val addonSubtitleStartupMode = when (prefs.get(keys.addonSubtitleStartupMode)) {
                    ApkDownloader.FAST_STARTUP.name -> ApkDownloader.FAST_STARTUP
                    ApkDownloader.PREFERRED_ONLY.name -> ApkDownloader.PREFERRED_ONLY
                    else -> ApkDownloader.ALL_SUBTITLES
                }
                // Clamped to the range 0..4; for example a stored 7 becomes 4 and a stored -1
                // becomes 0.
                val resizeMode = (prefs.get(keys.resizeMode) ?: 0).coerceIn(0, 4)
                // Every field is passed by name, so adding a PlayerSettings property without a
                // default requires a matching read above.
                upstream.emit(
                    PlayerSettings(
                        playerPreference = playerPreference,
                        internalPlayerEngine = internalPlayerEngine,
                        autoSwitchInternalPlayerOnError = autoSwitchInternalPlayerOnError,
                        useLibass = useLibass,
                        libassRenderType = libassRenderType,
                        subtitleStyle = subtitleStyle,
                        bufferSettings = bufferSettings,
                        decoderPriority = decoderPriority,
                        tunnelingEnabled = tunnelingEnabled,
                        skipSilence = skipSilence,
                        audioAmplificationDb = audioAmplificationDb,
                        persistAudioAmplification = persistAudioAmplification,
                        preferredAudioLanguage = preferredAudioLanguage,
                        secondaryPreferredAudioLanguage = secondaryPreferredAudioLanguage,
                        loadingOverlayEnabled = loadingOverlayEnabled,
                        showPlayerLoadingStatus = showPlayerLoadingStatus,
                        pauseOverlayEnabled = pauseOverlayEnabled,
                        osdClockEnabled = osdClockEnabled,
                        mapDV7ToHevc = mapDV7ToHevc,
                        mpvHardwareDecodeMode = mpvHardwareDecodeMode,
                        frameRateMatchingMode = frameRateMatchingMode,
                        resolutionMatchingEnabled = resolutionMatchingEnabled,
                        streamAutoPlayMode = streamAutoPlayMode,
                        streamAutoPlaySource = streamAutoPlaySource,
                        streamAutoPlaySelectedAddons = streamAutoPlaySelectedAddons,
                        streamAutoPlayRegex = streamAutoPlayRegex,
                        streamAutoPlayNextEpisodeEnabled = streamAutoPlayNextEpisodeEnabled,
                        streamAutoPlayPreferBingeGroupForNextEpisode = streamAutoPlayPreferBingeGroupForNextEpisode,
                        streamAutoPlayTimeoutSeconds = streamAutoPlayTimeoutSeconds,
                        nextEpisodeThresholdMode = nextEpisodeThresholdMode,
                        nextEpisodeThresholdPercent = nextEpisodeThresholdPercent,
                        nextEpisodeThresholdMinutesBeforeEnd = nextEpisodeThresholdMinutesBeforeEnd,
                        streamReuseLastLinkEnabled = streamReuseLastLinkEnabled,
                        streamReuseLastLinkCacheHours = streamReuseLastLinkCacheHours,
                        subtitleOrganizationMode = subtitleOrganizationMode,
                        addonSubtitleStartupMode = addonSubtitleStartupMode,
                        resizeMode = resizeMode
                    )
                )
            }
            else -> {
                // Reached for every kind other than 0 and 1, and emits false when the key has
                // never been written.
                val useLibass = (value as Preferences).get(keys.useLibass) ?: false
                upstream.emit(useLibass)
            }
        }
    }
}
