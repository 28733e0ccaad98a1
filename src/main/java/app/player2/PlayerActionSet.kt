/*
 * PlayerActions: the stream and episode actions of PlayerViewModel2 that the player's event
 * dispatcher (PlaybackKt) and the detail actions call as PlayerActions.x(viewModel, ...). They hand
 * on to the extension functions of PlayerActions.kt (load and filter the title's streams, open a
 * season, load an episode's streams, play a chosen stream); the next episode plays through
 * VideoStreamLoader, and retry prepares the current stream again.
 */
package app.player2

import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object PlayerActions {

    @JvmStatic
    fun resetState(viewModel: PlayerViewModel2) = viewModel.resetState()

    @JvmStatic
    fun clearJobAndReset(viewModel: PlayerViewModel2) = viewModel.clearJobAndReset()

    @JvmStatic
    fun refreshStreams(viewModel: PlayerViewModel2) = viewModel.refreshStreams()

    @JvmStatic
    fun loadStreams(viewModel: PlayerViewModel2, force: Boolean) = viewModel.loadStreams(force)

    @JvmStatic
    fun filterStreamsByAddon(viewModel: PlayerViewModel2, addonName: String?) = viewModel.filterStreamsByAddon(addonName)

    @JvmStatic
    fun showSeason(viewModel: PlayerViewModel2, season: Int) = viewModel.showSeason(season)

    /** Loads [video]'s streams into the episode-stream list (afresh when [force] is set). */
    @JvmStatic
    @JvmOverloads
    fun selectVideo(viewModel: PlayerViewModel2, video: Video?, force: Boolean = false) {
        if (video != null) viewModel.applyVideo(video, force)
    }

    @JvmStatic
    fun selectNearestVideo(viewModel: PlayerViewModel2) = viewModel.selectNearestVideo()

    /** Plays the episode after the one playing with the first stream it has. */
    @JvmStatic
    fun playNextEpisode(viewModel: PlayerViewModel2) {
        val next = viewModel.mutableUiState.value.nextEpisode ?: return
        viewModel.stopNextEpisodeCountdown()
        viewModel.mutableUiState.update {
            it.copy(
                nextEpisodePromptVisible = false,
                nextEpisodeCountdownActive = false,
                nextEpisodeCountdownSeconds = null,
                nextEpisodeCountdownLabel = null,
            )
        }
        viewModel.pendingVideoSelection = next
        viewModel.detailsJob?.cancel()
        viewModel.detailsJob = viewModel.scope.launch(block = VideoStreamLoader(viewModel, next, viewModel.contentType ?: "series"))
    }

    @JvmStatic
    fun playStream(viewModel: PlayerViewModel2, stream: Stream) = viewModel.playStream(stream)

    @JvmStatic
    fun playStreamDirect(viewModel: PlayerViewModel2, stream: Stream) = viewModel.playStreamDirect(stream)

    /** Clears the error and prepares the current stream again. */
    @JvmStatic
    fun retryPlayback(viewModel: PlayerViewModel2) {
        viewModel.hasError = false
        viewModel.mutableUiState.update {
            it.copy(error = null, playbackError = null, playbackErrorMessage = null, playbackErrorDetails = null)
        }
        if (PlayerUtils.isExternalEngine(viewModel)) {
            viewModel.activeFlags?.loadFile(viewModel.playbackUrl, viewModel.requestHeaders)
        } else {
            PlayerUtils.preparePlayback(viewModel)
        }
    }
}
