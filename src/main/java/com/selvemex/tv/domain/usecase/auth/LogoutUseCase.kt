package com.selvemex.tv.domain.usecase.auth

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import javax.inject.Inject

/**
 * Use case for logging out a user
 */
class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    
    /**
     * Logout the current user
     * @return Result indicating success or failure
     */
    suspend operator fun invoke(): Result<Unit> {
        // clearAuthData runs whether logout returns an Error or throws, so local auth data is
        // cleared either way.
        return try {
            // Log out from repository
            val result = authRepository.logout()
            
            // Also clear auth data
            authRepository.clearAuthData()
            
            // The logout result is still returned, so a failure is reported after the data is
            // cleared.
            result
        } catch (e: Exception) {
            // Even if logout fails, clear auth data
            authRepository.clearAuthData()
            Result.Error(e)
        }
    }
}
