package com.selvemex.tv.domain.usecase.auth

import com.selvemex.tv.domain.model.DeviceRegistration
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import javax.inject.Inject

class RegisterDeviceUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Main operator invoke function for DeviceRegistration object
     */
    suspend operator fun invoke(deviceRegistration: DeviceRegistration): Result<String?> {
        // Thrown exceptions become Result.Error; a Result from the repository is returned as is.
        return try {
            authRepository.registerDevice(deviceRegistration)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
    
    /**
     * Function for deviceName and optional deviceId parameters;
     * replaces the given device when deviceId is set
     */
    suspend operator fun invoke(deviceName: String, deviceId: String?): Result<String?> {
        // Any non-null deviceId selects replaceDevice. Only null registers a new device under
        // deviceName.
        return try {
            if (deviceId != null) {
                authRepository.replaceDevice(deviceName, deviceId)
            } else {
                authRepository.registerDeviceNamed(deviceName)
            }
        } catch (e: Exception) {
            // Exceptions from either repository call become Result.Error.
            Result.Error(e)
        }
    }

    /**
     * Replaces the device deviceId with this one, registered under deviceName.
     */
    suspend fun replaceDevice(deviceName: String, deviceId: String): Result<String?> = invoke(deviceName, deviceId)
}
