package com.selvemex.tv.domain.usecase.player

import com.selvemex.tv.data.local.entity.PlaybackProgressEntity
import com.selvemex.tv.domain.repository.PlaybackProgressRepository
import javax.inject.Inject

/** The locally stored playback position of one content item, or null. */
class GetPlaybackProgressUseCase @Inject constructor(val repository: PlaybackProgressRepository) {
    suspend operator fun invoke(contentId: String): PlaybackProgressEntity? = repository.getProgress(contentId)
}
