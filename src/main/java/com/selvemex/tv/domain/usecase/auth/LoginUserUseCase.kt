package com.selvemex.tv.domain.usecase.auth

import com.selvemex.tv.domain.model.AuthTokens
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Use case for logging in user with username/password
 * This allows users to authenticate with their account credentials
 */
class LoginUserUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * Login with user credentials
     * 
     * @param email User's login name
     * @param password User's password
     * @return Result containing authentication tokens or error
     */
    suspend operator fun invoke(email: String, password: String): Result<com.selvemex.tv.domain.model.User> {
        // The early returns below leave invoke directly, before the repository is called.
        return try {
            Timber.d("LoginUserUseCase: Attempting login for user: $email")
            
            // Validate inputs
            if (email.isBlank()) {
                // isBlank also rejects whitespace-only input, so no login request is made for it.
                return Result.Error(IllegalArgumentException("Username cannot be empty"))
            }
            
            // The username is checked first, so when both are blank only the username error is
            // reported.
            if (password.isBlank()) {
                return Result.Error(IllegalArgumentException("Password cannot be empty"))
            }
            
            // Use username login
            val result = authRepository.login(email, password, skipDeviceBinding = false)
            
            // Log the result
            when (result) {
                is Result.Success -> {
                    Timber.d("LoginUserUseCase: Login successful for user: $email")
                }
                is Result.Error -> {
                    Timber.e("LoginUserUseCase: Login failed for user: $email - ${result.exception.message}")
                }
                is Result.Loading -> {
                    // Loading is not expected from login. It is still returned to the caller as
                    // is.
                    Timber.w("LoginUserUseCase: Unexpected loading state")
                }
            }
            
            // The when only logs. The repository result is returned unchanged, whatever its state.
            result
        } catch (e: Exception) {
            Timber.e(e, "LoginUserUseCase: Unexpected error during login")
            Result.Error(e)
        }
    }
}
