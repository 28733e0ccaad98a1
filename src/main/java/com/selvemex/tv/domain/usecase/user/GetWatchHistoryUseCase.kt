package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case for retrieving a user's watch history.
 *
 * This use case encapsulates the business logic for fetching watch history
 * and ensures proper error handling.
 */
class GetWatchHistoryUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Execute the use case to get the user's watch history.
     *
     * @return Result of the operation, which contains a list of watch history items if successful
     */
    suspend operator fun invoke(): Result<List<com.selvemex.tv.domain.model.WatchHistoryItem>> {
        // The repository's Result passes through unchanged on success; any thrown Exception
        // becomes Result.Error, so none escapes this call.
        return try {
            // Call repository to get data
            userRepository.getWatchHistory()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same call under the name the profile screen uses. */
    suspend fun getWatchHistory(): Result<List<com.selvemex.tv.domain.model.WatchHistoryItem>> = invoke()
}
