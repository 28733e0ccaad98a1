/*
 * Saves watch progress for an episode through the view model's use case. It passes the content
 * type "episode" and the episode id as youtubeVideoId. Any exception is logged and not rethrown.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.Episode
import timber.log.Timber

internal suspend fun markEpisodeAsLastPlayed(viewModel: EpisodicPlayerViewModel, contentId: String, progress: Float, positionMs: Long, episode: Episode) {
    try {
        viewModel.updateWatchProgressUseCase(
            contentId = contentId,
            progress = progress,
            positionMs = positionMs,
            contentType = "episode",
            youtubeVideoId = episode.id.toString()
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to mark episode as last played")
    }
}
