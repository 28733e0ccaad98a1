/*
 * Holds the linked devices with their loading and error flags, plus the change-password fields.
 * maxDevices is typed Nothing?, so it can only be null.
 */
package app.account

data class AlsaRioAccountSettingsUiState(
    val linkedDevices: List<Any?> = emptyList(),
    val maxDevices: Nothing? = null,
    val isLoadingDevices: Boolean = false, val devicesError: String? = null,
    val currentPassword: String = "", val newPassword: String = "", val confirmPassword: String = "",
    val isChangingPassword: Boolean = false, val passwordError: String? = null, val passwordMessage: String? = null,
)
