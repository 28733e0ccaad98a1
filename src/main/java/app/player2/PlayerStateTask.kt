/*
 * The v3 player's start-up state tasks, chosen by kind and launched by PlayerViewModel2 on its
 * scope. Kind 0 follows the player settings into the view model and its UI state (engine, stream
 * selection mode, completion threshold, decoder mode, amplification, pause overlay). Kind 7 reads
 * the signed-in session's token and then resumes the plays that waited for it. Kind 8 follows the
 * watched items of the title into watchedIds.
 */
package app.player2

import app.actions.WatchedItemsAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PlayerStateTask(
    @JvmField val owner: PlayerViewModel2,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val player = owner
        when (kind) {
            0 -> player.playerSettingsDataStore.settingsFlow.collect { settings ->
                player.playerEngine = settings.internalPlayerEngine
                player.completionThresholdType = settings.nextEpisodeThresholdMode
                player.completionPercent = settings.nextEpisodeThresholdPercent
                player.completionRemaining = settings.nextEpisodeThresholdMinutesBeforeEnd
                player.outputMode = settings.mpvHardwareDecodeMode
                player.isAutoPlayNext = settings.streamAutoPlayNextEpisodeEnabled
                player.addonSearchEnabled = settings.streamReuseLastLinkEnabled
                player.mutableUiState.update {
                    it.copy(
                        playerEngine = settings.internalPlayerEngine,
                        streamSelectionMode = settings.streamAutoPlayMode,
                        pauseOverlayEnabled = settings.pauseOverlayEnabled,
                        persistAudioAmplification = settings.persistAudioAmplification,
                        audioAmplificationDb = settings.audioAmplificationDb,
                        subtitleLanguage = settings.subtitleStyle.preferredLanguage,
                        subtitleFallbackLanguage = settings.subtitleStyle.secondaryPreferredLanguage,
                    )
                }
            }
            7 -> {
                player.authToken = player.alsaRioAuthStore.state.accessToken
                // Plays that asked before the token was known go on now, in the order they waited.
                val waiting = ArrayList(player.pendingPlayAfterTokenLoad)
                player.pendingPlayAfterTokenLoad.clear()
                waiting.forEach { it.resume(Unit) }
            }
            else -> {
                if (player.contentId == null) return
                // The same mapping the recovery's collector applies (WatchedItemsAction kind 2).
                val apply = WatchedItemsAction(2, player, null)
                player.watchedItemsPreferences.watchedItems.collect { items -> apply(items) }
            }
        }
    }
}
