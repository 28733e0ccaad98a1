package com.selvemex.tv.data.repository

import com.selvemex.tv.data.local.dao.ChannelDao
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.dto.EPGProgramDto
import com.selvemex.tv.domain.model.EPGData
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.domain.model.LiveTVState
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ChannelRepository
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** Repository implementation for channel operations */
class ChannelsRepositoryImpl(
        private val apiService: IPTVApiService,
        private val channelDao: ChannelDao,
        userPreferencesManager: UserPreferencesManager
) : ChannelRepository {

    // StateFlow properties
    private val _state = MutableStateFlow(LiveTVState(null, null))

    /**
     * Clear all cached EPG data
     */
    override suspend fun clearEPGCache(): Result<Unit> {
        return try {
            // Any failure is returned as Result.Error rather than thrown to the caller.
            channelDao.clearAllEPG()
            Timber.d("EPG cache cleared")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Exception clearing EPG cache")
            Result.Error(e)
        }
    }

    /**
     * Get program that is currently airing Finds the live program by checking the current time
     * against start/end times
     */
    override suspend fun getCurrentProgram(channelId: String): Result<EPGProgram?> {
        return try {
            // Get EPG from API for current time window
            val now = Instant.now()
            // A window of one hour either side of now. Whether a longer program that began earlier
            // is included depends on how the backend matches overlap.
            val startTime = now.minusSeconds(3600).toString() // 1 hour ago
            val endTime = now.plusSeconds(3600).toString() // 1 hour ahead

            val response = apiService.getEPG(channelId, startTime, endTime)

            // An unsuccessful or empty response is reported as no current program, not as an
            // error, unlike getEPG which returns Result.Error.
            if (!response.isSuccessful || response.body() == null) {
                // If no EPG data from API, return null (no current program)
                return Result.Success(null)
            }

            val epgResponse = response.body()!!

            // Filter for this specific channel
            val channelPrograms =
                    epgResponse.programs.filter { it.channelId == channelId }.map { it.toDomain() }

            // Find the program that is currently live
            val currentProgram =
                    channelPrograms.find { program -> program.isLive }

            Result.Success(currentProgram)
        } catch (e: Exception) {
            // Return the exception for other errors
            Result.Error(e)
        }
    }

    // EPG operations
    override suspend fun getEPG(
            channelId: String,
            date: String?,
            hours: Int
    ): Result<EPGData> {
        return try {
            // Calculate start and end times based on hours parameter
            val now = Instant.now()
            val startTime = now.toString()
            // The window opens now and spans the given hours. For example, hours = 6 means 21600
            // seconds ahead.
            val endTime = now.plusSeconds((hours * 3600).toLong()).toString()

            // Request EPG with start/end parameters
            val response = apiService.getEPG(channelId, startTime, endTime)

            if (response.isSuccessful && response.body() != null) {
                val epgResponse = response.body()!!

                // Extract the programs array
                val programs =
                        epgResponse.programs
                                .filter { it.channelId == channelId }
                                .map { it.toDomain() }

                val epgData =
                        EPGData(
                                channelId = channelId,
                                programs = programs,
                                date = date ?: LocalDate.now().toString()
                        )

                Result.Success(epgData)
            } else {
                Result.Error(
                    Exception("Unknown error: ${response.message()}")
                )
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Get EPG for multiple channels at once for better performance
     * Fetches EPG data for today and tomorrow (2 days)
     */
    override suspend fun getMultiChannelEPG(
            channelIds: List<String>,
            date: String?
    ): Result<Map<String, EPGData>> {
        return try {
            // Calculate start and end times for EPG data
            // Get EPG from midnight today until midnight after tomorrow (2 days total)
            val now = Instant.now()
            // Midnight is taken in UTC, not the device zone, so the window edges are UTC day
            // boundaries.
            val utcZone = ZoneOffset.UTC

            // Get today at midnight UTC
            val todayMidnight =
                    now.atZone(utcZone)
                            .toLocalDate()
                            .atStartOfDay(utcZone)
                            .toInstant()

            // Get midnight after tomorrow
            val twoDaysLater =
                    todayMidnight.plusSeconds(48 * 3600)

            val startTime = todayMidnight.toString()
            val endTime = twoDaysLater.toString()

            Timber.d("EPG Request: Requesting EPG from $startTime to $endTime for ${channelIds.size} channels")

            // Request all channels at once with start/end parameters
            val response =
                    apiService.getEPG(channelIds.joinToString(","), startTime, endTime)

            if (response.isSuccessful && response.body() != null) {
                val epgResponse = response.body()!!
                Timber.d("EPG Response received: ${epgResponse.programs.size} programs total")

                // Group programs by channel_id
                val programsByChannel = epgResponse.programs.groupBy { it.channelId }

                // Create EPGData for each channel
                val epgDataMap = mutableMapOf<String, EPGData>()

                // Debug: Log device time and the channels the backend returned
                val deviceTime = Instant.now()
                Timber.d("EPG Debug: System time is $deviceTime, requested channels: ${channelIds}")
                Timber.d("EPG Debug: Backend returned programs for channels: ${programsByChannel.keys}")

                for (channelId in channelIds) {
                    // Every requested id gets an entry, with an empty list if the backend returned
                    // nothing for it. A duplicate id collapses to one entry, and an empty id list
                    // gives an empty map.
                    val programs =
                            programsByChannel[channelId]?.map { it.toDomain() }
                                    ?: emptyList()
                    Timber.d("EPG: Channel $channelId has ${programs.size} programs")

                    val epgData =
                            EPGData(
                                    channelId = channelId,
                                    programs = programs,
                                    date = date ?: LocalDate.now().toString()
                            )
                    epgDataMap[channelId] = epgData
                }

                Timber.d("EPG: Created EPG data map for ${epgDataMap.size} channels")
                Result.Success(epgDataMap)
            } else {
                val errorMsg = "EPG API Error: ${response.code()} - ${response.message()}"
                Timber.e(errorMsg)
                Result.Error(
                    Exception(errorMsg)
                )
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getNextProgram(channelId: String): Result<EPGProgram?> {
        return try {
            // Get current time window for EPG
            val now = Instant.now()
            val startTime = now.toString()
            val endTime = now.plusSeconds(12 * 3600).toString() // next 12 hours

            val response = apiService.getEPG(channelId, startTime, endTime)

            if (response.isSuccessful && response.body() != null) {
                val epgResponse = response.body()!!

                // Filter for this specific channel and map to domain without live state
                val channelPrograms =
                        epgResponse.programs
                                .filter { it.channelId == channelId }
                                .map {
                                    // Built directly with isLive false and progress 0, because
                                    // liveness is checked separately by the filter below.
                                    EPGProgram(
                                        id = "${it.channelId}_${it.start}",
                                        title = it.title,
                                        description = it.description,
                                        startTime = it.start,
                                        endTime = it.end,
                                        category = it.category,
                                        isLive = false,
                                        progress = 0f
                                    )
                                }

                // Find the earliest-starting program that is not currently live
                val nextProgram =
                        channelPrograms.filter { program ->
                            !isLiveBetween(program.startTime, program.endTime)
                        }.minByOrNull { Instant.parse(it.startTime) }

                Result.Success(nextProgram)
            } else {
                // No EPG data available
                Result.Success(null)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getProgramsByTimeRange(
            channelId: String,
            startTime: String,
            endTime: String
    ): Result<List<EPGProgram>> {
        return try {
            val response = apiService.getEPG(channelId, startTime, endTime)

            if (response.isSuccessful && response.body() != null) {
                val epgResponse = response.body()!!

                // Filter for this specific channel and map to domain
                val programs =
                        epgResponse.programs
                                .filter { it.channelId == channelId }
                                .map { it.toDomain() }

                Result.Success(programs)
            } else {
                Result.Error(
                    Exception("Unknown error: ${response.message()}")
                )
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // Helper extension functions
    private fun EPGProgramDto.toDomain(): EPGProgram {
        val startTime = this.start
        val endTime = this.end
        // Synthetic ID built from channel and start time
        val syntheticId = "${channelId}_$start"

        return EPGProgram(
            id = syntheticId,
            title = title,
            description = description,
            startTime = startTime,
            endTime = endTime,
            category = category,
            isLive = isLiveBetween(startTime, endTime),
            progress = calculateProgress(startTime, endTime)
        )
    }

    companion object {
        /** Check if a program is currently live */
        private fun isLiveBetween(startTime: String, endTime: String): Boolean {
            return try {
                val now = Instant.now()
                val start = Instant.parse(startTime)
                val end = Instant.parse(endTime)
                // Both bounds are strict, so a program whose start or end equals now exactly is
                // not live.
                now.isAfter(start) && now.isBefore(end)
            } catch (e: Exception) {
                // Malformed timestamps count as not live instead of throwing.
                false
            }
        }

        /** Calculate progress fraction (0..1) for current program */
        private fun calculateProgress(startTime: String, endTime: String): Float {
            return try {
                val now = Instant.now()
                val start = Instant.parse(startTime)
                val end = Instant.parse(endTime)

                // Not started yet reads as 0 and already ended reads as 1, so only a program in
                // progress is measured.
                if (now.isBefore(start)) return 0f
                if (now.isAfter(end)) return 1f

                val totalDuration = Duration.between(start, end).toMillis()
                val elapsed = Duration.between(start, now).toMillis()

                (elapsed.toFloat() / totalDuration.toFloat()).coerceIn(0f, 1f)
            } catch (e: Exception) {
                // An unparseable start or end time shows as no progress rather than failing the
                // mapping.
                0f
            }
        }
    }
}
