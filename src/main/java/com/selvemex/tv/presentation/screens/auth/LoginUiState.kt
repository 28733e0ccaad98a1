package com.selvemex.tv.presentation.screens.auth

/**
 * Функция: Состояние экрана входа и регистрации устройства.
 */
data class LoginUiState(
    val deviceName: String,
    val isLoading: Boolean,
    val error: String?,
    val deviceToken: String?,
    val shouldShowReplaceButton: Boolean,
    val devices: List<Any>,
    val showDeviceLimitDialog: Boolean,
    val deviceLimitError: String?,
    val maxDevices: Int,
    val deviceInfos: List<Any>
)
