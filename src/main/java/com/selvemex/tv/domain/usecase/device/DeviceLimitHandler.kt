/*
 * Decides what to do when an account hits its device limit, and carries out the swap of an old
 * device for the current one. The device-limit check reads the user's device list and turns it
 * into one of four outcomes: register, already registered, choose a device, or error. Re-login
 * reads the username and password held in CredentialsStore and logs in again through the auth
 * repository. Replacement first removes the chosen device and only then registers the current one.
 * Each step turns repository Loading or Error results into a Result.Error whose text comes from
 * Android string resources.
 */
package com.selvemex.tv.domain.usecase.device

import app.device.EmulatorDetector
import app.i18n.AndroidStringProvider
import app.i18n.StringProvider
import com.selvemex.tv.R
import com.selvemex.tv.data.repository.AuthRepositoryImpl
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.AuthTokens
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.domain.model.DeviceRegistration
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import com.selvemex.tv.domain.repository.UserRepository
import devicelimit.AlreadyRegistered
import credentials.CredentialsStore
import devicelimit.DeviceLimitError
import devicelimit.DeviceLimitOutcome
import devicelimit.DeviceSelectionRequired
import devicelimit.RegisterCurrentDevice
import timber.log.Timber

/**
 * The constructor takes interfaces, but the methods cast them to UserRepositoryImpl,
 * AuthRepositoryImpl and AndroidStringProvider, so any other implementation throws
 * ClassCastException when the method runs.
 */
