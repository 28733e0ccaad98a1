/*
 * Holds the device-activation screen state as a single StateFlow of ActivationUiState that the UI
 * observes. Inputs arrive through setDeviceToken and updateActivationCode, which write into that
 * state. activateDevice then reads a snapshot and checks it synchronously. Only when both checks
 * pass does it launch a coroutine in viewModelScope that calls the activation use case and maps
 * the Result to loading, activated or error fields. Error text comes from string resources through
 * StringProvider or, for failures, from ErrorMessageMapper. clearError and resetActivation let the
 * UI dismiss errors or start over while keeping the stored token.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessageMapper
import app.i18n.StringProvider
import com.selvemex.tv.R
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.DeviceActivation
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.auth.ActivateDeviceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ActivationViewModel @Inject constructor(
    private val activateDeviceUseCase: ActivateDeviceUseCase,
    private val errorHandler: ErrorMessageMapper,
    private val stringProvider: StringProvider,
) : ViewModel() {

    /**
     * Starts empty with no error, and every change goes through update, so each write applies to
     * the latest value.
     */
    private val _uiState = MutableStateFlow(
        ActivationUiState(
            deviceToken = "",
            activationCode = "",
            isLoading = false,
            isActivated = false,
            errorMessage = null
        )
    )
    /**
     * Read-only view for the UI, so only this class can change the state.
     */
    val uiState: StateFlow<ActivationUiState> = _uiState.asStateFlow()

    init {
        AppLogger.debug(this, "ActivationViewModel initialized")
    }

    /**
     * Set the device token
     */
    fun setDeviceToken(token: String) {
        _uiState.update { it.copy(deviceToken = token) }
        AppLogger.debug(this, "Device token set")
    }

    /**
     * Update activation code input with validation
     */
    fun updateActivationCode(code: String) {
        // Keeps only digits and cuts the result to six characters. For example, "12a-345678"
        // becomes "123456", so the stored code never exceeds the length activateDevice requires.
        val cleanedCode = code.filter { it.isDigit() }.take(6)
        _uiState.update {
            it.copy(
                activationCode = cleanedCode
            )
        }
        AppLogger.debug(this, "Activation code updated")
    }

    /**
     * Clear error message
     */
    fun clearError() {
        _uiState.update {
            it.copy(errorMessage = null)
        }
    }

    /**
     * Validate token and code, then activate device
     */
    fun activateDevice() {
        // The snapshot is taken once, and the coroutine below uses these values even if the inputs
        // change after launch.
        val currentState = _uiState.value
        
        // A token that is empty or only whitespace gives an unexpected-state error rather than an
        // invalid-code one.
        if (currentState.deviceToken.isBlank()) {
            _uiState.update {
                it.copy(errorMessage = stringProvider.getString(R.string.error_unexpected_state))
            }
            return
        }
        
        // updateActivationCode already strips non-digits, so in practice this rejects codes
        // shorter than six digits, such as "1234".
        if (currentState.activationCode.length != 6 || !currentState.activationCode.all { it.isDigit() }) {
            _uiState.update {
                it.copy(errorMessage = stringProvider.getString(R.string.error_invalid_code))
            }
            return
        }

        viewModelScope.launch {
            // Clearing the error here hides any earlier failure message while the request runs.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                AppLogger.debug(this, "Starting device activation")

                val deviceActivation = DeviceActivation(
                    deviceToken = currentState.deviceToken,
                    activationCode = currentState.activationCode
                )
                
                AppLogger.debug(this, "Device activation data: $deviceActivation")
                
                val result = activateDeviceUseCase()

                when (result) {
                    is Result.Success -> {
                        AppLogger.debug(this, "Device activation successful")
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isActivated = true,
                                errorMessage = null
                            )
                        }
                    }

                    is Result.Error -> {
                        // The same mapped text is both logged and shown, so the log records
                        // exactly what the user saw.
                        val userMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Device activation failed: $userMessage", result.exception)
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = userMessage
                            )
                        }
                    }

                    is Result.Loading -> {
                        AppLogger.debug(this, "Unexpected loading state in device activation")
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown outside the Result path are mapped the same way as
                // Result.Error, so a thrown exception also clears isLoading and shows a message.
                val userMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Device activation exception: $userMessage", e)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = userMessage
                    )
                }
            }
        }
    }

    /**
     * Reset activation state
     */
    fun resetActivation() {
        // Leaves deviceToken and isLoading untouched, so a new code can be entered and submitted
        // for the same token.
        _uiState.update {
            it.copy(
                activationCode = "",
                isActivated = false,
                errorMessage = null
            )
        }
        AppLogger.debug(this, "Activation state reset")
    }
}
