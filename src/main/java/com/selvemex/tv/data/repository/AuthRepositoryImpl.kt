/*
 * Handles account login, logout, TV code activation and device-slot management against the backend
 * API, turning every outcome into a Result instead of letting exceptions escape. Each public
 * method wraps its work in try/catch, so non-2xx responses, malformed bodies and network
 * exceptions all come back as Result.Error. Successful login and approved TV activation both store
 * tokens through tokenManager and initialize dynamicUserAgentManager, while logout and
 * clearAuthData remove stored tokens again. A 409 device-limit reply to registerDevice leads into
 * replaceExistingDevice, which removes one device and then registers again.
 */
package com.selvemex.tv.data.repository

import android.os.Build
import com.selvemex.tv.core.network.BackendConfig
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.dto.CreateTvActivationRequestDto
import com.selvemex.tv.data.remote.dto.DeviceRegistrationRequestDto
import com.selvemex.tv.data.remote.dto.LoginRequestDto
import com.selvemex.tv.domain.model.AuthTokens
import com.selvemex.tv.domain.model.DeviceRegistration
import com.selvemex.tv.domain.model.DeviceStatus
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.TvActivationSession
import com.selvemex.tv.domain.model.TvActivationStatus
import com.selvemex.tv.domain.model.User
import credentials.CredentialsStore
import app.device.EmulatorDetector
import app.mapper.ModelMappers.toDomainUser
import org.json.JSONObject
import com.selvemex.tv.domain.repository.AuthRepository
import timber.log.Timber

/**
 * Depends on the injected API service and local stores; the local device ID used in requests and
 * comparisons always comes from deviceIdentifierManager.getDeviceId().
 */
