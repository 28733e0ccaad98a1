package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.domain.model.DeviceInfo

/**
 * The account's devices and limits; deviceToRemove is held while the removal dialog is open.
 */
data class DeviceManagementUiState(
    val devices: List<DeviceInfo>,
    val maxDevices: Int,
    val currentDeviceCount: Int,
    val isLoading: Boolean,
    val error: String?,
    val deviceToRemove: DeviceInfo?,
    val showRemoveConfirmation: Boolean
)
