package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.Episode
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun EpisodicPlayerViewModel.updateWatchProgress(
    contentId: String,
    progress: Float,
    position: Long,
    episode: Episode
) {
    // Any exception other than cancellation is logged and swallowed, so a failed progress save never reaches the caller.
    try {
        updateWatchProgressUseCase(
            contentId,
            progress,
            position,
            "episode",
            episode.id.toString()
        )
        Timber.d("Episodic watch progress updated: episode ${episode.id}, progress: $progress")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Failed to update episodic watch progress")
    }
}
