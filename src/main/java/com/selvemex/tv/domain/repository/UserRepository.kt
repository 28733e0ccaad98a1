package com.selvemex.tv.domain.repository

import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.domain.model.FavoriteItem
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.UserProfile
import com.selvemex.tv.domain.model.WatchHistoryItem
import com.selvemex.tv.domain.model.WatchProgress

/** The signed-in user's profile, history, progress, favorites, preferences and devices. */
interface UserRepository {
    suspend fun getUserProfile(): Result<UserProfile>
    suspend fun getWatchHistory(): Result<List<WatchHistoryItem>>
    suspend fun getContinueWatching(): Result<List<WatchHistoryItem>>
    suspend fun updateWatchProgress(contentId: String, progress: Float, duration: Long, contentType: String, episodeId: String?): Result<Unit>
    suspend fun addToFavorites(contentId: String): Result<Unit>
    suspend fun addChannelToFavorites(channelId: String): Result<Unit>
    suspend fun removeFromFavorites(contentId: String): Result<Unit>
    suspend fun removeChannelFromFavorites(channelId: String): Result<Unit>
    suspend fun getFavorites(): Result<List<FavoriteItem>>
    suspend fun getWatchProgress(contentId: String): Result<WatchProgress?>
    suspend fun isFavorite(contentId: String): Result<Boolean>
    suspend fun updateUserPreferences(prefs: UserPreferences): Result<Unit>
    suspend fun clearWatchHistory(): Result<Unit>
    suspend fun getUserDevices(): Result<List<DeviceInfo>>
    suspend fun removeDevice(deviceId: String): Result<Unit>
    fun updateDeviceName(deviceId: String, newName: String): Result<Unit>
}
