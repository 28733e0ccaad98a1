package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case for retrieving the user profile information.
 *
 * This use case encapsulates the business logic for fetching user data
 * and ensures proper error handling.
 */
class GetUserProfileUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Execute the use case to get user profile.
     *
     * @return Result of the operation, which contains the user profile if successful
     */
    suspend operator fun invoke(): Result<com.selvemex.tv.domain.model.UserProfile> {
        // Any exception from the profile fetch is wrapped in Result.Error instead of propagating,
        // so the caller handles failure through the Result.
        return try {
            // Call repository to get data
            userRepository.getUserProfile()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /** The same call under the name the profile screen uses. */
    suspend fun getUserProfile(): Result<com.selvemex.tv.domain.model.UserProfile> = invoke()
}
