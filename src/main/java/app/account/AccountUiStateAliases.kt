/*
 * The account settings, forgot-password and device-list screens name their states without the
 * AlsaRio prefix; each name is that one class.
 */
package app.account

typealias AccountSettingsUiState = AlsaRioAccountSettingsUiState

typealias ForgotPasswordUiState = AlsaRioForgotPasswordUiState

typealias ManagedDeviceUi = AlsaRioManagedDeviceUi
