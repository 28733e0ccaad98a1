/*
 * Holds forgot-password screen state: a sending flag, message and error.
 */
package app.account

data class AlsaRioForgotPasswordUiState(
    val isSending: Boolean = false,
    val message: String? = null,
    val error: String? = null,
)
