/*
 * The work launched as a chosen stream starts (PlayerActions.playStreamWithVideo): the addon
 * subtitles of the new stream are fetched and the startup choice among them applied.
 */
package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class StreamStartTask(
    private val viewModel: PlayerViewModel2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.playerSettingsDataStore.settingsFlow.first()
        viewModel.mutableUiState.update { it.copy(isLoadingSubtitle = true) }
        val preparation = viewModel.resetAddonStateForStream(settings, false)
        viewModel.applyStartupSubtitles(preparation)
        viewModel.mutableUiState.update { it.copy(isLoadingSubtitle = false, subtitlesLoaded = true) }
    }
}
