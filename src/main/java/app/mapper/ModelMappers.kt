/*
 * Converts user and watch-history data between remote DTOs, the local UserEntity and the domain
 * models, filling any field the source lacks with a fixed default. toEntity stores the quality by
 * enum name so that entityToUserProfile can read it back with valueOf. Role, device limit and
 * expiry are not kept in the entity, so they come back as fixed values.
 */
package app.mapper

import com.selvemex.tv.data.local.entity.UserEntity
import com.selvemex.tv.data.remote.dto.UserDto
import com.selvemex.tv.data.remote.dto.UserProfileResponseDto
import com.selvemex.tv.data.remote.dto.WatchHistoryItemDto
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.User
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.UserProfile
import com.selvemex.tv.domain.model.UserRole
import com.selvemex.tv.domain.model.VideoQuality
import com.selvemex.tv.domain.model.WatchHistoryItem
import java.time.Instant

/**
 * Mappers between data layer (DTOs/Entities) and domain models.
 */
object ModelMappers {

    fun UserDto.toDomainUser(): User {
        // Role matching ignores case, so "Admin" gives ADMIN, while any unknown value such as
        // "guest" falls back to END_USER.
        val role = when (this.role.lowercase()) {
            "reseller" -> UserRole.RESELLER
            "admin" -> UserRole.ADMIN
            else -> UserRole.END_USER
        }
        // The numeric id becomes a string, and a missing createdAt becomes an empty string.
        return User(
            id = id.toString(),
            username = username,
            email = email,
            role = role,
            isActive = isActive,
            maxDevices = maxDevices,
            createdAt = createdAt ?: "",
            lastLoginAt = lastLoginAt,
        )
    }

    /**
     * Fields the entity lacks get fixed values: end_user, 3 devices, no expiry and no devices.
     * createdAt holds epoch milliseconds and becomes an ISO-8601 instant, so 0 gives
     * 1970-01-01T00:00:00Z. A null quality defaults to AUTO, and for an unknown name valueOf
     * throws, which runCatching turns into AUTO.
     */
    fun entityToUserProfile(entity: UserEntity): UserProfile {
        return UserProfile(
            id = entity.id,
            username = entity.username,
            email = entity.email,
            role = "end_user",
            maxDevices = 3,
            expiresAt = null,
            active = entity.isActive,
            createdAt = Instant.ofEpochMilli(entity.createdAt).toString(),
            deviceCount = 0,
            preferences = UserPreferences(
                language = entity.language ?: "en",
                autoplay = entity.autoplay,
                quality = runCatching { VideoQuality.valueOf(entity.quality?.uppercase() ?: "AUTO") }
                    .getOrDefault(VideoQuality.AUTO),
                subtitles = entity.subtitles,
            ),
            subscription = null,
            devices = emptyList(),
        )
    }

    /**
     * The response carries no preferences, so the same defaults as the short UserPreferences
     * constructor are written out here: Spanish, autoplay on, AUTO quality and subtitles off.
     */
    fun UserProfileResponseDto.responseToUserProfile(): UserProfile {
        return UserProfile(
            id = id.toString(),
            username = username,
            email = email,
            role = role,
            maxDevices = maxDevices,
            expiresAt = expiresAt,
            active = active,
            createdAt = createdAt,
            deviceCount = deviceCount,
            preferences = UserPreferences(
                language = "es",
                autoplay = true,
                quality = VideoQuality.AUTO,
                subtitles = false,
            ),
            subscription = null,
            devices = emptyList(),
        )
    }

    /**
     * A null username is stored as "unknown" in both username and displayName, and no avatar is
     * kept.
     */
    fun UserProfile.toEntity(): UserEntity {
        return UserEntity(
            id = id,
            username = username ?: "unknown",
            email = email,
            displayName = username ?: "unknown",
            avatarUrl = null,
            language = preferences.language,
            autoplay = preferences.autoplay,
            quality = preferences.quality.name,
            subtitles = preferences.subtitles,
        )
    }

    fun List<WatchHistoryItemDto>.toWatchHistoryItems(): List<WatchHistoryItem> {
        return map { dto ->
            val contentType = dto.contentType?.lowercase()
            // Matching is on the lowercased type, so "Anime" maps to SERIES, and a null or
            // unrecognised type becomes MOVIE.
            val contentItemType = when (contentType) {
                "episode" -> ContentType.EPISODE
                "series", "anime" -> ContentType.SERIES
                "tv", "live_tv" -> ContentType.LIVE_TV
                "vod", "movie" -> ContentType.MOVIE
                else -> ContentType.MOVIE
            }
            val title = dto.contentTitle ?: dto.episodeTitle ?: dto.seriesTitle ?: "Unknown"
            // All items without a content id share the id "0".
            val contentId = dto.contentId?.toString() ?: "0"
            // Progress and duration are not read from the DTO and start at zero, and the raw
            // lowercased type string is passed on next to the mapped enum.
            WatchHistoryItem(
                contentId = contentId,
                content = ContentItem(
                    contentId, title, null, null, null, null, null, null, emptyList(), contentItemType,
                    contentType, null,
                ),
                watchedAt = dto.startTimestamp ?: "",
                progress = 0f,
                duration = 0L,
            )
        }
    }
}
