/*
 * Fetches one page of events through the content repository and wraps the outcome in a Result. It
 * returns Success only when the response succeeded and carried a body, and Error otherwise,
 * including for any exception thrown on the way.
 */
package com.selvemex.tv.domain.usecase.content

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.ContentRepository

/**
 * Use case for getting events
 */
class GetEventsUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(page: Int, size: Int): Result<EventsResponse> {
        return try {
            val (response, eventsResponse) = (contentRepository as com.selvemex.tv.data.repository.ContentRepositoryImpl).getEvents(
                page,
                size
            )
            // Both checks are needed, so a successful response with a null body still becomes an
            // Error.
            if (response.isSuccessful && eventsResponse != null) {
                Result.Success(eventsResponse)
            } else {
                Result.Error(Exception("Failed to get events: ${response.message}"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same fetch under the name the events screen calls. */
    suspend fun fetchEvents(page: Int, limit: Int): Result<EventsResponse> = invoke(page, limit)
}
