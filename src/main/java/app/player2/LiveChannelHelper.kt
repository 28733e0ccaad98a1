/*
 * Live-channel switching helpers of PlayerViewModel2 (the facade PlaybackKt calls as
 * LiveChannelHelper.x(viewModel)).
 */
package app.player2

import kotlinx.coroutines.flow.update

object LiveChannelHelper {

    /**
     * Readies the session for the next channel: stops what plays, forgets the old channel's
     * position, duration and error, and shows loading.
     */
    @JvmStatic
    fun prepare(viewModel: PlayerViewModel2) {
        PlayerUtils.haltPlayback(viewModel)
        viewModel.durationMs = 0L
        viewModel.maxDuration = 0L
        viewModel.resumePositionMs = 0L
        viewModel.hasError = false
        viewModel.mutableUiState.update {
            it.copy(positionMs = 0L, durationMs = 0L, error = null, playbackError = null, isLoading = true)
        }
    }
}

/**
 * The channel's stream URL can be played as it is (it is absolute); a relative one is resolved
 * against the backend first (normalizeUrl).
 */
val LiveTvChannelUi.isResolved: Boolean
    get() = streamUrl?.let { !it.isBlank() && normalizeUrl(it) == it } == true
