/*
 * Removes one content ID from favorites via the repository, guarding against a blank ID and
 * converting any thrown exception into Result.Error.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to remove content from favorites
 */
class RemoveFromFavoritesUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(contentId: String): Result<Unit> {
        return try {
            // Whitespace-only IDs fail here too, since isBlank is used rather than isEmpty.
            if (contentId.isBlank()) {
                return Result.Error(IllegalArgumentException("Content ID cannot be empty"))
            }
            userRepository.removeFromFavorites(contentId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
