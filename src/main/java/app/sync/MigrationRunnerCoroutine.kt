/*
 * Keeps playback preferences in step both ways through one PlaybackPrefsSync: run applies remote
 * maps from the profile flows, and pushLocalChanges sends local edits. Each call suspends until
 * its flow completes, so the two need separate coroutines.
 */
package app.sync

import com.alsario.tvv3.data.local.CombinedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class MigrationRunnerCoroutine(
    val playbackPrefsSync: PlaybackPrefsSync,
) {
    // Applies every non-empty remote preference map from the combined profile flows
    suspend fun run() {
        // distinctUntilChanged drops a map equal to the one just before it, so the same remote
        // state is not applied twice in a row.
        val remotePrefs = CombinedFlow(
            playbackPrefsSync.profileManager.primaryFlow,
            playbackPrefsSync.profileManager.secondaryFlow,
            UpdatePreferences(3, 0, null),
        ).distinctUntilChanged()
        // collectLatest cancels an apply still running when a newer map arrives.
        remotePrefs.collectLatest { map ->
            if (!(!map.isNullOrEmpty())) return@collectLatest
            playbackPrefsSync.applyRemotePrefs(map)
        }
    }

    // Pushes debounced local preference changes unless applyingRemote is set
    suspend fun pushLocalChanges() {
        // Only a change followed by 2000 ms without another one gets through, and a newer value
        // cancels a push still running.
        playbackPrefsSync.playerSettings.preferenceChanges.debounce(2000L).collectLatest { prefs ->
            if (!playbackPrefsSync.applyingRemote) {
                playbackPrefsSync.pushLocalPrefs(prefs)
            }
        }
    }
}
