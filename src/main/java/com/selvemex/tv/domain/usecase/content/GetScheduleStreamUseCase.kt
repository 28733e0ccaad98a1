/*
 * Fetches the schedule stream for one channel ID through the content repository and returns it as
 * Success only when the response succeeded and has a body.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case for getting schedule stream
 */
class GetScheduleStreamUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(channelId: String): Result<ScheduleStreamResponse> {
        return try {
            // If the repository is not a ContentRepositoryImpl, the cast throws, and the catch
            // below returns that exception as an Error.
            val (response, scheduleStreamResponse) = (contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl).getScheduleStream(channelId)
            if (response.isSuccessful && scheduleStreamResponse != null) {
                Result.Success(scheduleStreamResponse)
            } else {
                Result.Error(Exception("Failed to get schedule stream: ${response.message}"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
