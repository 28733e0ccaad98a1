/*
 * Implements the user side of the repository layer. Most overriding methods call the remote API
 * through the service, map the reply into domain models (via ModelMappers or inline code), mirror
 * successful writes into the local DAOs, and return Result.Success or Result.Error instead of
 * throwing. A few reads fall back to local data: the stored profile on an HTTP error, and the
 * local history row for watch progress. Favorite changes resolve a first-guess content_type from
 * the local content table, build an ordered list of types and retry the API call type by type.
 * Watch history fetches share a mutex and a five-second in-memory cache, and device listing marks
 * the current device by comparing each server id with this device's identifier.
 */
package com.selvemex.tv.data.repository

import android.support.v4.media.session.b_2
import app.device.DeviceIdentifierManager
import app.mapper.ModelMappers
import com.selvemex.tv.domain.repository.UserRepository
import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.local.dao.UserDao
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.local.entity.FavoriteEntity
import com.selvemex.tv.data.local.entity.WatchHistoryEntity
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.dto.AddFavoriteRequestDto
import com.selvemex.tv.data.remote.dto.ApiResponseDto
import com.selvemex.tv.data.remote.dto.SaveWatchProgressRequestDto
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.domain.model.FavoriteItem
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.UserProfile
import com.selvemex.tv.domain.model.WatchHistoryItem
import com.selvemex.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * User repository implementation backed by the API, the local DAOs and the preferences DataStore.
 * Handles user profile, watch history, favorites, devices and preferences.
 *
 * Watch history fetches run under a mutex so that the cache check and the refresh
 * happen together; a fetched result is reused for 5 seconds.
 */