class DeviceLimitHandler(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val deviceIdentifierManager: EmulatorDetector,
    private val stringProvider: StringProvider,
) {

    suspend fun handleDeviceLimitExceeded(): DeviceLimitOutcome {
        // Each Result branch maps to an outcome, so callers never see a raw repository error or
        // Loading state.
        return when (val devicesResult = (userRepository as UserRepositoryImpl).getUserDevices()) {
            is Result.Success -> {
                val devices = devicesResult.data
                Timber.d("DeviceLimitHandler: Got ${devices.size} devices from repository")
                devices.forEach { device ->
                    Timber.d("  - Device: ${device.name} (${device.id}) - isCurrentDevice: ${device.isCurrentDevice}")
                }

                when {
                    // The empty check must come first: on an empty list, any() is false and the
                    // else branch would ask the user to choose from zero devices.
                    devices.isEmpty() -> {
                        Timber.d("DeviceLimitHandler: No devices found, should register current device")
                        RegisterCurrentDevice
                    }
                    // One entry flagged as the current device is enough, whatever the list size;
                    // for example, three devices with one flagged gives AlreadyRegistered, not a
                    // selection dialog.
                    devices.any { it.isCurrentDevice } -> {
                        Timber.d("DeviceLimitHandler: Current device is already registered")
                        AlreadyRegistered
                    }
                    else -> {
                        Timber.d("DeviceLimitHandler: Need to show device selection dialog with ${devices.size} devices")
                        DeviceSelectionRequired(devices)
                    }
                }
            }
            is Result.Error -> {
                Timber.e("DeviceLimitHandler: Error getting devices: ${devicesResult.exception.message}")
                // If the exception has a null message, a fixed English fallback is used instead of
                // a string resource.
                DeviceLimitError(devicesResult.exception.message ?: "Error getting devices")
            }
            is Result.Loading -> {
                Timber.w("DeviceLimitHandler: Unexpected loading state")
                DeviceLimitError("Unexpected loading state")
            }
        }
    }

    suspend fun reLoginForDeviceManagement(): Result<Unit> {
        // Both stored values must be non-null; if either is missing, credentials is null.
        val credentials = CredentialsStore.username?.let { username ->
            CredentialsStore.password?.let { password ->
                Pair(username, password)
            }
        }

        if (credentials == null) {
            Timber.e("❌ No credentials available for device management re-login")
            return Result.Error(Exception((stringProvider as AndroidStringProvider).context.getString(R.string.error_no_credentials)))
        }

        Timber.d("🔄 Re-logging in without device binding for device management...")

        val (username, password) = credentials
        // The third login argument is passed as true; only success or failure is reported back,
        // and any login data is dropped in favour of Unit.
        return when (val loginResult = (authRepository as AuthRepositoryImpl).login(username, password, true)) {
            is Result.Success -> {
                Timber.i("✅ Re-login successful - device management operations now allowed")
                Result.Success(Unit)
            }
            is Result.Error -> {
                Timber.e("❌ Re-login failed: ${loginResult.exception.message}")
                // The localized prefix gets ": " plus the cause only when the cause has a message;
                // with a null message the prefix stands alone.
                Result.Error(Exception("${(stringProvider as AndroidStringProvider).context.getString(R.string.error_device_management_failed)}${loginResult.exception.message?.let { ": $it" } ?: ""}"))
            }
            is Result.Loading -> {
                Result.Error(Exception((stringProvider as AndroidStringProvider).context.getString(R.string.error_unexpected_state)))
            }
        }
    }

    suspend fun removeDeviceAndRegisterCurrent(
        deviceToRemove: DeviceInfo,
        deviceName: String?
    ): Result<String?> {
        Timber.i("🔄 DeviceLimitHandler: Starting device replacement")
        Timber.d("🗑️ Removing: ${deviceToRemove.name} (${deviceToRemove.id.take(20)}...)")
        // Only the first 20 characters of each ID are logged.
        Timber.d("🔍 Current device ID: ${deviceIdentifierManager.getDeviceId().take(20)}...")

        // STEP 1: Remove the selected device
        when (val removeResult = (userRepository as UserRepositoryImpl).removeDevice(deviceToRemove.id)) {
            is Result.Success -> {
                Timber.i("✅ Device removal successful, now registering current device")
            }
            is Result.Error -> {
                Timber.e("❌ Failed to remove device: ${removeResult.exception.message}")
                // The repository's removal message is logged but replaced by a generic localized
                // message, and the method returns before registration, so nothing is registered.
                return Result.Error(Exception((stringProvider as AndroidStringProvider).context.getString(R.string.error_unexpected_try_again)))
            }
            is Result.Loading -> {
                return Result.Error(Exception((stringProvider as AndroidStringProvider).context.getString(R.string.error_unexpected_during_removal)))
            }
        }

        // STEP 2: Now register current device
        val finalDeviceName = deviceName?.takeIf { it.isNotBlank() } ?: android.os.Build.MODEL ?: "Android Device"
        // The name falls back from a non-blank argument to Build.MODEL, then to "Android Device";
        // for example, a name of "  " fails takeIf, so the model name is used. The device ID is
        // read again here and is not reused from the log line above.
        val deviceRegistration = DeviceRegistration(
            deviceName = finalDeviceName,
            deviceId = deviceIdentifierManager.getDeviceId(),
            appVersion = "1.2.0-a42-release-hardening",
            osVersion = android.os.Build.VERSION.RELEASE
        )

        Timber.d("📱 Registering new device: $finalDeviceName")

        // Registration runs only after a successful removal; if it fails, the removed device stays
        // removed.
        return when (val registerResult = (authRepository as AuthRepositoryImpl).registerDevice(deviceRegistration)) {
            is Result.Success -> {
                Timber.i("✅ Device replacement completed successfully")
                // The registration result (a nullable String) is passed through unchanged as the
                // method's result.
                Result.Success(registerResult.data)
            }
            is Result.Error -> {
                Timber.e("❌ Failed to register new device: ${registerResult.exception.message}")
                Result.Error(Exception("${(stringProvider as AndroidStringProvider).context.getString(R.string.error_device_registration)}${registerResult.exception.message?.let { ": $it" } ?: ""}"))
            }
            is Result.Loading -> {
                Result.Error(Exception((stringProvider as AndroidStringProvider).context.getString(R.string.error_unexpected_during_registration)))
            }
        }
    }
}
