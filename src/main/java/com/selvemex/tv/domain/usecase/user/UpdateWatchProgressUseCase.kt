/*
 * Saves watch progress for one content item via the repository after checking ID, progress
 * fraction and duration in that order; the first failing check decides the error returned.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to update watch progress
 */
class UpdateWatchProgressUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(
        contentId: String, 
        progress: Float, 
        duration: Long,
        contentType: String,
        title: String
    ): Result<Unit> {
        return try {
            if (contentId.isBlank()) {
                return Result.Error(IllegalArgumentException("Content ID cannot be empty"))
            }
            // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.2 or -0.1 is rejected.
            if (progress < 0f || progress > 1f) {
                return Result.Error(IllegalArgumentException("Progress must be between 0.0 and 1.0"))
            }
            // Zero duration is accepted; contentType and title are passed through as given.
            if (duration < 0) {
                return Result.Error(IllegalArgumentException("Duration cannot be negative"))
            }
            userRepository.updateWatchProgress(contentId, progress, duration, contentType, title)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
