/*
 * Passes a UserPreferences object straight to the repository with no validation, only converting a
 * thrown exception into Result.Error; the repository's Result is otherwise returned as is.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to update user preferences
 */
class UpdateUserPreferencesUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(preferences: UserPreferences): Result<Unit> {
        return try {
            userRepository.updateUserPreferences(preferences)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
