/*
 * Renames one device through the repository, validating both arguments first and catching any
 * exception into Result.Error.
 */
package com.selvemex.tv.domain.usecase.user

import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.UserRepository

/**
 * Use case to update device name
 */
class UpdateDeviceNameUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(deviceId: String, deviceName: String): Result<Unit> {
        return try {
            // The ID is checked before the name, so a call with both blank reports only the ID
            // error.
            if (deviceId.isBlank()) {
                return Result.Error(IllegalArgumentException("Device ID cannot be empty"))
            }
            if (deviceName.isBlank()) {
                return Result.Error(IllegalArgumentException("Device name cannot be empty"))
            }
            userRepository.updateDeviceName(deviceId, deviceName)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
