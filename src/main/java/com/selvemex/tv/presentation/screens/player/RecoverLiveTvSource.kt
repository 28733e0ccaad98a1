/*
 * Recovers a failing live TV channel. It shows a retry or fallback message, pauses, then restarts
 * playback with the given source. The index, cycle and retry fields are set before the restart, so
 * a later failure carries on from this source and cycle.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.PlaybackSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun PlayerViewModel.recoverLiveTvSource(
    error: Exception,
    retryCurrentSource: Boolean,
    nextSourceIndex: Int,
    nextCycleCount: Int,
    source: PlaybackSource
) {
    // A source that already rendered a frame waits 1.5 s before switching; one that never rendered
    // a frame waits 250 ms.
    val cooldownMs = if (currentSourceRenderedFrame) 1_500L else 250L
    Timber.w(
        error,
        "PlayerViewModel: Live TV source failed; recovering channel=$currentChannelId " +
            "retryCurrent=$retryCurrentSource nextIndex=$nextSourceIndex cycle=$nextCycleCount " +
            "sourceId=${source.id} label=${source.label}"
    )
    _uiState.update {
        it.copy(
            error = null,
            infoMessage = if (retryCurrentSource) "Reintentando señal..." else "Buscando respaldo...",
            hasSubtitleSelection = false
        )
    }
    delay(cooldownMs)
    currentPlaybackSourceIndex = nextSourceIndex
    currentPlaybackCycleCount = nextCycleCount
    currentPlaybackSourceRetried = retryCurrentSource
    currentSourceRenderedFrame = false
    // Recovery stops without playing if, after the delay, the content is not a stream or belongs
    // to a different channel.
    val stream = (_uiState.value.contentState as? PlayerContentState.Success)?.data as? ContentStream ?: return
    if (stream.id != currentChannelId) return
    val selectedStream = withPlaybackSource(stream, source)
    _uiState.update { it.copy(contentState = PlayerContentState.Success(selectedStream)) }
    playContentStream(selectedStream)
}
