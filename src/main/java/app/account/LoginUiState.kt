/*
 * Holds one immutable snapshot of the account sign-in screen. It covers typed credentials, a
 * device-code flow with its token, status and polling flags, a device-limit prompt with its device
 * list, and subscription details. Every property has a default, so LoginUiState() is the idle
 * starting state, and each change builds a new value through the data-class copy. The overridden
 * toString prints every property in declaration order under a fixed prefix instead of the class
 * name.
 */
package app.account

/**
 * Plain strings default to empty and the message, limit and subscription fields default to null,
 * so only the nullable ones can tell absent from blank. deviceLimitDevices holds entries typed
 * only as Any. Generated equals and hashCode compare all twenty-two properties.
 */
data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val shortDeviceCode: String = "",
    val devicePin: String = "",
    val codeRequestToken: String = "",
    val codeStatus: String = "",
    val isCodeLoading: Boolean = false,
    val isCodePolling: Boolean = false,
    val codeMessage: String? = null,
    val codeError: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val showDeviceLimit: Boolean = false,
    val deviceLimitDevices: List<Any> = emptyList(),
    val deviceLimitMaxDevices: Int? = null,
    val deviceLimitError: String? = null,
    val isRemovingDevice: Boolean = false,
    val subscriptionDaysRemaining: Long? = null,
    val subscriptionIsTrial: Boolean = false,
    val oidcHintLabel: String? = null
) {
    // Keeps the original state class name in the textual form.
    override fun toString(): String =
        "AlsaRioLoginUiState(username=$username, password=$password, deviceId=$deviceId" +
            ", deviceName=$deviceName, shortDeviceCode=$shortDeviceCode, devicePin=$devicePin" +
            ", codeRequestToken=$codeRequestToken, codeStatus=$codeStatus, isCodeLoading=$isCodeLoading" +
            ", isCodePolling=$isCodePolling, codeMessage=$codeMessage, codeError=$codeError" +
            ", isLoading=$isLoading, error=$error, showDeviceLimit=$showDeviceLimit" +
            ", deviceLimitDevices=$deviceLimitDevices, deviceLimitMaxDevices=$deviceLimitMaxDevices" +
            ", deviceLimitError=$deviceLimitError, isRemovingDevice=$isRemovingDevice" +
            ", subscriptionDaysRemaining=$subscriptionDaysRemaining, subscriptionIsTrial=$subscriptionIsTrial" +
            ", oidcHintLabel=$oidcHintLabel)"
}
