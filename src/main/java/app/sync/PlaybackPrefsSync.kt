/*
 * Moves playback preferences between the local player settings store and a profile's synced map
 * with string keys. applyRemotePrefs writes an incoming map into the store one field at a time.
 * pushLocalPrefs flattens the current settings into the same keys and sends them as part of the
 * active profile. Both paths log failures instead of throwing. The keys in buildPrefsMap must
 * match the ones read in applyRemotePrefs, or values will not round-trip.
 */
package app.sync

import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.PlayerSettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.profile.ProfileManager

class PlaybackPrefsSync(
    private val playerSettingsDataStore: PlayerSettingsStore,
    private val profileManager: ProfileManager,
    private val profileSyncService: ProfileSyncService
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Set once MainActivity has launched the two collectors below on scope.
    @Volatile var started = false

    // True while remote prefs are being written into the local store.
    @Volatile private var applyingRemote = false
    @Volatile private var pushingLocal = false

    /**
     * A key is applied only when it is present with the expected runtime type, so a missing or
     * mistyped value leaves the stored setting as it was. Numeric values must arrive as Double and
     * are truncated, so a subtitle_size of 14.7 becomes setSubtitleSize(14). An Int in the map
     * fails the cast and is skipped. Enum names with no matching constant are dropped through
     * runCatching.
     */
    /**
     * Applies every non-empty remote preference map: the focused profile's map, or profile 1's
     * while the focused profile has none. distinctUntilChanged drops a map equal to the one just
     * before it, and collectLatest cancels an apply still running when a newer map arrives.
     * Suspends until the profile flows complete.
     */
    suspend fun collectRemotePrefs() {
        combine(profileManager.primaryFlow, profileManager.secondaryFlow) { primary, focused -> focused ?: primary }
            .distinctUntilChanged()
            .collectLatest { map ->
                if (map.isNullOrEmpty()) return@collectLatest
                applyRemotePrefs(map)
            }
    }

    /**
     * Pushes local settings once they have stayed unchanged for 2000 ms, unless remote prefs are
     * being applied; a newer value cancels a push still running.
     */
    suspend fun collectLocalPrefs() {
        playerSettingsDataStore.settingsFlow.debounce(2000L).collectLatest { settings ->
            if (!applyingRemote) {
                pushLocalPrefs(settings)
            }
        }
    }

    private suspend fun applyRemotePrefs(prefs: Map<String, Any?>) {
        applyingRemote = true
        // Setters run in sequence, so an exception partway through stops the remaining keys while
        // the earlier writes stay in the store.
        try {
            (prefs["preferred_audio_language"] as? String)?.let { playerSettingsDataStore.setPreferredAudioLanguage(it) }
            (prefs["secondary_preferred_audio_language"] as? String)?.let { playerSettingsDataStore.setSecondaryPreferredAudioLanguage(it) }
            (prefs["subtitle_preferred_language"] as? String)?.let { playerSettingsDataStore.setSubtitlePreferredLanguage(it) }
            (prefs["subtitle_secondary_language"] as? String)?.let { playerSettingsDataStore.setSubtitleSecondaryLanguage(it) }
            (prefs["subtitle_size"] as? Double)?.let { playerSettingsDataStore.setSubtitleSize(it.toInt()) }
            (prefs["subtitle_vertical_offset"] as? Double)?.let { playerSettingsDataStore.setSubtitleVerticalOffset(it.toInt()) }
            (prefs["subtitle_bold"] as? Boolean)?.let { playerSettingsDataStore.setSubtitleBold(it) }
            (prefs["subtitle_outline_enabled"] as? Boolean)?.let { playerSettingsDataStore.setSubtitleOutlineEnabled(it) }
            (prefs["next_episode_auto_play_enabled"] as? Boolean)?.let { playerSettingsDataStore.setNextEpisodeAutoPlayEnabled(it) }
            (prefs["next_episode_threshold_mode"] as? String)?.let { mode ->
                runCatching { NextEpisodeThresholdMode.valueOf(mode) }.getOrNull()?.let { playerSettingsDataStore.setNextEpisodeThresholdMode(it) }
            }
            (prefs["next_episode_threshold_percent"] as? Double)?.let { playerSettingsDataStore.setNextEpisodeThresholdPercent(it.toFloat()) }
            (prefs["next_episode_threshold_minutes_before_end"] as? Double)?.let { playerSettingsDataStore.setNextEpisodeThresholdMinutesBeforeEnd(it.toFloat()) }
            (prefs["internal_player_engine"] as? String)?.let { engine ->
                runCatching { PlayerEngine.valueOf(engine) }.getOrNull()?.let { playerSettingsDataStore.setInternalPlayerEngine(it) }
            }
        } catch (e: Exception) {
            android.util.Log.w("PlaybackPrefsSync", "Failed to apply remote playback prefs", e)
        } finally {
            // Runs on success, on a logged failure and on cancellation alike, so the flag cannot
            // stay set after the method returns.
            applyingRemote = false
        }
    }

    private suspend fun pushLocalPrefs(settings: PlayerSettings) {
        try {
            // Suspends until the active profile id flow emits once, then takes that single value.
            val activeId = profileManager.activeProfileId.first()
            // If the current profile list has no entry with that id, the method returns without
            // pushing anything.
            val activeProfile = profileManager.profiles.value.find { it.id == activeId } ?: return
            val prefsMap = buildPrefsMap(settings)
            // Only the active profile is sent, as a copy whose playbackPrefs is replaced by the
            // freshly built map.
            profileSyncService.pushProfiles(listOf(activeProfile.copy(playbackPrefs = prefsMap)))
        } catch (e: Exception) {
            android.util.Log.w("PlaybackPrefsSync", "Failed to push playback prefs", e)
        }
    }

    /**
     * Enums are stored by name so that valueOf in applyRemotePrefs can restore them. The
     * next_episode_auto_play_enabled key carries streamAutoPlayNextEpisodeEnabled.
     */
    private fun buildPrefsMap(settings: PlayerSettings): Map<String, Any?> = mapOf(
        "preferred_audio_language" to settings.preferredAudioLanguage,
        "secondary_preferred_audio_language" to settings.secondaryPreferredAudioLanguage,
        "subtitle_preferred_language" to settings.subtitleStyle.preferredLanguage,
        "subtitle_secondary_language" to settings.subtitleStyle.secondaryPreferredLanguage,
        "subtitle_size" to settings.subtitleStyle.size,
        "subtitle_vertical_offset" to settings.subtitleStyle.verticalOffset,
        "subtitle_bold" to settings.subtitleStyle.bold,
        "subtitle_outline_enabled" to settings.subtitleStyle.outlineEnabled,
        "next_episode_auto_play_enabled" to settings.streamAutoPlayNextEpisodeEnabled,
        "next_episode_threshold_mode" to settings.nextEpisodeThresholdMode.name,
        "next_episode_threshold_percent" to settings.nextEpisodeThresholdPercent,
        "next_episode_threshold_minutes_before_end" to settings.nextEpisodeThresholdMinutesBeforeEnd,
        "internal_player_engine" to settings.internalPlayerEngine.name
    )
}
