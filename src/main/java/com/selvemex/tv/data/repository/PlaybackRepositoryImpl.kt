package com.selvemex.tv.data.repository

import com.selvemex.tv.data.local.dao.PlaybackProgressDao
import com.selvemex.tv.data.local.entity.PlaybackProgressEntity
import com.selvemex.tv.domain.repository.PlaybackProgressRepository

/** Keeps playback positions in the local database through its DAO. */
class PlaybackRepositoryImpl(
    private val playbackProgressDao: PlaybackProgressDao
) : PlaybackProgressRepository {
    override suspend fun saveProgress(entity: PlaybackProgressEntity) {
        playbackProgressDao.saveProgress(entity)
    }

    override suspend fun getProgress(contentId: String): PlaybackProgressEntity? =
        playbackProgressDao.getProgress(contentId)
}
