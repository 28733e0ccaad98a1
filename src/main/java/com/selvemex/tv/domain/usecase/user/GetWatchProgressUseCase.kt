/*
 * Fetches watch progress for one content ID from the repository, rejecting a blank ID first and
 * turning any thrown exception into Result.Error instead of letting it escape.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to get watch progress for content
 */
class GetWatchProgressUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(contentId: String): Result<com.selvemex.tv.domain.model.WatchProgress?> {
        return try {
            // isBlank also rejects whitespace-only IDs such as " ".
            if (contentId.isBlank()) {
                return Result.Error(IllegalArgumentException("Content ID cannot be empty"))
            }
            userRepository.getWatchProgress(contentId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
