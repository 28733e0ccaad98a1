package com.selvemex.tv.domain.usecase.auth

import com.selvemex.tv.domain.model.AuthTokens
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Use case for activating the device
 */
class ActivateDeviceUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * Device activation is not supported by the backend.
     * Returns Result.Error with a clear message.
     */
    suspend operator fun invoke(): Result<com.selvemex.tv.domain.model.AuthTokens> {
        return try {
            Timber.w("Device activation requested, but backend does not expose /api/auth/device/activate")
            // The result is always an Error wrapping UnsupportedOperationException, so callers
            // should send the user to username/password login.
            val result: Result<AuthTokens> = Result.Error(UnsupportedOperationException("Device activation is not supported by this backend. Use username/password login."))
            // Store the tokens when activation succeeds
            if (result is Result.Success) {
                authRepository.saveTokens(result.data)
            }
            result
        } catch (e: Exception) {
            // Any exception thrown while logging or saving comes back as Result.Error and is not
            // rethrown.
            Result.Error(e)
        }
    }
}
