/*
 * Asks the repository whether one content ID is a favorite, returning Result.Error for a blank ID
 * or for any exception the repository throws.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to check if content is in favorites
 */
class IsFavoriteUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(contentId: String): Result<Boolean> {
        return try {
            // This return leaves the function at once, so the repository is never queried.
            if (contentId.isBlank()) {
                return Result.Error(IllegalArgumentException("Content ID cannot be empty"))
            }
            userRepository.isFavorite(contentId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
