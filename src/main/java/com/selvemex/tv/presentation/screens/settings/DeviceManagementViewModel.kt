/*
 * Drives the device management screen by holding one immutable UI state in a StateFlow and
 * replacing it through copy-based updates. Loading runs on construction and on refresh: it fetches
 * device status, maps each device to a DeviceInfo, and stores the list with the limit and count,
 * or stores a user-facing message on failure. Removal takes two steps: the screen first records
 * the chosen device and raises a confirmation flag, then confirming clears that flag, calls the
 * repository and reloads the list on success. Network steps set isLoading before starting and
 * clear it when a success, an error result or an exception comes back.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.DeviceInfo
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.auth.GetDeviceStatusUseCase
import com.selvemex.tv.domain.usecase.device.DeviceLimitHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import app.errors.ErrorMessageMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selvemex.tv.domain.repository.UserRepository

/**
 * ViewModel for device management screen.
 */
@HiltViewModel
class DeviceManagementViewModel @Inject constructor(
    private val getDeviceStatusUseCase: GetDeviceStatusUseCase,
    private val deviceLimitHandler: DeviceLimitHandler,
    private val userRepository: UserRepository, // Used by removeDevice
    private val errorHandler: ErrorMessageMapper
) : ViewModel() {

    /**
     * Starting state until the first load replaces it: no devices, zero limit and count, and no
     * pending removal.
     */
    private val _uiState = MutableStateFlow(
        DeviceManagementUiState(
            devices = emptyList(),
            maxDevices = 0,
            currentDeviceCount = 0,
            isLoading = false,
            error = null,
            deviceToRemove = null,
            showRemoveConfirmation = false
        )
    )
    /**
     * Read-only view for the UI, so only this class can change the state.
     */
    val uiState = _uiState.asStateFlow()

    init {
        AppLogger.d(this@DeviceManagementViewModel, "DeviceManagementViewModel initialized")
        // Launches on viewModelScope, so construction does not wait for the fetch to finish.
        loadDevices()
    }

    /**
     * Load user devices using GetDeviceStatusUseCase.
     */
    fun loadDevices() {
        viewModelScope.launch {
            try {
                AppLogger.d(this, "Loading user devices")
                // Clearing the error here makes a message from an earlier failure disappear as
                // soon as a retry starts.
                _uiState.update { it.copy(isLoading = true, error = null) }

                getDeviceStatusUseCase().let { result ->
                    when (result) {
                        is Result.Success -> {
                            val deviceStatus = result.data
                            AppLogger.d(this, "Loaded ${deviceStatus.devices.size} devices")

                            // A null lastUsed becomes the fixed placeholder text, so lastActive on
                            // the screen model is never null.
                            val deviceInfos = deviceStatus.devices.map { device ->
                                DeviceInfo(
                                    id = device.id,
                                    name = device.name,
                                    type = device.type,
                                    lastActive = device.lastUsed ?: "Desconocido",
                                    isCurrentDevice = device.isCurrentDevice
                                )
                            }

                            // maxDevices and currentDeviceCount are copied from the status as
                            // reported, not derived from the size of the list.
                            _uiState.update { state ->
                                state.copy(
                                    devices = deviceInfos,
                                    maxDevices = deviceStatus.maxDevices,
                                    currentDeviceCount = deviceStatus.currentDevices,
                                    isLoading = false,
                                    error = null
                                )
                            }
                        }

                        is Result.Error -> {
                            // The devices field is left untouched, so a failed refresh keeps the
                            // last loaded list on screen next to the message.
                            val error = errorHandler.toUserMessage(result.exception)
                            AppLogger.e(this, "Failed to load devices: $error", result.exception)
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    error = error
                                )
                            }
                        }

                        is Result.Loading -> {
                            // Already handled above
                            AppLogger.d(this, "Device loading in progress")
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by the use case or the mapping get the same handling as an
                // error result.
                val error = errorHandler.toUserMessage(e)
                AppLogger.e(this, "Exception loading devices: $error", e)
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
        }
    }

    /**
     * Refresh device list.
     */
    fun refresh() {
        // Each call launches its own coroutine, so with overlapping refreshes the one that
        // finishes last sets the final state.
        loadDevices()
    }

    /**
     * Show confirmation dialog for removing a device.
     *
     * @param device Device to remove
     */
    fun showRemoveConfirmation(device: DeviceInfo) {
        // Stores the chosen device so that confirmRemoveDevice can later act on it without an
        // argument.
        _uiState.update { state ->
            state.copy(
                deviceToRemove = device,
                showRemoveConfirmation = true
            )
        }
    }

    /**
     * Confirm device removal.
     */
    fun confirmRemoveDevice() {
        // Returns without doing anything when no device is pending, for example if the dialog was
        // already dismissed.
        val device = _uiState.value.deviceToRemove ?: return
        // The device is read into a local first because hiding the dialog sets deviceToRemove to
        // null.
        hideRemoveConfirmation()
        removeDevice(device)
    }

    /**
     * Hide remove confirmation dialog.
     */
    fun hideRemoveConfirmation() {
        _uiState.update { state ->
            state.copy(
                deviceToRemove = null,
                showRemoveConfirmation = false
            )
        }
    }

    /**
     * Remove device from account.
     *
     * @param device Device to remove
     */
    fun removeDevice(device: DeviceInfo) {
        viewModelScope.launch {
            try {
                AppLogger.d(this, "Removing device: ${device.name}")
                // Removal shares the isLoading flag with list loading, so the screen shows one
                // indicator for both.
                _uiState.update { it.copy(isLoading = true, error = null) }

                when (val result = userRepository.removeDevice(device.id)) {
                    is Result.Success -> {
                        AppLogger.d(this, "Device removed successfully")
                        // loadDevices sets isLoading back to true in its own coroutine, so the
                        // indicator flips off only briefly before the reload shows the updated
                        // list and counts.
                        _uiState.update { it.copy(isLoading = false) }
                        // Reload devices after successful removal
                        loadDevices()
                    }

                    is Result.Error -> {
                        // No reload happens on failure, so the list still includes the device that
                        // could not be removed.
                        val error = errorHandler.toUserMessage(result.exception)
                        AppLogger.e(this, "Failed to remove device: $error", result.exception)
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = error
                            )
                        }
                    }

                    is Result.Loading -> {
                        // Already handled above
                        AppLogger.d(this, "Device removal in progress")
                    }
                }
            } catch (e: Exception) {
                val error = errorHandler.toUserMessage(e)
                AppLogger.e(this, "Exception removing device: $error", e)
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
        }
    }

    /**
     * Clear error message.
     */
    fun clearError() {
        // Only the message is cleared; a pending removal dialog or loading flag stays as it is.
        _uiState.update { it.copy(error = null) }
    }

}
