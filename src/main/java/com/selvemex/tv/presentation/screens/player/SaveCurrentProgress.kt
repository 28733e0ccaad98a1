package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.data.local.entity.PlaybackProgressEntity
import com.selvemex.tv.domain.model.Result
import timber.log.Timber

internal suspend fun PlayerViewModel.saveCurrentProgress(
    contentId: String,
    position: Long,
    duration: Long,
    title: String,
    category: String
) {
    Timber.d("PlayerViewModel: Saving progress for $contentId: $position / $duration")
    // Local progress is only stored when both position and duration are known
    if (position > 0 && duration > 0) {
        val entity = PlaybackProgressEntity(
            contentId,
            position,
            duration,
            System.currentTimeMillis(),
            title,
            category
        )
        savePlaybackProgressUseCase.repository.saveProgress(entity)
    }
    
    // Remote progress is sent whenever duration is known, even when the local guard skipped
    // saving. For example, 30_000 of 120_000 ms gives 0.25.
    if (duration <= 0) return
    val progress = position.toFloat() / duration
    val result = updateWatchProgressUseCase(
        contentId = contentId,
        progress = progress,
        duration = duration,
        contentType = if (currentEpisodeId != null) "episode" else "movie",
        title = title
    )
    
    // A remote failure is only logged. It is not rethrown or shown in the UI.
    if (result is com.selvemex.tv.domain.model.Result.Error) {
        Timber.w(result.exception, "PlayerViewModel: Remote progress save failed for $contentId")
    }
}
