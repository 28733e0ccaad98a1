package com.selvemex.tv.domain.repository

import com.selvemex.tv.domain.model.AuthTokens
import com.selvemex.tv.domain.model.DeviceRegistration
import com.selvemex.tv.domain.model.DeviceStatus
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.TvActivationSession
import com.selvemex.tv.domain.model.TvActivationStatus
import com.selvemex.tv.domain.model.User

/** Sign-in, TV activation, device slots and the stored session. */
interface AuthRepository {
    suspend fun login(username: String, password: String, skipDeviceBinding: Boolean): Result<User>
    suspend fun logout(): Result<Unit>
    suspend fun createTvActivation(): Result<TvActivationSession>
    suspend fun pollTvActivation(code: String): Result<TvActivationStatus>
    suspend fun getDeviceStatus(): Result<DeviceStatus>
    suspend fun registerDevice(deviceRegistration: DeviceRegistration): Result<String?>
    suspend fun registerDeviceNamed(name: String): Result<String?>
    suspend fun replaceDevice(name: String, deviceIdToRemove: String): Result<String?>
    suspend fun saveTokens(tokens: AuthTokens): Result<Unit>
    suspend fun clearAuthData(): Result<Unit>
}
