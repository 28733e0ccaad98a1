/*
 * Runs the device-registration login screen. It keeps one LoginUiState in a StateFlow that the
 * screen observes, and each public action launches work in viewModelScope that changes that state
 * through copy. On creation it builds a default device name from the build manufacturer and model,
 * then fetches the account's device status to decide whether the replace button shows and to fill
 * both device lists. registerDevice checks the name and skips registration when the server already
 * lists this device's id; otherwise it calls the register use case, and a failure whose message
 * reads like a device-limit error hands off to handleDeviceLimitExceeded, which opens the
 * selection dialog. The dialog's choice leads to removeDeviceAndRegisterCurrent or
 * replaceSpecificDevice, and each success path sets deviceToken to a non-null value.
 */
package com.selvemex.tv.presentation.screens.auth

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.R
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.domain.model.Device
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.domain.model.DeviceRegistration
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase
import com.selvemex.tv.domain.usecase.auth.RegisterDeviceUseCase
import com.selvemex.tv.domain.usecase.device.DeviceLimitHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.EmulatorDetector as DeviceIdentifierManager
import devicelimit.AlreadyRegistered
import devicelimit.DeviceLimitError
import devicelimit.DeviceSelectionRequired
import devicelimit.RegisterCurrentDevice
import app.errors.ErrorMessageMapper
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so it can resolve string resources through the Application for
 * user-facing error messages (see getString below).
 */
