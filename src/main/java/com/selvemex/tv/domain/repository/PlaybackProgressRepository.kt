package com.selvemex.tv.domain.repository

import com.selvemex.tv.data.local.entity.PlaybackProgressEntity

/** Where local playback stopped, per content id. */
interface PlaybackProgressRepository {
    suspend fun saveProgress(entity: PlaybackProgressEntity)
    suspend fun getProgress(contentId: String): PlaybackProgressEntity?
}
