/*
 * Removes one device through the repository after checking that its ID is not blank; exceptions
 * from the call come back as Result.Error rather than propagating.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to remove a device from user
 */
class RemoveDeviceUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(deviceId: String): Result<Unit> {
        return try {
            if (deviceId.isBlank()) {
                return Result.Error(IllegalArgumentException("Device ID cannot be empty"))
            }
            // The repository's own Result is returned unchanged, whether success or failure.
            userRepository.removeDevice(deviceId)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