@HiltViewModel
class LoginViewModel @Inject internal constructor(
    application: Application,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val getDeviceStatusUseCase: GetDeviceStatusUseCase,
    private val deviceIdentifierManager: DeviceIdentifierManager,
    private val deviceLimitHandler: DeviceLimitHandler,
    private val errorHandler: ErrorMessageMapper,
    private val tokenManager: TokenManager
) : AndroidViewModel(application) {
    
    /**
     * Starting state has every flag off and both lists empty. deviceName stays blank until init
     * fills it, and maxDevices stays 10 until a successful status fetch replaces it with the
     * server's value.
     */
    private val _uiState = MutableStateFlow(
        LoginUiState(
            deviceName = "",
            isLoading = false,
            error = null,
            deviceToken = null,
            shouldShowReplaceButton = false,
            devices = emptyList(),
            showDeviceLimitDialog = false,
            deviceLimitError = null,
            maxDevices = 10,
            deviceInfos = emptyList()
        )
    )
    /**
     * Read-only view for the UI. All writes go through _uiState.update, so each coroutine applies
     * its copy atomically against the latest state rather than a stale snapshot.
     */
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()
    
    /**
     * Runs once per view model instance. The status fetch is launched asynchronously, so
     * construction finishes before the server answers.
     */
    init {
        // Generate default device name
        val defaultName = generateDefaultDeviceName()
        _uiState.update { it.copy(deviceName = defaultName) }
        
        AppLogger.debug(this, "LoginViewModel initialized with device name: $defaultName")
        checkDeviceStatus()
    }
    
    /**
     * Called from init, from refreshDeviceStatus and after a successful removal. It only writes
     * shouldShowReplaceButton, devices, maxDevices and deviceInfos. It never sets isLoading, so
     * the fetch runs without a loading state.
     */
    private fun checkDeviceStatus() {
        viewModelScope.launch {
            try {
                AppLogger.debug(this, "Checking device status")
                when (val result = getDeviceStatusUseCase()) {
                    is Result.Success -> {
                        val status = result.data
                        AppLogger.debug(this, "Device status: ${status.currentDevices}/${status.maxDevices}, hasSpace: ${status.hasSpace}")
                        
                        // If no space available, show the replace button
                        val shouldShowReplaceButton = !status.hasSpace
                        // The replace button is the inverse of hasSpace. For example, a status of
                        // 10/10 with hasSpace false shows it.
                        AppLogger.debug(this, "Setting shouldShowReplaceButton to: $shouldShowReplaceButton")
                        
                        // Convert server devices to DeviceInfo
                        val deviceInfos = status.devices.map { device ->
                            DeviceInfo(
                                id = device.deviceId,
                                name = device.name,
                                type = device.type,
                                lastActive = device.lastUsed ?: device.registeredAt,
                                isCurrentDevice = device.isCurrentDevice
                            )
                        }
                        
                        // devices keeps the raw server list, which is the type
                        // replaceSpecificDevice takes. deviceInfos holds the mapped form, where
                        // lastActive falls back to registeredAt for a device with no lastUsed
                        // value. Both lists are replaced whole, not merged.
                        _uiState.update { 
                            it.copy(
                                shouldShowReplaceButton = shouldShowReplaceButton,
                                devices = status.devices,
                                maxDevices = status.maxDevices,
                                deviceInfos = deviceInfos
                            )
                        }
                        
                        AppLogger.debug(this, "UI State updated. shouldShowReplaceButton: ${_uiState.value.shouldShowReplaceButton}")
                    }
                    is Result.Error -> {
                        // The logged text is the mapped user message, with the exception attached
                        // for the stack trace.
                        AppLogger.error(this, "Failed to get device status: ${errorHandler.toUserMessage(result.exception)}", result.exception)
                        // If we can't get status, check if device is already registered
                        // If device is registered, user should be logged in
                        val currentToken = _uiState.value.deviceToken
                        // deviceToken is only set by this class's success paths, so during the
                        // first check from init it is still null and this test only matters on
                        // later refreshes. The branch only logs.
                        if (!currentToken.isNullOrBlank()) {
                            AppLogger.debug(this, "Device token exists, assuming device is registered")
                            // You might want to navigate to dashboard here or show appropriate state
                        }
                        // If no token, show normal registration button
                        _uiState.update { it.copy(shouldShowReplaceButton = false) }
                    }
                    is Result.Loading -> {
                        // Loading changes no state. The screen keeps whatever it showed before.
                        AppLogger.debug(this, "Device status loading...")
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(this, "Unexpected error checking device status", e)
                // Thrown exceptions end in the same state as a Result.Error: the replace button is
                // hidden so the normal register action shows.
                _uiState.update { it.copy(shouldShowReplaceButton = false) }
            }
        }
    }
    
    /**
     * Generates a default device name based on manufacturer and model
     * Format: "Manufacturer Model"
     */
    private fun generateDefaultDeviceName(): String {
        // Capitalises only the first character, using the default locale; the rest of the
        // manufacturer string is left as it is. For example, "maker" becomes "Maker".
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { 
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() 
        }
        // The combined result is then cut to its first 30 characters, so a 34-character name loses
        // its last 4.
        val model = Build.MODEL
        
        // Eliminar duplicación: si el modelo ya incluye el manufacturer, no lo repitas
        val userFriendlyModel = if (model.startsWith(manufacturer, ignoreCase = true)) {
            // The prefix test ignores case. Manufacturer "Maker" with model "MAKER M1" gives
            // "MAKER M1", while model "M1" gives "Maker M1".
            model // El modelo ya incluye el manufacturer, usarlo directamente
        } else {
            "$manufacturer $model" // Concatenar normalmente
        }
        
        // Ensure it's at most 30 characters
        return userFriendlyModel.take(30)
    }
    
    /**
     * Makes a fresh status call instead of reading the cached uiState, and matches this device's
     * id against each listed deviceId. An error, a Loading result or an exception all count as
     * "not registered", so registerDevice goes on to attempt registration.
     */
    private suspend fun isCurrentDeviceRegistered(): Boolean {
        return try {
            when (val result = getDeviceStatusUseCase()) {
                is Result.Success -> {
                    // The device id is only fetched when a device list is available to compare
                    // against.
                    val currentDeviceId = deviceIdentifierManager.getDeviceId()
                    val isRegistered = result.data.devices.any { 
                        it.deviceId == currentDeviceId 
                    }
                    AppLogger.debug(this, "Current device registered: $isRegistered")
                    isRegistered
                }
                is Result.Error -> {
                    AppLogger.debug(this, "Could not check device registration status")
                    false
                }
                is Result.Loading -> false
            }
        } catch (e: Exception) {
            AppLogger.error(this, "Error checking device registration", e)
            false
        }
    }

    /**
     * Does no validation. The blank and minimum-length checks happen only when registerDevice is
     * called, and every change is logged.
     */
    fun updateDeviceName(name: String) {
        _uiState.update { it.copy(deviceName = name) }
        AppLogger.debug(this, "Device name updated: $name")
    }
    
    /**
     * Clears only the screen-level error. deviceLimitError, used by the removal flow, is cleared
     * by closeDeviceLimitDialog instead.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
    
    /**
     * Dropping deviceLimitError along with the flag means a reopened dialog starts without the
     * previous failure. deviceInfos is left as it was.
     */
    fun closeDeviceLimitDialog() {
        _uiState.update { 
            it.copy(
                showDeviceLimitDialog = false,
                deviceLimitError = null
            )
        }
    }
    
    /**
     * Public, and also called from registerDevice's error branch while isLoading is still true.
     * Each of the four result branches and the catch set isLoading back to false.
     */
    fun handleDeviceLimitExceeded() {
        viewModelScope.launch {
            try {
                AppLogger.debug(this, "Handling device limit exceeded")
                val deviceLimitResult = deviceLimitHandler.handleDeviceLimitExceeded()
                
                when (deviceLimitResult) {
                    is DeviceSelectionRequired -> {
                        // The handler's device list overwrites the deviceInfos that
                        // checkDeviceStatus loaded, and the dialog then shows that list.
                        AppLogger.debug(this, "Showing device selection dialog with ${deviceLimitResult.devices.size} devices")
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = null,
                                showDeviceLimitDialog = true,
                                deviceInfos = deviceLimitResult.devices
                            ) 
                        }
                    }
                    is AlreadyRegistered -> {
                        AppLogger.debug(this, "Device already registered")
                        // The value stored through TokenManager is timestamped, while the UI state
                        // gets a fixed string. Both only need to be non-null for the screen to
                        // treat the device as registered.
                        tokenManager.saveDeviceToken("device_registered_${System.currentTimeMillis()}")
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = null,
                                deviceToken = "already_registered"
                            ) 
                        }
                    }
                    is RegisterCurrentDevice -> {
                        // No registration is attempted on this path; the user sees the generic
                        // "unexpected, try again" resource string.
                        AppLogger.debug(this, "Should register current device")
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = getString(R.string.error_unexpected_try_again)
                            ) 
                        }
                    }
                    is DeviceLimitError -> {
                        // There is no exception on this path, so null is passed as the throwable.
                        AppLogger.error(this, "Error handling device limit: ${deviceLimitResult.message}", null)
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = deviceLimitResult.message
                            ) 
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the handler ends loading with a fixed message instead of a
                // mapped one.
                AppLogger.error(this, "Exception handling device limit", e)
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        error = "Failed to verify devices. Please try again."
                    ) 
                }
            }
        }
    }
    
    /**
     * Each call launches a new fetch. Overlapping calls each write their result, and the one that
     * finishes last decides the state.
     */
    fun refreshDeviceStatus() {
        checkDeviceStatus()
    }
    
    
    /**
     * Validation runs synchronously before any coroutine starts. The length is measured before
     * trimming, so surrounding spaces count toward the three characters.
     */
    fun registerDevice() {
        val currentState = _uiState.value
        
        // isBlank is also true for whitespace-only names, so those get the empty-name message
        // rather than the length message.
        if (currentState.deviceName.isBlank()) {
            _uiState.update { it.copy(error = getString(R.string.name_device_empty)) }
            return
        }
        
        if (currentState.deviceName.length < 3) {
            _uiState.update { it.copy(error = getString(R.string.name_device_min_length)) }
            return
        }
        
        viewModelScope.launch {
            // Loading starts inside the coroutine and clears any earlier error so the screen
            // doesn't show both.
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                AppLogger.debug(this, "Starting device registration")
                
                // Check if current device is already registered
                val isAlreadyRegistered = isCurrentDeviceRegistered()
                if (isAlreadyRegistered) {
                    AppLogger.debug(this, "Device is already registered, skipping registration")
                    // As in the AlreadyRegistered branch, the stored token and the UI token are
                    // two separate timestamped strings, and return@launch skips the register call.
                    tokenManager.saveDeviceToken("device_registered_${System.currentTimeMillis()}")
                    _uiState.update { 
                        it.copy(
                            isLoading = false,
                            error = null,
                            deviceToken = "device_already_registered_${System.currentTimeMillis()}"
                        ) 
                    }
                    return@launch
                }
                
                // Uses the currentState snapshot taken before launch, so name edits made after
                // tapping register are not sent. osVersion comes out like "Android 12 (API 31)".
                val deviceRegistration = DeviceRegistration(
                    deviceName = currentState.deviceName.trim(),
                    deviceType = "android",
                    deviceId = deviceIdentifierManager.getDeviceId(),
                    appVersion = "1.2.0-a42-release-hardening",
                    osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
                )
                
                // Logs the whole registration object, device id included.
                AppLogger.debug(this, "Device registration data: $deviceRegistration")
                
                // On Success the returned string becomes deviceToken, which is the signal the
                // screen uses for a completed registration.
                when (val result = registerDeviceUseCase(deviceRegistration)) {
                    is Result.Success -> {
                        AppLogger.debug(this, "Device registration successful")
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = null,
                                deviceToken = result.data
                            ) 
                        }
                    }
                    is Result.Error -> {
                        // Device-limit detection works on the mapped message text, not the
                        // exception type. The first two phrases match case-insensitively, while
                        // "409" and "Conflict" must both appear with exact case. So "HTTP 409
                        // Conflict" triggers the dialog, but "409" alone does not.
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Device registration failed: $errorMessage", result.exception)
                        
                        // Check for device limit exceeded error
                        if (errorMessage.contains("device_limit_exceeded", ignoreCase = true) ||
                            errorMessage.contains("Device limit exceeded", ignoreCase = true) ||
                            (errorMessage.contains("409", ignoreCase = false) &&
                            errorMessage.contains("Conflict", ignoreCase = false))) {
                            AppLogger.debug(this, "Device limit exceeded - showing device selection dialog")
                            // isLoading stays true here until handleDeviceLimitExceeded's own
                            // coroutine resets it.
                            handleDeviceLimitExceeded()
                        } else {
                            _uiState.update { 
                                it.copy(
                                    isLoading = false,
                                    error = errorMessage
                                ) 
                            }
                        }
                    }
                    is Result.Loading -> {
                        // A Loading result leaves isLoading true, because no branch resets it.
                        AppLogger.debug(this, "Unexpected loading state in device registration")
                    }
                }
            } catch (e: Exception) {
                // Thrown exceptions go through the same mapper as Result.Error, so the user sees
                // the same style of message.
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Device registration exception: $errorMessage", e)
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        error = errorMessage
                    ) 
                }
            }
        }
    }
    
    /**
     * Each access returns the Application this view model was created with. No Activity context is
     * held.
     */
    private val context get() = getApplication<Application>()
    
    /**
     * Resolves through the application context, so messages follow the app's current resource
     * configuration.
     */
    private fun getString(resId: Int): String {
        return context.getString(resId)
    }
    
    /**
     * Replaces a specific device
     */
    fun replaceSpecificDevice(deviceToReplace: Device) {
        // Takes a raw Device from the devices list. Errors go to error, not deviceLimitError, and
        // on success it neither closes the dialog nor refreshes the status, unlike
        // removeDeviceAndRegisterCurrent.
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true, error = null) }
                
                AppLogger.debug(this, "Replacing specific device: ${deviceToReplace.name}")
                
                // The name is read from uiState at this point, untrimmed, after the loading update
                // has already been applied.
                when (val replaceResult = registerDeviceUseCase.replaceDevice(
                    uiState.value.deviceName,
                    deviceToReplace.deviceId
                )) {
                    is Result.Success -> {
                        AppLogger.debug(this, "Device replacement successful")
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                deviceToken = replaceResult.data
                            )
                        }
                    }
                    is Result.Error -> {
                        val errorMessage = errorHandler.toUserMessage(replaceResult.exception)
                        AppLogger.error(this, "Device replacement failed: $errorMessage", replaceResult.exception)
                        _uiState.update { 
                            it.copy(
                                error = errorMessage,
                                isLoading = false
                            )
                        }
                    }
                    is Result.Loading -> {
                        // Handle loading state if needed
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(this, "Unexpected error during device replacement", e)
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        error = getString(R.string.error_unexpected_try_again)
                    )
                }
            }
        }
    }
    
    /**
     * Removes a device and then registers the current device using the centralized DeviceLimitHandler
     */
    fun removeDeviceAndRegisterCurrent(deviceToRemove: DeviceInfo) {
        // Failures in this flow are reported through deviceLimitError rather than error. Loading
        // is always ended, and the dialog stays open unless the replacement succeeds.
        viewModelScope.launch {
            try {
                AppLogger.debug(this, "Starting device replacement: ${deviceToRemove.name}")

                // The snapshot is taken before the loading update, and only its deviceName is
                // used.
                val currentState = _uiState.value
                _uiState.update { 
                    it.copy(
                        isLoading = true,
                        deviceLimitError = null
                    )
                }
                
                // STEP 1: Re-login to get token for device management endpoints
                // Device management endpoints don't use device binding
                AppLogger.debug(this, "Re-logging in without device binding for device management...")
                // The re-login must finish before the removal call. Only a Result.Error stops the
                // flow; a Success or a Loading result both carry on to step 2.
                val reLoginResult = deviceLimitHandler.reLoginForDeviceManagement()
                
                if (reLoginResult is Result.Error) {
                    val errorMsg = errorHandler.toUserMessage(reLoginResult.exception)
                    AppLogger.error(this, "Re-login for device management failed: $errorMsg", reLoginResult.exception)
                    _uiState.update { 
                        it.copy(
                            isLoading = false,
                            deviceLimitError = errorMsg
                        )
                    }
                    return@launch
                }
                
                if (reLoginResult is Result.Success) {
                    AppLogger.debug(this, "Re-login successful, proceeding with device replacement")
                }
                
                // STEP 2: Remove the selected device and register current device
                when (val result = deviceLimitHandler.removeDeviceAndRegisterCurrent(
                    deviceToRemove = deviceToRemove,
                    deviceName = currentState.deviceName.trim()
                )) {
                    is Result.Success -> {
                        AppLogger.debug(this, "Device replacement successful")
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                deviceToken = result.data,
                                shouldShowReplaceButton = false,
                                showDeviceLimitDialog = false,
                                deviceLimitError = null
                            ) 
                        }
                        // Refresh device status to update the UI
                        AppLogger.debug(this, "Refreshing device status after successful replacement")
                        // Starts a separate status fetch. When it answers, it may set
                        // shouldShowReplaceButton again from the server's count.
                        checkDeviceStatus()
                    }
                    is Result.Error -> {
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Device replacement failed: $errorMessage", result.exception)
                        // showDeviceLimitDialog is left unchanged, so the user can choose another
                        // device after a failed removal.
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                deviceLimitError = errorMessage
                            )
                        }
                    }
                    is Result.Loading -> {
                        // Handle loading state if needed
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(this, "Exception during device replacement", e)
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        deviceLimitError = getString(R.string.error_unexpected_try_again)
                    )
                }
            }
        }
    }
    
    /**
     * Hides the button only until the next checkDeviceStatus result sets it again from hasSpace.
     */
    fun resetReplaceButtonState() {
        _uiState.update { it.copy(shouldShowReplaceButton = false) }
    }
}