class AuthRepositoryImpl(
    private val apiService: IPTVApiService,
    private val tokenManager: TokenManager,
    private val deviceIdentifierManager: EmulatorDetector,
    private val userPreferencesManager: UserPreferencesManager,
    private val dynamicUserAgentManager: DynamicUserAgentManager,
    backendHandler: BackendConfig
) : AuthRepository {
    
    /**
     * Builds the name sent with a TV activation request, capitalizing the first letter of the
     * manufacturer and substituting defaults for null or blank values. For example, manufacturer
     * "acme" and model "Box 4" give "Acme Box 4", and a blank manufacturer gives "Android Box 4".
     */
    private fun buildDeviceName(): String {
        val manufacturer = Build.MANUFACTURER?.takeIf { it.isNotBlank() }?.replaceFirstChar { it.uppercaseChar() } ?: "Android"
        val model = Build.MODEL?.takeIf { it.isNotBlank() } ?: "TV"
        return "$manufacturer $model"
    }

    /**
     * Returns the first non-empty field of a JSON error body, checked in the order message,
     * details, error. optString gives "" for a missing key and can give the text "null" for a JSON
     * null, so both are skipped. For example, {"message":"","details":"Code expired"} yields "Code
     * expired", and a non-JSON body makes JSONObject throw, which yields the fallback "HTTP code:
     * message".
     */
    private fun parseErrorMessage(errorBody: String?, code: Int, message: String): String {
        val fallback = "HTTP $code: $message"
        return try {
            // This return leaves the whole function with the fallback, so a blank body never
            // reaches the JSON parser.
            if (errorBody.isNullOrBlank()) return fallback

            val json = JSONObject(errorBody)
            sequenceOf("message", "details", "error")
                .map { json.optString(it) }
                .firstOrNull { it.isNotEmpty() && it != "null" }
                ?: fallback
        } catch (e: Exception) {
            fallback
        }
    }

    /**
     * When skipDeviceBinding is true the request carries no device ID; otherwise the local ID is
     * sent. On success, stored user data and tokens are replaced before the mapped user is
     * returned.
     */
    override suspend fun login(username: String, password: String, skipDeviceBinding: Boolean): Result<User> {
        return try {
            Timber.d("Attempting login for user: $username, skipDeviceBinding: $skipDeviceBinding")
            
            val deviceId = if (skipDeviceBinding) {
                // Durante gestión de dispositivos: NO enviar device_id para evitar binding
                Timber.d("🔐 Login WITHOUT device binding (device management mode)")
                null
            } else {
                // Enviar device_id para binding automático
                deviceIdentifierManager.getDeviceId()
            }
            
            val loginRequest = LoginRequestDto(
                username = username,
                password = password,
                deviceId = deviceId
            )
            
            if (deviceId != null) {
                Timber.d("🔐 Login request with device ID: $deviceId")
            }
            
            val response = apiService.login(loginRequest)
            
            if (response.isSuccessful) {
                val loginResponse = response.body()
                // Both user and token must be present; a 2xx reply missing either is treated as a
                // failure below. User-specific preferences are cleared before the new tokens are
                // written, so data from a previous account is not paired with the new session.
                if (loginResponse?.user != null && loginResponse.token != null) {
                    
                    // FRESH LOGIN: Clear any stale user-specific data BEFORE saving tokens
                    userPreferencesManager.clearUserSpecificData()
                    
                    // Save tokens
                    tokenManager.saveAccessToken(loginResponse.token)
                    // The refresh token is written only when the server sends one; no call here
                    // removes an older stored refresh token.
                    loginResponse.refreshToken?.let { tokenManager.saveRefreshToken(it) }
                    
                    // Initialize dynamic User-Agent from backend response
                    val userAgent = loginResponse.userAgent
                    // A non-blank server value is used as the User-Agent; otherwise a value is
                    // built locally from a fixed lowercase prefix with spaces removed, joined to
                    // the username by "+".
                    if (!userAgent.isNullOrBlank()) {
                        dynamicUserAgentManager.initialize(userAgent)
                        Timber.d("🔐 User-Agent initialized from backend: $userAgent")
                    } else {
                        // Fallback to static User-Agent if backend didn't provide one
                        val fallbackUserAgent = "${"NovaView".lowercase().replace(" ", "")}+$username"
                        // For username "user1" this initializes the manager with the prefix
                        // followed by "+user1".
                        dynamicUserAgentManager.initialize(fallbackUserAgent)
                        Timber.d("🔐 Static User-Agent initialized: $fallbackUserAgent")
                    }
                    
                    // Guardar credenciales para posible gestión de dispositivos
                    CredentialsStore.username = username
                    // The credentials are kept only after a fully successful login, never after a
                    // failed one.
                    CredentialsStore.password = password
                    Timber.d("CredentialsStore: Credentials saved for potential device management")
                    
                    Timber.d("📝 CredentialsStore: Saved credentials for user: $username")
                    
                    Timber.d("User login successful")
                    Result.Success(loginResponse.user.toDomainUser())
                } else {
                    // Prefers the server's own message from the 2xx body, falling back to a fixed
                    // text.
                    val message = loginResponse?.message ?: "Login failed - missing user or token"
                    Timber.w("Login failed: $message")
                    Result.Error(Exception(message))
                }
            } else {
                // Checks the fields in the order error, details, message, which is the reverse of
                // parseErrorMessage. For example, {"error":"Invalid","message":"Bad credentials"}
                // gives "Invalid" here, whereas parseErrorMessage would give "Bad credentials".
                // Any parse failure falls back to "HTTP code: message".
                val errorMessage = try {
                    val errorBody = response.errorBody()?.string()
                    if (!errorBody.isNullOrEmpty()) {
                        // Parse the JSON error message
                        val jsonError = org.json.JSONObject(errorBody)
                        jsonError.optString("error").takeIf { it.isNotEmpty() && it != "null" }
                            ?: jsonError.optString("details").takeIf { it.isNotEmpty() && it != "null" }
                            ?: jsonError.optString("message").takeIf { it.isNotEmpty() && it != "null" }
                            ?: "HTTP ${response.code()}: ${response.message()}"
                    } else {
                        "HTTP ${response.code()}: ${response.message()}"
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Failed to parse error body")
                    "HTTP ${response.code()}: ${response.message()}"
                }
                Timber.e("Login API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network exceptions from apiService.login, as well as failures in the local stores,
            // end here as Result.Error.
            Timber.e(e, "Login error")
            Result.Error(e)
        }
    }
    
    /**
     * Tries to tell the server first, but the local session is torn down whatever the server
     * replies or throws. Result.Error is returned only if a local cleanup step itself throws.
     */
    override suspend fun logout(): Result<Unit> {
        return try {
            Timber.d("Logging out user")
            // This inner try keeps server-side failures from skipping the local cleanup that
            // follows.
            try {
                val logoutResponse = apiService.logout()
                if (!logoutResponse.isSuccessful) {
                    Timber.w("Logout API call failed: ${logoutResponse.code()}")
                    // Continue with local logout regardless
                }
            } catch (e: Exception) {
                Timber.w(e, "Logout API call failed, continuing with local cleanup")
                // Continue with local logout regardless of network error
            }
            
            // Always clear local tokens
            tokenManager.clearTokens()
            
            // Clear session device ID on logout
            deviceIdentifierManager.prefs.edit().remove("session_device_id").apply()
            // Cleanup order is tokens, then the stored session device ID key, then the User-Agent;
            // an exception partway stops the remaining steps and returns Result.Error.
            Timber.d("Session device ID cleared")
            
            // Clear dynamic User-Agent
            dynamicUserAgentManager.clear()
            
            Timber.d("User logged out successfully")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Logout exception")
            Result.Error(e)
        }
    }
    
    /**
     * Asks the backend for a pairing code for this device, sending its ID, built name, type, app
     * version and OS version.
     */
    override suspend fun createTvActivation(): Result<TvActivationSession> {
        return try {
            val localDeviceId = deviceIdentifierManager.getDeviceId()
            val request = CreateTvActivationRequestDto(
                deviceId = localDeviceId,
                deviceName = buildDeviceName(),
                deviceType = "android_tv",
                appVersion = "1.2.0-a42-release-hardening",
                osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
            )
            val response = apiService.createTvActivation(request)

            // Error text comes from the body's message, details or error field when it parses as
            // JSON.
            if (!response.isSuccessful) {
                val message = parseErrorMessage(
                    errorBody = response.errorBody()?.string(),
                    code = response.code(),
                    message = response.message()
                )
                Result.Error(Exception(message))
            } else {
                val body = response.body()
                val code = body?.code
                // A 2xx reply counts only when success is true and the code is non-blank;
                // otherwise a fixed error is returned.
                if (body?.success == true && !code.isNullOrBlank()) {
                    // Values the server returns override the local ones, and the poll interval
                    // defaults to 5 seconds when the server omits it.
                    Result.Success(
                        TvActivationSession(
                            code = code,
                            deviceId = body.deviceId ?: localDeviceId,
                            deviceName = body.deviceName ?: request.deviceName,
                            expiresAt = body.expiresAt,
                            pollIntervalSeconds = body.pollIntervalSeconds ?: 5
                        )
                    )
                } else {
                    Result.Error(Exception("No se pudo generar el codigo de vinculacion"))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "TV activation create exception")
            Result.Error(e)
        }
    }

    /**
     * Checks a pairing code's status. Only an "approved" status that carries a non-blank token
     * changes local state; any other status is still Result.Success with tokens left null.
     */
    override suspend fun pollTvActivation(code: String): Result<TvActivationStatus> {
        return try {
            val localDeviceId = deviceIdentifierManager.getDeviceId()
            val response = apiService.getTvActivationStatus(code, localDeviceId)

            if (!response.isSuccessful) {
                val message = parseErrorMessage(
                    errorBody = response.errorBody()?.string(),
                    code = response.code(),
                    message = response.message()
                )
                return Result.Error(Exception(message))
            }

            // A 2xx reply without a body is reported as an error rather than as a status.
            val body = response.body() ?: return Result.Error(Exception("Respuesta vacia al consultar activacion"))
            var domainTokens: AuthTokens? = null

            val token = body.token
            // The stored refresh token becomes the empty string. The expiry is now plus 86,400,000
            // ms, which is 24 hours, saved as epoch milliseconds; for example, now = 1,000,000
            // stores "87400000". The device token is set to the local device ID.
            if (body.status == "approved" && !token.isNullOrBlank()) {
                tokenManager.saveAccessToken(token)
                tokenManager.saveRefreshToken("")
                tokenManager.saveTokenExpiry((System.currentTimeMillis() + 86_400_000L).toString())
                tokenManager.saveDeviceToken(localDeviceId)

                // The User-Agent suffix uses the returned username, or "tv" when it is missing or
                // blank.
                val username = body.user?.username?.takeIf { it.isNotBlank() } ?: "tv"
                val fallbackUserAgent = "${"NovaView".lowercase().replace(" ", "")}+$username"
                dynamicUserAgentManager.initialize(fallbackUserAgent)

                // expiresIn is 86,400 seconds, matching the 24-hour expiry saved above.
                domainTokens = AuthTokens(
                    accessToken = token,
                    refreshToken = "",
                    expiresIn = 86_400L
                )
            }

            Result.Success(
                TvActivationStatus(
                    status = body.status,
                    message = body.message,
                    tokens = domainTokens
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "TV activation poll exception")
            Result.Error(e)
        }
    }

    /**
     * Combines the server's device list with a device limit to report usage, remaining space and
     * which entry is this device.
     */
    override suspend fun getDeviceStatus(): Result<DeviceStatus> {
        return try {
            Timber.d("Getting device status from /api/devices endpoint with max_devices")
            val response = apiService.getUserDevicesWithLimit()
            
            if (!response.isSuccessful) {
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Get device status API error: $errorMessage")
                return Result.Error(Exception(errorMessage))
            }
            
            val deviceListData = response.body()
            // Only a missing list is an error; an empty list continues, with activeDevices = 0.
            if (deviceListData?.devices == null) {
                Timber.w("Get device status failed: No devices data in response")
                return Result.Error(Exception("No devices data in response"))
            }
            
            val currentDeviceId = deviceIdentifierManager.getDeviceId()
            val activeDevices = deviceListData.devices?.size ?: 0
            // A maxDevices of zero or less triggers the profile lookup, and if that also yields
            // null the limit becomes the current count. For example, 3 devices with maxDevices 0
            // and a failed profile call give 3/3 with hasSpace false, while a profile value of 5
            // gives 3/5 with hasSpace true.
            val maxDevices = if (deviceListData.maxDevices > 0) {
                deviceListData.maxDevices
            } else {
                // Fallback: try to get max devices from user profile
                getUserMaxDevices() ?: activeDevices
            }
            val hasSpace = activeDevices < maxDevices
            
            Timber.d("Device status from API: $activeDevices/$maxDevices, hasSpace: $hasSpace")
            
            val devices = deviceListData.devices?.map { deviceDto ->
                val deviceIdValue = deviceDto.deviceId ?: deviceDto.id?.toString() ?: "unknown"
                val deviceNameValue = deviceDto.deviceName ?: "Unknown device"
                // Compare with the device ID, not the database id
                val isCurrentDevice = deviceIdValue == currentDeviceId
                
                // The domain id prefers the database id and falls back to the same value as
                // deviceId.
                com.selvemex.tv.domain.model.Device(
                    id = deviceDto.id?.toString() ?: deviceIdValue,
                    name = deviceNameValue,
                    type = "android", // Default to android
                    registeredAt = deviceDto.createdAt ?: "",
                    lastUsed = deviceDto.lastActive,
                    isCurrentDevice = isCurrentDevice,
                    deviceId = deviceIdValue
                )
            } ?: emptyList()
            
            Result.Success(
                DeviceStatus(
                    currentDevices = activeDevices,
                    maxDevices = maxDevices,
                    hasSpace = hasSpace,
                    devices = devices
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Get device status exception")
            Result.Error(e)
        }
    }
    
    /**
     * Gets the user's maximum allowed devices from their profile
     */
    private suspend fun getUserMaxDevices(): Int? {
        // Returns null on a non-2xx reply or any exception, letting getDeviceStatus apply its own
        // fallback.
        return try {
            val response = apiService.getUserProfile()
            if (response.isSuccessful) {
                response.body()?.maxDevices
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to get user max devices")
            null
        }
    }
    
    /**
     * Registers the given device. On a 2xx success it stores a device token of
     * "device_registered_" followed by the current epoch milliseconds, and returns the server
     * message, which may be null.
     */
    override suspend fun registerDevice(deviceRegistration: DeviceRegistration): Result<String?> {
        return try {
            Timber.d("Registering device: ${deviceRegistration.deviceName}")
            val deviceRegistrationDto = DeviceRegistrationRequestDto(
                deviceId = deviceRegistration.deviceId,
                deviceName = deviceRegistration.deviceName
            )
            val response = apiService.registerDevice(deviceRegistrationDto)
            
            if (response.isSuccessful) {
                val registrationResponse = response.body()
                if (registrationResponse != null && registrationResponse.success) {
                    Timber.d("Device registered successfully: ${registrationResponse.message}")
                    
                    // Save a synthetic device token to mark the device as registered
                    tokenManager.saveDeviceToken("device_registered_${System.currentTimeMillis()}")
                    Timber.d("Device token saved successfully")
                    
                    Result.Success(registrationResponse.message)
                } else {
                    val message = registrationResponse?.message ?: "Device registration failed"
                    Timber.w("Device registration failed: $message")
                    Result.Error(Exception(message))
                }
            } else {
                // Handle 409 Conflict specifically for device limits
                if (response.code() == 409) {
                    // A failure while reading the error body is treated like an empty body, so it
                    // falls through to the generic HTTP error.
                    val errorBody = try {
                        response.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    // Only a 409 whose body contains the text device_limit_exceeded starts
                    // replacement, in auto-selection mode because no device is given. Other 409
                    // replies are reported as a plain HTTP error.
                    if (errorBody?.contains("device_limit_exceeded") == true) {
                        Timber.d("Device limit exceeded, attempting to replace existing device")
                        return replaceExistingDevice(deviceRegistration, null)
                    }
                }
                
                val errorMessage = "HTTP ${response.code()}: ${response.message()}"
                Timber.e("Device registration API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Device registration exception")
            Result.Error(e)
        }
    }
    
    /**
     * Convenience method for registering device with basic parameters
     */
    override suspend fun registerDeviceNamed(name: String): Result<String?> {
        // Fills in the local device ID, type "android", the fixed app version string and the
        // running OS version, then goes through the normal registration path, including its 409
        // replacement.
        val deviceId = deviceIdentifierManager.getDeviceId()
        val deviceRegistration = DeviceRegistration(
            deviceName = name,
            deviceType = "android",
            deviceId = deviceId,
            appVersion = "1.2.0-a42-release-hardening",
            osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        )
        return registerDevice(deviceRegistration)
    }
    
    override suspend fun replaceDevice(name: String, deviceIdToRemove: String): Result<String?> {
        // Builds the same registration as registerDeviceNamed but skips the first registration
        // attempt, going straight to removing the chosen device.
        val deviceId = deviceIdentifierManager.getDeviceId()
        val deviceRegistration = DeviceRegistration(
            deviceName = name,
            deviceType = "android",
            deviceId = deviceId,
            appVersion = "1.2.0-a42-release-hardening",
            osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        )
        return replaceExistingDevice(deviceRegistration, deviceIdToRemove)
    }
    
    /**
     * Replaces an existing device when device limit is reached
     * Supports two modes:
     * 1. Specific device removal (when deviceIdToRemove is provided)
     * 2. Auto-selection mode - automatically selects a device to remove
     */
    private suspend fun replaceExistingDevice(
        deviceRegistration: DeviceRegistration, 
        deviceIdToRemove: String?
    ): Result<String?> {
        // Steps always run in order: choose a device, remove it, register. Any failed step returns
        // Result.Error at once without running later steps.
        return try {
            Timber.d("Starting device replacement process")
            
            // Step 1: Determine which device to remove
            val deviceToRemoveId = if (deviceIdToRemove != null) {
                // Specific device mode
                Timber.d("Using specific device ID to remove: $deviceIdToRemove")
                deviceIdToRemove
            } else {
                // Auto-selection mode
                // Step 1a: Get current devices
                val devicesResponse = apiService.getUserDevicesBackend()
                if (!devicesResponse.isSuccessful) {
                    Timber.e("Failed to get current devices")
                    return Result.Error(Exception("Failed to get current devices"))
                }
                
                val devices = devicesResponse.body()?.devices
                if (devices.isNullOrEmpty()) {
                    Timber.e("No devices found to replace")
                    return Result.Error(Exception("No devices found to replace"))
                }
                
                // Auto-select the first device
                val device = devices.first()
                // An entry without device_id stops the replacement, unlike getDeviceStatus, which
                // falls back to the database id.
                val autoSelectedId = device.deviceId 
                    ?: return Result.Error(Exception("Device replacement failed: selected device has no device_id"))
                
                Timber.d("Auto-selecting device to remove: ${device.deviceName ?: "Unknown device"} (ID: $autoSelectedId)")
                autoSelectedId
            }
            
            // Step 2: Remove the selected device
            Timber.d("Removing device with ID: $deviceToRemoveId")
            // The removal call is keyed by the device_id value, not the database id.
            val removeResponse = apiService.removeDevice(deviceToRemoveId)
            if (!removeResponse.isSuccessful) {
                Timber.e("Failed to remove existing device")
                return Result.Error(Exception("Failed to remove existing device"))
            }
            
            Timber.d("Device removed successfully, now registering new device")
            
            // Step 3: Register the new device
            val deviceRegistrationDto = DeviceRegistrationRequestDto(
                deviceId = deviceRegistration.deviceId,
                deviceName = deviceRegistration.deviceName
            )
            // This registration is attempted once; a second 409 here is reported as an HTTP error
            // rather than triggering another replacement.
            val registerResponse = apiService.registerDevice(deviceRegistrationDto)
            
            if (registerResponse.isSuccessful) {
                val registrationResponse = registerResponse.body()
                if (registrationResponse != null && registrationResponse.success) {
                    Timber.d("Device replacement successful: ${registrationResponse.message}")
                    
                    // Save device credentials
                    tokenManager.saveDeviceToken("device_registered_${System.currentTimeMillis()}")
                    
                    Result.Success(registrationResponse.message)
                } else {
                    val message = registrationResponse?.message ?: "Device replacement failed"
                    Timber.w("Device replacement failed: $message")
                    Result.Error(Exception(message))
                }
            } else {
                val errorMessage = "HTTP ${registerResponse.code()}: ${registerResponse.message()}"
                Timber.e("Device replacement API error: $errorMessage")
                Result.Error(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Timber.e(e, "Device replacement exception")
            Result.Error(e)
        }
    }
    
    override suspend fun saveTokens(tokens: AuthTokens): Result<Unit> {
        return try {
            Timber.d("Saving authentication tokens")
            // expiresIn is in seconds and is converted to an absolute epoch-millisecond time. For
            // example, expiresIn = 3600 saved at time T stores T + 3,600,000.
            val expirationTime = System.currentTimeMillis() + (tokens.expiresIn * 1000)
            tokenManager.saveTokens(
                accessToken = tokens.accessToken,
                refreshToken = tokens.refreshToken,
                expiresAt = expirationTime.toString()
            )
            
            // Remove device token
            tokenManager.clearDeviceToken()
            
            Timber.d("Authentication tokens saved successfully")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to save authentication tokens")
            Result.Error(e)
        }
    }
    
    /**
     * Clears only what tokenManager.clearTokens removes. Unlike logout, it does not contact the
     * server, remove the session device ID or clear the User-Agent.
     */
    override suspend fun clearAuthData(): Result<Unit> {
        return try {
            Timber.d("Clearing all authentication data")
            
            // Clear all authentication-related data from TokenManager
            tokenManager.clearTokens()
            
            Timber.d("Authentication data cleared successfully")
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear authentication data")
            Result.Error(e)
        }
    }
}