class UserRepositoryImpl(
    private val apiService: IPTVApiService,
    private val userDao: UserDao,
    private val contentDao: ContentDao,
    val userPreferencesManager: UserPreferencesManager,
    private val deviceIdentifierManager: DeviceIdentifierManager
) : UserRepository {

    // Serializes watch history fetches (cache check and refresh as one step)
    private val watchHistoryMutex = Mutex()

    // Last fetched watch history and the time it was fetched, to avoid duplicate fetches within 5 seconds
    @Volatile private var cachedWatchHistory: List<WatchHistoryItem>? = null
    /**
     * Written just before cachedWatchHistory on a successful fetch and read under the mutex. Its
     * starting value of 0 never decides anything on its own, because the age check only runs once
     * the list is non-null.
     */
    @Volatile private var cachedWatchHistoryTime = 0L

    /**
     * Goes to the API first and falls back to the stored user row only when the server answers
     * with a non-2xx status. A 2xx reply with a null body, or any thrown exception (network
     * failures included), returns Result.Error without reading the local copy.
     */
    override suspend fun getUserProfile(): Result<UserProfile> {
        return try {
            Timber.d("Fetching user profile")

            // Fetch from API and save to local database
            val response = apiService.getUserProfile()
            if (response.isSuccessful) {
                val profileResponse = response.body()
                if (profileResponse != null) {
                    // The profile is mapped once and the same value is used for the local insert
                    // and the return, so the two always match.
                    val userProfile = with(ModelMappers) { profileResponse.responseToUserProfile() }

                    // Save to local database
                    userDao.insertUser(with(ModelMappers) { userProfile.toEntity() })

                    Timber.d("User profile fetched successfully")
                    Result.Success(userProfile)
                } else {
                    Timber.w("User profile not found")
                    Result.Error(Exception("User profile not found"))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("User profile API error: $errorMessage")

                // Return cached data if network fails
                val cachedUser = userDao.getUserProfile().first()
                // first() takes the current emission of the profile flow. A null value means no
                // profile row exists, and then the HTTP error text is returned instead.
                if (cachedUser != null) {
                    Timber.d("Returning cached user profile as fallback")
                    // The explicit return leaves the try expression early. The fallback is
                    // reported as Success, so callers can't tell it came from the local store
                    // rather than the server.
                    return Result.Success(ModelMappers.entityToUserProfile(cachedUser))
                }

                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "User profile fetch exception")
            Result.Error(e)
        }
    }

    /**
     * Returns page 1 of the server history, 50 items. Callers arriving within 5000 ms of the last
     * successful fetch get the cached list without a request. Because the check runs inside
     * withLock, a caller that waited on the lock sees the list the previous holder just cached.
     * Failures are never cached, so the next call retries at once.
     */
    override suspend fun getWatchHistory(): Result<List<WatchHistoryItem>> {
        // The cache check and the refresh run under the mutex, so concurrent
        // callers wait for one fetch instead of starting their own.
        return watchHistoryMutex.withLock {
            // Captured once and used both for the age check and as the new cache timestamp, so the
            // stored time is the start of the fetch, not its end.
            val now = System.currentTimeMillis()
            // A null cache means no fetch has succeeded yet in this instance, so the request
            // always runs.
            cachedWatchHistory?.let {
                // Example: a fetch stamped at t=10_000 serves a call at t=14_999 from the cache
                // (4_999 < 5000), while a call at t=15_000 triggers a new request.
                if (now - cachedWatchHistoryTime < 5000L) {
                    Timber.d("Watch history: returning cached result (${it.size} items)")
                    // The non-local return from inside the lambda is allowed because withLock is
                    // inline, and the mutex is still released because withLock unlocks in a
                    // finally block.
                    return Result.Success(it)
                }
            }
            try {
                Timber.d("Fetching watch history")
                // Only page 1 with size 50 is requested; entries beyond that are neither returned
                // nor written locally.
                val response = apiService.getWatchHistory(1, 50)
                if (response.isSuccessful) {
                    val historyResponse = response.body()
                    // A 2xx status alone isn't enough: the body's success flag must also be true,
                    // otherwise the call is reported as a plain failure with a fixed message.
                    if (historyResponse != null && historyResponse.success) {
                        val watchHistoryItems = with(ModelMappers) { historyResponse.history.toWatchHistoryItems() }
                        val contentEntities = watchHistoryItems.map { it.content }
                        // Content rows are written in one batch before the history rows that refer
                        // to them; the history rows then follow with one insert per item.
                        contentDao.insertAllContent(contentEntities.toContentEntities())
                        watchHistoryItems.forEach {
                            contentDao.insertWatchHistory(it.toWatchHistoryEntity())
                        }
                        // Update cache
                        cachedWatchHistoryTime = now
                        // The cache is set only on this path, after both DAO steps completed; an
                        // exception from a DAO call skips it and lands in the catch with
                        // Result.Error.
                        cachedWatchHistory = watchHistoryItems
                        Timber.d("Fetched and cached ${watchHistoryItems.size} watch history items")
                        Result.Success(watchHistoryItems)
                    } else {
                        Timber.w("Failed to fetch watch history")
                        Result.Error(Exception("Failed to fetch watch history"))
                    }
                } else {
                    // No local fallback here, unlike getUserProfile; a non-2xx reply is returned
                    // as an error carrying the status code and message.
                    val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                    Timber.e("Watch history API error: $errorMessage")
                    Result.Error(Exception(errorMessage))
                }
            } catch (e: Exception) {
                Timber.e(e, "Watch history fetch exception")
                Result.Error(e)
            }
        }
    }

    /**
     * Has no cache and writes nothing locally. It turns the server's continue-watching DTOs into
     * WatchHistoryItem values, each with a ContentItem built inline from the DTO fields.
     */
    override suspend fun getContinueWatching(): Result<List<WatchHistoryItem>> {
        return try {
            Timber.d("Fetching continue watching from server (/api/user/continue-watching)")
            val response = apiService.getContinueWatching()

            // A non-2xx reply returns early with the status text and no local fallback.
            if (!response.isSuccessful) {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.w("Continue watching API error: $errorMessage")
                return Result.Error(Exception(errorMessage))
            }

            val continueResponse = response.body()
            if (continueResponse != null && continueResponse.success) {
                // Keep only items with some progress or a known duration
                val validItems = continueResponse.items.filter { dto ->
                    val hasProgress = dto.progressPercent > 0.0 || dto.positionSeconds > 0L
                    // An item is dropped only when percent, position and duration are all zero or
                    // below. For example, percent 0, position 0 and duration 1800 is kept because
                    // the duration is known.
                    hasProgress || dto.durationSeconds > 0L
                }
                // Type matching is case-insensitive and unknown strings map to MOVIE; "channel" is
                // not in this list and maps to MOVIE here, unlike createFallbackContentItem. The
                // raw string is still passed into ContentItem alongside the enum.
                val historyItems = validItems.map { dto ->
                    val type = when (dto.contentType.lowercase()) {
                        "episode" -> ContentType.EPISODE
                        "series", "anime" -> ContentType.SERIES
                        "tv", "live_tv" -> ContentType.LIVE_TV
                        "vod", "movie" -> ContentType.MOVIE
                        else -> ContentType.MOVIE
                    }
                    val durationSeconds = dto.durationSeconds
                    // With a known duration the ratio wins: position 600 s of 1200 s gives 0.5,
                    // and a position past the duration is clamped to 1.
                    val positionSeconds = dto.positionSeconds

                    // Progress 0-1: from position/duration, else from the percent value (0-1 or 0-100)
                    val progress = if (durationSeconds > 0L) {
                        (positionSeconds.toFloat() / durationSeconds).coerceIn(0f, 1f)
                    } else {
                        // Without a duration, percent is read as a fraction when at most 1 and as
                        // 0-100 above that: 45 becomes 0.45, 0.3 stays 0.3, and exactly 1 is taken
                        // as 1.0.
                        val percent = dto.progressPercent.toFloat()
                        if (percent > 1f) {
                            (percent / 100f).coerceIn(0f, 1f)
                        } else {
                            percent.coerceIn(0f, 1f)
                        }
                    }

                    // Positional arguments: the null and empty-list slots are left unset, and the
                    // duration slot receives seconds, whereas the WatchHistoryItem below gets
                    // milliseconds.
                    val content = ContentItem(
                        dto.contentId.toString(),
                        dto.title ?: "Unknown",
                        null,
                        dto.posterUrl.resolveUrl(),
                        dto.backdropUrl.resolveUrl(),
                        durationSeconds,
                        null,
                        null,
                        emptyList(),
                        type,
                        dto.contentType,
                        null
                    )
                    // The content id doubles as the history item id, and a missing updatedAt
                    // becomes an empty string. Duration is multiplied by 1000, so 1800 s becomes
                    // 1_800_000 ms.
                    WatchHistoryItem(
                        dto.contentId.toString(),
                        dto.episodeId?.toString(),
                        content,
                        dto.updatedAt ?: "",
                        progress,
                        durationSeconds * 1000L, // Convert to ms
                        dto.episodeTitle,
                        dto.seriesTitle,
                        dto.seasonNumber,
                        dto.episodeNumber
                    )
                }

                // validItems.size equals the size of the returned list, since the map keeps
                // exactly one entry per filtered item.
                Timber.d("Continue watching fetched: ${validItems.size} valid items (${continueResponse.items.size} total from API)")
                Result.Success(historyItems)
            } else {
                Timber.w("Continue watching API returned success=false")
                Result.Error(Exception("Continue watching API returned success=false"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Continue watching fetch exception")
            Result.Error(e)
        }
    }

    /**
     * Takes duration in milliseconds and progress as either a fraction or a percentage, and sends
     * whole seconds to the API. The local history row is written after a 2xx reply. On
     * cancellation the local write is attempted anyway, but the method still reports Error.
     */
    override suspend fun updateWatchProgress(
        contentId: String,
        progress: Float,
        duration: Long,
        contentType: String,
        episodeId: String?
    ): Result<Unit> {
        // Send progress to the API; it is also saved locally after success or on cancellation
        // Normalize progress to 0.0-1.0 range (callers may pass 0-100)
        val normalizedFloat = if (progress > 1f) {
            (progress / 100f).coerceIn(0f, 1f)
        } else {
            // Example: 45 becomes 0.45, 150 becomes 1.0, -0.2 becomes 0 and 0.8 stays 0.8. A value
            // of exactly 1 is read as full progress, not as 1 percent.
            progress.coerceIn(0f, 1f)
        }
        // Negative durations are treated as 0, which makes both computed second counts 0 and
        // stores a zero duration locally.
        val safeDuration = duration.coerceAtLeast(0L)

        return try {
            Timber.d("Saving watch progress: $contentId, progress: $progress, duration: ${duration}ms")
            // The position in seconds comes from duration times fraction: 3_600_000 ms at 0.45
            // gives 1_620_000 / 1000 = 1620 s. The product is a Float, and toLong truncates toward
            // zero.
            val durationSeconds = (safeDuration * normalizedFloat / 1000).toLong()
            // Long division drops the remainder, so 3_599_999 ms becomes 3599 s.
            val totalSeconds = (safeDuration / 1000).toLong()

            // A contentId that isn't numeric is sent as 0, and a non-numeric episodeId is sent as
            // null.
            val response = apiService.saveWatchProgress(
                SaveWatchProgressRequestDto(
                    contentId = contentId.toLongOrNull() ?: 0L,
                    contentType = contentType,
                    episodeId = episodeId?.toLongOrNull(),
                    positionSeconds = durationSeconds, // Current position
                    durationSeconds = totalSeconds // Total duration
                )
            )

            // Only the status is checked here; the response body is not inspected before the local
            // write.
            if (response.isSuccessful) {
                // Also save locally
                contentDao.insertWatchHistory(
                    WatchHistoryEntity(
                        contentId = contentId,
                        watchedAt = System.currentTimeMillis().toString(),
                        progress = normalizedFloat,
                        duration = safeDuration
                    )
                )
                Timber.d("Watch progress saved successfully: ${durationSeconds}s / ${totalSeconds}s")
                Result.Success(Unit)
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Save watch progress API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Handle cancellation gracefully (happens when user exits player)
            if (e is CancellationException || (e is IOException && e.message?.contains("Canceled") == true)) {
                Timber.d("Save watch progress cancelled (user exit)")
                // Still try to save locally
                try {
                    // Writes the same row as the success path. A failure here is only logged, so
                    // it cannot replace the original exception in the returned result.
                    contentDao.insertWatchHistory(
                        WatchHistoryEntity(
                            contentId = contentId,
                            watchedAt = System.currentTimeMillis().toString(),
                            progress = normalizedFloat,
                            duration = safeDuration
                        )
                    )
                    Timber.d("Watch progress saved locally despite cancellation")
                } catch (localErr: Exception) {
                    Timber.w(localErr, "Failed to save progress locally")
                }
                // Cancellation is returned as Result.Error carrying the caught exception rather
                // than rethrown.
                Result.Error(e)
            } else {
                Timber.e(e, "Save watch progress exception")
                Result.Error(e)
            }
        }
    }

    /**
     * Resolves a first-guess content_type locally and lets addFavoriteTryingTypes walk the
     * fallback list. It writes the local favorite row only when the final response is 2xx with
     * success == true.
     */
    override suspend fun addToFavorites(contentId: String): Result<Unit> {
        return try {
            Timber.d("Adding to favorites: $contentId")

            // Read content_type from the local DB (falls back to "movie"),
            // then try the other content types if the backend rejects it.
            val contentType = resolveFavoriteContentType(contentId)
            // For example, a locally known series gives [series, movie, channel], and an id with
            // no local row gives [movie, series, channel].
            val contentTypes = getContentTypeFallbacks(contentType)
            val response = addFavoriteTryingTypes(contentId, contentTypes)

            if (response.isSuccessful) {
                val body = response.body()
                // A null body or success false lands in the else branch; the error text then comes
                // from the body's messageOrError, given this default.
                if (body?.success == true) {
                    // Also save locally
                    contentDao.insertFavorite(
                        FavoriteEntity(
                            contentId = contentId,
                            addedAt = System.currentTimeMillis().toString()
                        )
                    )
                    Timber.d("Added to favorites successfully")
                    Result.Success(Unit)
                } else {
                    val msg = body?.messageOrError("Failed to add to favorites")
                    Timber.w(msg)
                    Result.Error(Exception(msg))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Add to favorites API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Add to favorites exception")
            Result.Error(e)
        }
    }

    /**
     * Channels skip the type lookup and the fallback loop: content_type is fixed to "channel" and
     * a single request is made.
     */
    override suspend fun addChannelToFavorites(channelId: String): Result<Unit> {
        return try {
            Timber.d("Adding channel to account favorites: $channelId")
            val response = apiService.addToFavorites(
                AddFavoriteRequestDto(
                    contentType = "channel",
                    contentId = channelId
                )
            )

            if (response.isSuccessful) {
                val body = response.body()
                if (body?.success == true) {
                    contentDao.insertFavorite(
                        FavoriteEntity(
                            contentId = channelId,
                            addedAt = System.currentTimeMillis().toString()
                        )
                    )
                    Timber.d("Added channel to account favorites successfully")
                    Result.Success(Unit)
                } else {
                    val msg = body?.messageOrError("Failed to add channel to favorites")
                    Timber.w(msg)
                    Result.Error(Exception(msg))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Add channel favorite API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Add channel favorite exception")
            Result.Error(e)
        }
    }

    /**
     * Try each content_type in turn until the backend accepts. Only HTTP 400, 404
     * and 422 lead to the next content_type; any other response is returned.
     * Returns the last response if all attempts fail.
     */
    private suspend fun addFavoriteTryingTypes(
        contentId: String,
        types: List<String>
    ): Response<ApiResponseDto> {
        // Stays null only when types is empty. getContentTypeFallbacks always returns at least
        // three entries, so the synthetic 500 below is reached only with an empty list.
        var lastResponse: Response<ApiResponseDto>? = null
        types.forEach { type ->
            val response = apiService.addToFavorites(
                AddFavoriteRequestDto(contentType = type, contentId = contentId)
            )
            lastResponse = response
            if (
                response.isSuccessful &&
                response.body()?.success == true
            ) {
                // indexOf finds the current position, because the fallback list never repeats a
                // type; a position above 0 means at least one type was rejected first.
                if (types.indexOf(type) > 0) {
                    Timber.i("Add favorite succeeded after content_type fallback: $type")
                }
                return response
            }
            // Example with [series, movie, channel]: a 404 for series moves on to movie. A 500, or
            // a 200 with success false, for series is returned at once, since neither code is in
            // the retry set.
            if (response.code() !in listOf(400, 404, 422)) {
                return response
            }
        }
        // The built 500 response makes callers take their HTTP-error branch.
        return lastResponse ?: Response.error(
            500,
            "Failed to add to favorites".toResponseBody(null)
        )
    }

    /**
     * Uses the same type walk as addToFavorites, but success also requires the removed flag. The
     * local row is deleted only when the server confirmed the removal.
     */
    override suspend fun removeFromFavorites(contentId: String): Result<Unit> {
        return try {
            Timber.d("Removing from favorites: $contentId")

            // Read content_type from the local DB (falls back to "movie"),
            // then try the other content types if the backend rejects it.
            val contentType = resolveFavoriteContentType(contentId)
            val contentTypes = getContentTypeFallbacks(contentType)
            val response = removeFavoriteTryingTypes(contentId, contentTypes)

            if (response.isSuccessful) {
                val body = response.body()
                // removedFlag counts a missing or non-boolean data field as removed, so only an
                // explicit false blocks the local delete.
                val removed = removedFlag(body)
                if (body?.success == true && removed) {
                    // Also remove locally
                    contentDao.deleteFavoriteByContentId(contentId)
                    Timber.d("Removed from favorites successfully")
                    Result.Success(Unit)
                } else {
                    // Separates a server that answered success but removed nothing from an
                    // outright failure; only the latter uses the body's own message.
                    val msg = if (body?.success == true) {
                        "Favorite was not removed"
                    } else {
                        body?.messageOrError("Failed to remove from favorites")
                    }
                    Timber.w(msg)
                    Result.Error(Exception(msg))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Remove from favorites API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Remove from favorites exception")
            Result.Error(e)
        }
    }

    /**
     * Makes a single request with content_type "channel" and no fallback types. The same
     * removed-flag rule decides whether the local row is deleted.
     */
    override suspend fun removeChannelFromFavorites(channelId: String): Result<Unit> {
        return try {
            Timber.d("Removing channel from account favorites: $channelId")
            val response = apiService.removeFromFavorites("channel", channelId)

            if (response.isSuccessful) {
                val body = response.body()
                val removed = removedFlag(body)
                if (body?.success == true && removed) {
                    contentDao.deleteFavoriteByContentId(channelId)
                    Timber.d("Removed channel from account favorites successfully")
                    Result.Success(Unit)
                } else {
                    val msg = if (body?.success == true) {
                        "Channel favorite was not removed"
                    } else {
                        body?.messageOrError("Failed to remove channel from favorites")
                    }
                    Timber.w(msg)
                    Result.Error(Exception(msg))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Remove channel favorite API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Remove channel favorite exception")
            Result.Error(e)
        }
    }

    /**
     * Builds FavoriteItem values from the typed ids the server returns, enriched from the local
     * content table. It does not write these favorites into the local favorites table.
     */
    override suspend fun getFavorites(): Result<List<FavoriteItem>> {
        return try {
            Timber.d("Fetching favorites")

            val response = apiService.getFavorites()

            if (response.isSuccessful) {
                val favoritesResponse = response.body()
                // A null data field yields an empty list, so the result can be Success with no
                // items. distinctBy keeps the first entry for each contentId, so a later duplicate
                // with another content type is dropped.
                if (favoritesResponse?.success == true) {
                    // Typed favorite ids from the response
                    val favoriteDtos = favoritesResponse.data?.typedIds().orEmpty()
                    // Drop duplicate contentIds
                    val favorites = favoriteDtos
                        .distinctBy { it.contentId }
                        .map { dto ->
                            // Look up rich metadata from local ContentEntity
                            val contentEntity = contentDao.getContentById(dto.contentId)
                            // Each favorite costs one local lookup. When no content row exists, a
                            // placeholder ContentItem is built from the id and the server's
                            // content type. addedAt is the time of this call, not when the
                            // favorite was added.
                            FavoriteItem(
                                contentId = dto.contentId,
                                content = contentEntity?.let { it.toContentItemFromEntity() }
                                    ?: createFallbackContentItem(dto.contentId, dto.contentType),
                                addedAt = System.currentTimeMillis().toString()
                            )
                        }

                    Timber.d("Fetched ${favorites.size} favorites")
                    Result.Success(favorites)
                } else {
                    Timber.w("Failed to fetch favorites")
                    Result.Error(Exception("Failed to fetch favorites"))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Favorites API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Favorites fetch exception")
            Result.Error(e)
        }
    }

    /**
     * Prefers the server's progress and falls back to the local history row when the server call
     * fails, returns no usable progress, or marks the item completed. A non-numeric contentId
     * returns Success(null) immediately, without checking local history.
     */
    override suspend fun getWatchProgress(contentId: String): Result<WatchProgress?> {
        // Get watch progress from server; fall back to local history otherwise
        return try {
            // The return inside the elvis exits the whole function, not just this expression.
            val response = apiService.getWatchProgress(contentId.toLongOrNull() ?: return Result.Success(null))

            if (response.isSuccessful) {
                val progressResponse = response.body()

                if (progressResponse?.success == true) {
                    // A missing progress object, or one marked completed, skips the server value
                    // and drops to the local fallback below.
                    val p = progressResponse.progress

                    // Completed items fall through to the local cache
                    if (p != null && !p.completed) {
                        // Calculate progress 0-1
                        val progress = when {
                            // Same derivation as continue watching: 300 s of 1200 s gives 0.25.
                            // Without a duration, a percent above 1 is divided by 100 (40 becomes
                            // 0.4); otherwise it is used as a fraction.
                            p.durationSeconds > 0 -> (
                                p.positionSeconds.toFloat() / p.durationSeconds
                            ).coerceIn(0f, 1f)
                            p.progressPercent > 1 -> (
                                p.progressPercent.toFloat() / 100f
                            ).coerceIn(0f, 1f)
                            else -> p.progressPercent.toFloat().coerceIn(0f, 1f)
                        }

                        // Server seconds become milliseconds for both duration and position, so
                        // 300 s becomes 300_000 ms.
                        val watchProgress = WatchProgress(
                            contentId = p.contentId.toString(),
                            episodeId = p.episodeId?.toString(),
                            progress = progress,
                            duration = p.durationSeconds * 1000L, // Convert to ms
                            lastWatched = p.updatedAt,
                            position = p.positionSeconds * 1000L // Convert to ms
                        )
                        Timber.d("Got watch progress from server: ${p.positionSeconds}s (${(progress * 100).toInt()}%)")
                        return Result.Success(watchProgress)
                    }
                }
            }

            // Fallback to local cache
            val localHistory = contentDao.getWatchHistory(contentId)
            // The local row has no episode or position, so episodeId is null and position is
            // recomputed in ms as progress times duration: 0.25 × 1_200_000 = 300_000. No row
            // gives Success(null).
            Result.Success(localHistory?.let {
                WatchProgress(
                    contentId = it.contentId,
                    episodeId = null,
                    progress = it.progress,
                    duration = it.duration,
                    lastWatched = it.watchedAt,
                    position = (it.progress * it.duration).toLong()
                )
            })
        } catch (e: Exception) {
            Timber.e(e, "Get watch progress exception")
            // Fallback to local cache
            try {
                // Repeats the fallback for thrown exceptions. If the local read also throws, the
                // server-side exception e is returned, not the local one.
                val localHistory = contentDao.getWatchHistory(contentId)
                Result.Success(localHistory?.let {
                    WatchProgress(
                        contentId = it.contentId,
                        episodeId = null,
                        progress = it.progress,
                        duration = it.duration,
                        lastWatched = it.watchedAt,
                        position = (it.progress * it.duration).toLong()
                    )
                })
            } catch (localErr: Exception) {
                // Report the original failure
                Result.Error(e)
            }
        }
    }

    /**
     * Checks only the local favorites table and makes no API call; in this class those rows are
     * written by the add methods and deleted by the remove methods.
     */
    override suspend fun isFavorite(contentId: String): Result<Boolean> {
        return try {
            val favorite = contentDao.getFavorite(contentId)
            Result.Success(favorite != null)
        } catch (e: Exception) {
            Timber.e(e, "Check favorite exception")
            Result.Error(e)
        }
    }

    /**
     * Writes four settings one after another: language, autoplay, quality and subtitles. Nothing
     * undoes the earlier saves if a later one throws. Theme, grid size and player settings are not
     * written here.
     */
    override suspend fun updateUserPreferences(prefs: UserPreferences): Result<Unit> {
        return try {
            Timber.d("Updating user preferences")
            userPreferencesManager.saveLanguage(prefs.language)
            userPreferencesManager.saveAutoplay(prefs.autoplay)
            // Stores the enum name, the form mapToUserPreferences later parses back with valueOf.
            userPreferencesManager.saveVideoQuality(prefs.quality.name)
            userPreferencesManager.saveSubtitles(prefs.subtitles)
            Timber.d("User preferences updated successfully")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Update user preferences exception")
            Result.Error(e)
        }
    }

    /**
     * Clears only the local watch history table; no API call is made.
     */
    override suspend fun clearWatchHistory(): Result<Unit> {
        return try {
            contentDao.clearAllWatchHistory()
            Timber.d("Watch history cleared")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Clear watch history exception")
            Result.Error(e)
        }
    }

    /**
     * Lists the account's devices from the server and flags the one whose id matches this device's
     * identifier. Nothing is read from or written to local storage.
     */
    override suspend fun getUserDevices(): Result<List<DeviceInfo>> {
        return try {
            Timber.d("Fetching user devices from /api/devices endpoint")

            // Fetch from API
            val response = apiService.getUserDevicesWithLimit()

            if (response.isSuccessful) {
                val devicesResponse = response.body()
                if (devicesResponse != null) {
                    val currentDeviceId = deviceIdentifierManager.getDeviceId()
                    Timber.d("🔍 Current device ID: ${currentDeviceId.take(20)}...")
                    Timber.d("📱 Backend returned ${devicesResponse.devices.size} devices:")
                    // Logging only; ids are cut to 20 characters in the output.
                    devicesResponse.devices.forEach { device ->
                        val name = device.deviceName ?: "Unknown device"
                        val id = device.deviceId ?: "unknown"
                        Timber.d("  - Device: $name (${id.take(20)}...)")
                    }

                    // Convert single response to list of devices
                    val devices = devicesResponse.devices.map { dto ->
                        val deviceId = dto.deviceId ?: dto.id?.toString() ?: "unknown"
                        val deviceName = dto.deviceName ?: "Unknown device"
                        // The id falls back from deviceId to the numeric id as text, then to
                        // "unknown". The current-device test compares that resolved string, so a
                        // device listed only by numeric id matches only if the local identifier is
                        // the same text.
                        val isCurrent = deviceId == currentDeviceId
                        Timber.d("🔄 Mapping device $deviceName: isCurrentDevice = $isCurrent")
                        if (isCurrent) {
                            Timber.i("✅ Found current device: $deviceName")
                        }

                        // The platform is guessed from the name alone by detectPlatform;
                        // lastActive falls back to createdAt, then to an empty string.
                        DeviceInfo(
                            id = deviceId,
                            name = deviceName,
                            type = detectPlatform(deviceName),
                            lastActive = dto.lastActive ?: dto.createdAt ?: "",
                            isCurrentDevice = isCurrent
                        )
                    }

                    Timber.d("Converted to ${devices.size} DeviceInfo objects")
                    devices.forEach { device ->
                        Timber.d("  - DeviceInfo: ${device.name} (${device.id.take(20)}...) - isCurrentDevice: ${device.isCurrentDevice}")
                    }
                    Result.Success(devices)
                } else {
                    Timber.w("No devices data in response")
                    Result.Error(Exception("No devices data in response"))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("User devices API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "User devices fetch exception")
            Result.Error(e)
        }
    }

    /**
     * Wraps the delete call with two getUserDevices calls used only for log output, so one removal
     * makes up to three requests. Their results, errors included, don't affect the returned
     * Result.
     */
    override suspend fun removeDevice(deviceId: String): Result<Unit> {
        return try {
            Timber.d("🗑️ Removing device: ${deviceId.take(20)}...")

            // Log current devices before removal
            val currentDevices = getUserDevices()
            if (currentDevices is Result.Success) {
                Timber.d("📊 Current device count before removal: ${currentDevices.data.size}")
                currentDevices.data.forEach { device ->
                    Timber.d("  - ${device.name} (${device.id.take(20)}...) - Current: ${device.isCurrentDevice}")
                }
            }

            val response = apiService.removeDevice(deviceId)

            if (response.isSuccessful) {
                val responseData = response.body()
                // A 2xx reply with success false returns an Error with the server's message when
                // one is sent.
                if (responseData?.success == true) {
                    Timber.i("✅ Device removed successfully: ${responseData.message}")

                    // Log devices after removal
                    val updatedDevices = getUserDevices()
                    if (updatedDevices is Result.Success) {
                        Timber.d("📊 Device count after removal: ${updatedDevices.data.size}")
                    }

                    Result.Success(Unit)
                } else {
                    // Falls back to fixed text when the body or its message is null.
                    val errorMsg = responseData?.message ?: "Failed to remove device"
                    Timber.w("⚠️ Device removal failed: $errorMsg")
                    Result.Error(Exception(errorMsg))
                }
            } else {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("❌ Remove device API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "💥 Remove device exception")
            Result.Error(e)
        }
    }

    /**
     * Not a suspend function and makes no request. It reports Success even though the name is not
     * changed anywhere.
     */
    override fun updateDeviceName(deviceId: String, newName: String): Result<Unit> {
        // Not supported by the backend API; only logs the request
        return try {
            Timber.w("Update device name not supported by backend API. Device: $deviceId, requested name: $newName")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Update device name exception")
            Result.Error(e)
        }
    }

    /**
     * Resolve content_type for a given contentId by looking up local DB.
     * Returns "movie", "series", or "channel" — matching the API's
     * expected values. Falls back to "movie".
     */
    private suspend fun resolveFavoriteContentType(contentId: String): String {
        // One local lookup. No row, or an unrecognized type such as "episode", resolves to
        // "movie".
        val entity = contentDao.getContentById(contentId)
        return when (entity?.type?.lowercase()) {
            "series", "anime" -> "series"
            "tv", "live_tv", "channel" -> "channel"
            else -> "movie"
        }
    }

    /**
     * The stored settings (the UserPreferencesManager store) read as UserPreferences; an absent key
     * takes its default and an unknown quality name reads as AUTO.
     */
    fun mapToUserPreferences(prefs: androidx.datastore.preferences.core.Preferences): UserPreferences {
        // The raw string is kept for videoQuality, while quality parses the same value
        // case-insensitively, so a stored "auto" uppercases to AUTO.
        val videoQuality = prefs[UserPreferencesManager.VIDEO_QUALITY_KEY] ?: "AUTO"
        // runCatching turns the exception valueOf throws for an unknown name into the AUTO
        // default, so a bad stored value never fails the mapping.
        return UserPreferences(
            videoQuality = videoQuality,
            autoplay = prefs[UserPreferencesManager.AUTOPLAY_KEY] ?: true,
            subtitles = prefs[UserPreferencesManager.SUBTITLES_KEY] ?: false,
            language = prefs[UserPreferencesManager.LANGUAGE_KEY] ?: "es",
            theme = prefs[UserPreferencesManager.THEME_KEY] ?: "dark",
            gridSize = prefs[UserPreferencesManager.GRID_SIZE_KEY] ?: "medium",
            playerType = prefs[UserPreferencesManager.PLAYER_TYPE_KEY] ?: "auto",
            hwdecMode = prefs[UserPreferencesManager.HWDEC_MODE_KEY] ?: "auto-safe",
            quality = runCatching { com.selvemex.tv.domain.model.VideoQuality.valueOf(videoQuality.uppercase()) }
                .getOrDefault(com.selvemex.tv.domain.model.VideoQuality.AUTO)
        )
    }

    private companion object {
        /**
         * Build the content_type attempt order: the resolved type first
         * ("tv" and "live_tv" become "channel"), then the remaining known types.
         */
        fun getContentTypeFallbacks(resolvedType: String): List<String> {
            // Matching is case-insensitive and the result is lowercase: "Series" gives [series,
            // movie, channel], and "live_tv" gives [channel, movie, series]. A type outside the
            // three known ones stays first, followed by all three, so "episode" gives four
            // entries.
            val normalizedType = if (resolvedType.lowercase() in listOf("tv", "live_tv")) {
                "channel"
            } else {
                resolvedType.lowercase()
            }
            val all = listOf("movie", "series", "channel")
            return listOf(normalizedType) + all.filter { it != normalizedType }
        }

        /**
         * Creates fallback ContentItem when full content details unavailable.
         * Uses content type to determine appropriate ContentType enum.
         */
        fun createFallbackContentItem(id: String, contentType: String): ContentItem {
            // This mapping matches the continue-watching one, except that "channel" also maps to
            // LIVE_TV here.
            val type = when (contentType.lowercase()) {
                "episode" -> ContentType.EPISODE
                "series", "anime" -> ContentType.SERIES
                "tv", "live_tv", "channel" -> ContentType.LIVE_TV
                else -> ContentType.MOVIE
            }
            // The id fills both the first slot and the slot that the continue-watching mapping
            // fills with the title, so the placeholder shows its id as text. The artwork and
            // duration slots are null.
            return ContentItem(
                id,
                id,
                null,
                null,
                null,
                null,
                null,
                null,
                emptyList(),
                type,
                contentType,
                null
            )
        }
    }

    /**
     * Remove a favorite by trying each plausible content_type until one
     * the backend accepts. See [getContentTypeFallbacks] for the order.
     *
     * Returns the first response that is 2xx with `success == true` and a
     * removed flag. A "not removed" answer or HTTP 400/404/422 leads to the
     * next content_type; any other response is returned. If every attempt
     * fails, returns the last response.
     */
    private suspend fun removeFavoriteTryingTypes(
        contentId: String,
        types: List<String>
    ): Response<ApiResponseDto> {
        // Stays null only for an empty type list, which then yields the built 500 below.
        var lastResponse: Response<ApiResponseDto>? = null
        types.forEach { type ->
            val response = apiService.removeFromFavorites(type, contentId)
            lastResponse = response
            // Read before the status check. For a non-2xx response body() is null, which
            // removedFlag counts as removed, but isSuccessful then fails the test below.
            val removed = removedFlag(response.body())
            if (response.isSuccessful && response.body()?.success == true && removed) {
                if (types.indexOf(type) > 0) {
                    Timber.i("Remove favorite succeeded after content_type fallback: $type")
                }
                return response
            }
            // Example with [movie, series, channel]: a 200 with success true and data false for
            // movie tries series next, and a 404 for series tries channel. A 500 at any step is
            // returned at once. If channel also answers not removed, that last response is
            // returned and the caller reports it as not removed.
            val notRemoved = response.isSuccessful && response.body()?.success == true && !removed
            // Anything other than "not removed" or 400/404/422 is not a content_type
            // mismatch. Don't keep retrying.
            if (!notRemoved && response.code() !in listOf(400, 404, 422)) {
                return response
            }
        }
        return lastResponse ?: Response.error(
            500,
            "Failed to remove from favorites".toResponseBody(null)
        )
    }

    /** Reads the boolean `data` flag of a removal response; missing or non-boolean counts as removed. */
    private fun removedFlag(data: ApiResponseDto?): Boolean {
        // A null body or null data returns true straight away.
        val removed = data?.data ?: return true
        // Only a boolean primitive is trusted: data false returns false and data true returns
        // true, while an object, array, number or string counts as removed.
        return if (!removed.isJsonPrimitive || !removed.asJsonPrimitive.isBoolean) {
            true
        } else {
            removed.asBoolean
        }
    }

    /**
     * Detect platform from device name.
     *
     * @param deviceName Device name from device-info API or user input
     * @return Platform identifier: "android_tv", "android", "ios", "web"
     */
    private fun detectPlatform(deviceName: String): String {
        val deviceNameLower = deviceName.lowercase()
        // Order matters. TV markers are tested before the generic android test, so "Android TV
        // Box" is android_tv, while "Samsung Smart TV" has no TV marker here and falls to android.
        // The Android branch also precedes the browser one, so "Chrome on Pixel" is android.
        // Anything unmatched defaults to android.
        return when {
            // Android TV indicators
            deviceNameLower.contains("android tv") ||
            deviceNameLower.contains("fire tv") ||
            deviceNameLower.contains("shield") -> "android_tv"
            // Mobile (NOT TV)
            deviceNameLower.contains("android") ||
            deviceNameLower.contains("pixel") ||
            deviceNameLower.contains("samsung") ||
            deviceNameLower.contains("xiaomi") -> "android"
            // iOS
            deviceNameLower.contains("iphone") ||
            deviceNameLower.contains("ipad") -> "ios"
            // Web browsers
            deviceNameLower.contains("chrome") ||
            deviceNameLower.contains("firefox") ||
            deviceNameLower.contains("safari") -> "web"
            else -> "android"
        }
    }
}
