/*
 * Runs one of two password requests against the account view model's API and writes the outcome
 * into that view model's state flows. Variant 0 sends a reset and reports through the devices
 * state, reloading the devices on success. Any other variant sends a forgot-password request and
 * reports through the device-link state.
 */
package app.account

import app.errors.toUserMessage
import com.selvemex.tv.R
import com.alsario.tvv3.alsario.AlsaRioForgotPasswordRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PasswordResetAction(
    private val owner: DeviceLinkViewModel,
    private val email: String,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 selects the reset path; every other value, negative numbers included, goes to
        // forgot-password.
        when (variant) {
            0 -> resetPassword()
            else -> forgotPassword()
        }
    }

    private suspend fun resetPassword() {
        // Sets loading and clears any earlier error before the call, so a stale message is not
        // shown while the request runs.
        owner.devicesState.update {
            it.copy(
                isLoadingDevices = true,
                passwordError = null
            )
        }

        kotlin.runCatching {
            owner.api.forgotPassword(AlsaRioForgotPasswordRequestDto(email))
        }.onSuccess { response ->
            if (!response.raw().isSuccessful) {
                val message = owner.errorMessage(
                    response.errorBody()?.string(),
                    response.raw().code,
                    response.raw().message
                )
                owner.devicesState.update { dev -> dev.copy(isLoadingDevices = false, passwordError = message) }
            } else {
                owner.loadUserDevices()
            }
        }.onFailure {
            owner.devicesState.update { dev ->
                dev.copy(isLoadingDevices = false, passwordError = it.toUserMessage(owner.context))
            }
        }
    }

    private suspend fun forgotPassword() {
        // This replaces the whole state, dropping any earlier message or error.
        owner.deviceLinkState.value = ForgotPasswordUiState(
            isSending = true
        )
        kotlin.runCatching {
            owner.api.forgotPassword(AlsaRioForgotPasswordRequestDto(email))
        }
            .onSuccess { response ->
                owner.deviceLinkState.value = if (response.raw().isSuccessful) {
                    ForgotPasswordUiState(
                        message = response.body()?.message
                            ?.takeUnless { it.isBlank() }
                            ?: owner.context.getString(R.string.forgot_password_sent)
                    )
                } else {
                    ForgotPasswordUiState(
                        error = owner.errorMessage(
                            response.errorBody()?.string(),
                            response.raw().code,
                            response.raw().message
                        )
                    )
                }
            }
            .onFailure {
                Timber.w(it, "Forgot password request failed")
                owner.deviceLinkState.value = ForgotPasswordUiState(
                    error = owner.context.getString(R.string.forgot_password_error)
                )
            }
    }
}
