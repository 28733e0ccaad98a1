package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case for clearing a user's watch history.
 * 
 * This use case encapsulates the business logic for clearing watch history
 * and ensures proper error handling.
 */
class ClearWatchHistoryUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Execute the use case to clear the user's watch history.
     * 
     * @return Result of the operation
     */
    suspend operator fun invoke(): Result<Unit> {
        // Exceptions from the repository are not rethrown; callers receive them wrapped in
        // Result.Error, so only the returned Result signals failure.
        return try {
            // Execute the action
            userRepository.clearWatchHistory()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same call under the name the profile screen uses. */
    suspend fun clearWatchHistory(): Result<Unit> = invoke()
}
