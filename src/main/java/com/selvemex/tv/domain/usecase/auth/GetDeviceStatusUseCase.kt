/*
 * Fetches the device authorization status from AuthRepository, so a thrown Exception reaches
 * callers as Result.Error instead of propagating.
 */
package com.selvemex.tv.domain.usecase.auth

import com.selvemex.tv.domain.model.DeviceStatus
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import javax.inject.Inject

class GetDeviceStatusUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Get current device authorization status
     */
    suspend operator fun invoke(): Result<DeviceStatus> {
        return try {
            authRepository.getDeviceStatus()
        } catch (e: Exception) {
            // CancellationException is an Exception, so coroutine cancellation is wrapped here too
            // rather than rethrown.
            Result.Error(e)
        }
    }
}
