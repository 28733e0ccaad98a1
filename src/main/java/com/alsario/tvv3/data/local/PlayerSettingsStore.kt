/*
 * The player settings of the active profile, in its "player_settings" preferences (also named
 * PlayerSettingsDataStore by its callers). settingsFlow reads every key into one PlayerSettings,
 * giving each option its default while nothing is stored, and follows profile switches. Enum
 * options are stored by constant name (a name that matches no constant reads as the default),
 * numbers are clamped to their range when written, and languages are stored normalized.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.profile.ProfileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

typealias PlayerSettingsDataStore = PlayerSettingsStore

class PlayerSettingsStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    // Enum options, by constant name.
    @JvmField val gridStyleKey = stringPreferencesKey("player_preference")
    @JvmField val playerEngineKey = stringPreferencesKey("internal_player_engine")
    @JvmField val aspectModeKey = stringPreferencesKey("libass_render_type")
    @JvmField val mpvHardwareDecodeModeKey = stringPreferencesKey("mpv_hardware_decode_mode")
    @JvmField val subtitleModeKey = stringPreferencesKey("frame_rate_matching_mode")
    @JvmField val streamQualityKey = stringPreferencesKey("stream_auto_play_mode")
    @JvmField val progressModeKey = stringPreferencesKey("stream_auto_play_source")
    @JvmField val nextEpisodeThresholdKey = stringPreferencesKey("next_episode_threshold_mode")
    @JvmField val languageModeKey = stringPreferencesKey("subtitle_organization_mode")
    @JvmField val textSizeKey = stringPreferencesKey("addon_subtitle_startup_mode")

    // Kept in step with the frame-rate matching mode: true for every mode but OFF.
    @JvmField val subtitlesEnabledKey = booleanPreferencesKey("frame_rate_matching_enabled")

    // Languages and the auto-play regex.
    @JvmField val deviceKey = stringPreferencesKey("preferred_audio_language")
    @JvmField val audioLanguageKey = stringPreferencesKey("secondary_preferred_audio_language")
    @JvmField val preferredLanguageKey = stringPreferencesKey("subtitle_preferred_language")
    @JvmField val subtitleLanguageKey = stringPreferencesKey("subtitle_secondary_language")
    @JvmField val volumeKey = stringPreferencesKey("stream_auto_play_regex")
    @JvmField val sourceKindsKey = stringSetPreferencesKey("stream_auto_play_selected_addons")

    // Numbers, by the range each is clamped to.
    @JvmField val zeroToTenKey = intPreferencesKey("audio_amplification_db")
    @JvmField val zeroToTwoKey = intPreferencesKey("decoder_priority")
    @JvmField val zeroToElevenKey = intPreferencesKey("stream_auto_play_timeout_seconds")
    @JvmField val oneTo168Key = intPreferencesKey("stream_reuse_last_link_cache_hours")
    @JvmField val firstUnclampedKey = intPreferencesKey("subtitle_text_color")
    @JvmField val secondUnclampedKey = intPreferencesKey("subtitle_background_color")
    @JvmField val oneToFiveKey = intPreferencesKey("subtitle_outline_width")
    @JvmField val fiftyTo200Key = intPreferencesKey("subtitle_size")
    @JvmField val thirdUnclampedKey = intPreferencesKey("subtitle_outline_color")
    @JvmField val minus20To50Key = intPreferencesKey("subtitle_vertical_offset")
    @JvmField val resizeModeKey = intPreferencesKey("resize_mode")
    @JvmField val nextEpisodeThresholdPercentKey = floatPreferencesKey("next_episode_threshold_percent")
    @JvmField val nextEpisodeThresholdMinutesBeforeEndKey = floatPreferencesKey("next_episode_threshold_minutes_before_end")

    // Flags.
    @JvmField val autoSwitchInternalPlayerOnErrorKey = booleanPreferencesKey("auto_switch_internal_player_on_error")
    @JvmField val useLibassKey = booleanPreferencesKey("use_libass")
    @JvmField val subtitleBoldKey = booleanPreferencesKey("subtitle_bold")
    @JvmField val subtitleOutlineEnabledKey = booleanPreferencesKey("subtitle_outline_enabled")
    @JvmField val tunnelingEnabledKey = booleanPreferencesKey("tunneling_enabled")
    @JvmField val skipSilenceKey = booleanPreferencesKey("skip_silence")
    @JvmField val persistAudioAmplificationKey = booleanPreferencesKey("persist_audio_amplification")
    @JvmField val loadingOverlayEnabledKey = booleanPreferencesKey("loading_overlay_enabled")
    @JvmField val showPlayerLoadingStatusKey = booleanPreferencesKey("show_player_loading_status")
    @JvmField val pauseOverlayEnabledKey = booleanPreferencesKey("pause_overlay_enabled")
    @JvmField val osdClockEnabledKey = booleanPreferencesKey("osd_clock_enabled")
    @JvmField val mapDV7ToHevcKey = booleanPreferencesKey("map_dv7_to_hevc")
    @JvmField val resolutionMatchingEnabledKey = booleanPreferencesKey("resolution_matching_enabled")
    @JvmField val nextEpisodeAutoPlayEnabledKey = booleanPreferencesKey("next_episode_auto_play_enabled")
    @JvmField val preferBingeGroupKey = booleanPreferencesKey("stream_auto_play_prefer_binge_group")
    @JvmField val streamReuseLastLinkEnabledKey = booleanPreferencesKey("stream_reuse_last_link_enabled")

    fun store(): DataStore<Preferences> = factory.getDataStore(profileManager.activeProfileId.value, "player_settings")

    val settingsFlow: Flow<PlayerSettings> = profileManager.activeProfileId.flatMapLatest { profileId ->
        factory.getDataStore(profileId, "player_settings").data.map(::settingsOf)
    }.distinctUntilChanged()

    fun settingsOf(prefs: Preferences): PlayerSettings {
        val defaultStyle = SubtitleStyleSettings()
        return PlayerSettings(
            playerPreference = enumOf(prefs[gridStyleKey], PlayerInternalMode.INTERNAL),
            internalPlayerEngine = enumOf(prefs[playerEngineKey], PlayerEngine.EXOPLAYER),
            autoSwitchInternalPlayerOnError = prefs[autoSwitchInternalPlayerOnErrorKey] ?: true,
            useLibass = prefs[useLibassKey] ?: false,
            libassRenderType = enumOf(prefs[aspectModeKey], LibassRenderType.CUE),
            subtitleStyle = SubtitleStyleSettings(
                preferredLanguage = prefs[preferredLanguageKey] ?: defaultStyle.preferredLanguage,
                secondaryPreferredLanguage = prefs[subtitleLanguageKey],
                size = prefs[fiftyTo200Key] ?: defaultStyle.size,
                verticalOffset = prefs[minus20To50Key] ?: defaultStyle.verticalOffset,
                bold = prefs[subtitleBoldKey] ?: defaultStyle.bold,
                textColor = prefs[firstUnclampedKey] ?: defaultStyle.textColor,
                backgroundColor = prefs[secondUnclampedKey] ?: defaultStyle.backgroundColor,
                outlineEnabled = prefs[subtitleOutlineEnabledKey] ?: defaultStyle.outlineEnabled,
                outlineColor = prefs[thirdUnclampedKey] ?: defaultStyle.outlineColor,
                outlineWidth = prefs[oneToFiveKey] ?: defaultStyle.outlineWidth,
                enabled = prefs[subtitlesEnabledKey] ?: defaultStyle.enabled,
            ),
            bufferSettings = CacheSettings(),
            decoderPriority = prefs[zeroToTwoKey] ?: 1,
            tunnelingEnabled = prefs[tunnelingEnabledKey] ?: false,
            skipSilence = prefs[skipSilenceKey] ?: false,
            audioAmplificationDb = prefs[zeroToTenKey] ?: 0,
            persistAudioAmplification = prefs[persistAudioAmplificationKey] ?: false,
            preferredAudioLanguage = prefs[deviceKey] ?: "device",
            secondaryPreferredAudioLanguage = prefs[audioLanguageKey],
            loadingOverlayEnabled = prefs[loadingOverlayEnabledKey] ?: true,
            showPlayerLoadingStatus = prefs[showPlayerLoadingStatusKey] ?: true,
            pauseOverlayEnabled = prefs[pauseOverlayEnabledKey] ?: true,
            osdClockEnabled = prefs[osdClockEnabledKey] ?: true,
            mapDV7ToHevc = prefs[mapDV7ToHevcKey] ?: false,
            mpvHardwareDecodeMode = enumOf(prefs[mpvHardwareDecodeModeKey], HardwareDecodeMode.AUTO_SAFE),
            frameRateMatchingMode = enumOf(prefs[subtitleModeKey], SubtitleMode.OFF),
            resolutionMatchingEnabled = prefs[resolutionMatchingEnabledKey] ?: false,
            streamAutoPlayMode = enumOf(prefs[streamQualityKey], StreamQuality.MANUAL),
            streamAutoPlaySource = enumOf(prefs[progressModeKey], EpisodeClickHandler.ALL_SOURCES),
            streamAutoPlaySelectedAddons = prefs[sourceKindsKey] ?: emptySet(),
            streamAutoPlayRegex = prefs[volumeKey] ?: "",
            streamAutoPlayNextEpisodeEnabled = prefs[nextEpisodeAutoPlayEnabledKey] ?: false,
            streamAutoPlayPreferBingeGroupForNextEpisode = prefs[preferBingeGroupKey] ?: true,
            streamAutoPlayTimeoutSeconds = prefs[zeroToElevenKey] ?: 3,
            nextEpisodeThresholdMode = enumOf(prefs[nextEpisodeThresholdKey], NextEpisodeThresholdMode.PERCENTAGE),
            nextEpisodeThresholdPercent = prefs[nextEpisodeThresholdPercentKey] ?: 95f,
            nextEpisodeThresholdMinutesBeforeEnd = prefs[nextEpisodeThresholdMinutesBeforeEndKey] ?: 2f,
            streamReuseLastLinkEnabled = prefs[streamReuseLastLinkEnabledKey] ?: false,
            streamReuseLastLinkCacheHours = prefs[oneTo168Key] ?: 24,
            subtitleOrganizationMode = enumOf(prefs[languageModeKey], SubtitleLanguageMode.NONE),
            addonSubtitleStartupMode = enumOf(prefs[textSizeKey], ApkDownloader.FAST_STARTUP),
            resizeMode = prefs[resizeModeKey] ?: 0,
        )
    }

    private inline fun <reified E : Enum<E>> enumOf(name: String?, default: E): E =
        enumValues<E>().firstOrNull { it.name == name } ?: default

    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        store().edit { it[key] = value }
    }

    /** Writes a language: blank stores [blankAs] when given, and removes the key when not. */
    private suspend fun putLanguage(key: Preferences.Key<String>, language: String?, blankAs: String?) {
        store().edit { prefs ->
            val value = if (language.isNullOrBlank()) blankAs else language
            if (value == null) prefs.remove(key) else prefs[key] = normalize(value)
        }
    }

    suspend fun setPreferredAudioLanguage(language: String) = putLanguage(deviceKey, language, "device")
    suspend fun setSecondaryPreferredAudioLanguage(language: String?) = putLanguage(audioLanguageKey, language, null)
    suspend fun setSubtitlePreferredLanguage(language: String) = putLanguage(preferredLanguageKey, language, "en")
    suspend fun setSubtitleSecondaryLanguage(language: String?) = putLanguage(subtitleLanguageKey, language, null)
    suspend fun setSubtitleSize(size: Int) = put(fiftyTo200Key, size.coerceIn(50, 200))
    suspend fun setSubtitleVerticalOffset(offset: Int) = put(minus20To50Key, offset.coerceIn(-20, 50))
    suspend fun setSubtitleBold(bold: Boolean) = put(subtitleBoldKey, bold)
    suspend fun setSubtitleOutlineEnabled(enabled: Boolean) = put(subtitleOutlineEnabledKey, enabled)
    suspend fun setNextEpisodeAutoPlayEnabled(enabled: Boolean) = put(nextEpisodeAutoPlayEnabledKey, enabled)
    suspend fun setNextEpisodeThresholdMode(mode: NextEpisodeThresholdMode) = put(nextEpisodeThresholdKey, mode.name)
    suspend fun setNextEpisodeThresholdPercent(percent: Float) = put(nextEpisodeThresholdPercentKey, percent)
    suspend fun setNextEpisodeThresholdMinutesBeforeEnd(minutes: Float) = put(nextEpisodeThresholdMinutesBeforeEndKey, minutes)
    suspend fun setInternalPlayerEngine(engine: PlayerEngine) = put(playerEngineKey, engine.name)
    suspend fun setResizeMode(mode: Int) = put(resizeModeKey, mode)
    suspend fun setSubtitleColor(color: Int) = put(firstUnclampedKey, color)
    suspend fun setScalePercent(percent: Int) = put(scalePercentKey, percent)
    suspend fun setSkipIntro(skip: Boolean) = put(skipIntroKey, skip)

    /** The video scale in percent and the intro-skip flag (written by the settings reset; no setting reads them yet). */
    @JvmField val scalePercentKey = intPreferencesKey("scale_percent")
    @JvmField val skipIntroKey = booleanPreferencesKey("skip_intro")
    suspend fun setPlayerAudioAmplificationDb(db: Int) = put(zeroToTenKey, db.coerceIn(0, 10))
    suspend fun setSubtitleTextColor(color: Int) = put(firstUnclampedKey, color)
    suspend fun setSubtitleBackgroundColor(color: Int) = put(secondUnclampedKey, color)

    companion object {
        /** The store the settings of [store]'s active profile are edited in. */
        @JvmStatic
        fun load(store: PlayerSettingsStore): DataStore<Preferences> = store.store()

        @JvmStatic
        fun dispatcherOf(store: PlayerSettingsStore): DataStore<Preferences> = store.store()

        /** Languages are stored trimmed and in lower case, so "EN " and "en" are one language. */
        @JvmStatic
        fun normalize(language: String): String = language.trim().lowercase()

        @JvmStatic
        fun normalized(language: String): String = normalize(language)
    }
}
