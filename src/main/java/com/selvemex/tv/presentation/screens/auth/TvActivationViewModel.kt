/*
 * Drives TV activation: on creation it asks the auth repository for an activation code, publishes
 * it through one state flow, then polls the repository with that code until the status becomes
 * approved or expired. Every change goes through update on the mutable flow, so the screen sees
 * one immutable snapshot at a time. createActivationCode cancels any running poll before starting
 * over, and pollingJob holds at most one loop, which is also cancelled when the view model is
 * cleared.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TvActivationViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Starts idle with no code and a 5-second poll interval until the repository supplies its own
     * values.
     */
    private val _uiState = MutableStateFlow(
        TvActivationUiState(
            isLoading = false,
            isApproved = false,
            isExpired = false,
            code = null,
            deviceName = "",
            expiresAt = null,
            pollIntervalSeconds = 5,
            message = "",
            error = null
        )
    )

    val uiState: StateFlow<TvActivationUiState> = _uiState.asStateFlow()

    /**
     * Handle of the current poll loop; startPolling replaces it, and it is cancelled on restart or
     * clearing.
     */
    private var pollingJob: Job? = null

    /**
     * Requests a code as soon as the view model exists, so the screen needs no separate start
     * call.
     */
    init {
        createActivationCode()
    }

    override fun onCleared() {
        pollingJob?.cancel()
        super.onCleared()
    }

    fun createActivationCode() {
        // Stops polling the previous code before a new one is requested.
        pollingJob?.cancel()
        viewModelScope.launch {
            // Clears the approval, expiry and error flags but keeps the previous code until the
            // new one arrives.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isApproved = false,
                    isExpired = false,
                    error = null,
                    message = "Preparando vinculacion..."
                )
            }

            when (val result = authRepository.createTvActivation()) {
                is Result.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            code = result.data.code,
                            deviceName = result.data.deviceName,
                            expiresAt = result.data.expiresAt,
                            pollIntervalSeconds = result.data.pollIntervalSeconds,
                            message = "Esperando autorizacion desde el panel"
                        )
                    }
                    // Polling starts only after a successful creation; after an error,
                    // createActivationCode must be called again to retry.
                    startPolling(result.data.code, result.data.pollIntervalSeconds)
                }
                is Result.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = result.exception.message ?: "No se pudo generar el codigo",
                            message = "No pudimos crear el codigo"
                        )
                    }
                }
                // Loading carries no data, so the state is left unchanged.
                Result.Loading -> Unit
            }
        }
    }

    private fun startPolling(code: String, intervalSeconds: Int) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // Poll no more often than every 3 seconds
            val delayMillis = intervalSeconds.coerceAtLeast(3) * 1000L
            // Waits one interval before the first poll; for example, a server interval of 2 gives
            // 3000 ms and an interval of 10 gives 10000 ms.
            delay(delayMillis)
            // Runs until an approved or expired status leaves the coroutine through return@launch,
            // or until the job is cancelled.
            while (true) {
                when (val result = authRepository.pollTvActivation(code)) {
                    is Result.Success -> {
                        // Status strings are compared exactly; any other value keeps polling and
                        // shows the server message, or a default text when that message is blank.
                        when (result.data.status) {
                            "approved" -> {
                                _uiState.update {
                                    it.copy(
                                        isApproved = true,
                                        error = null,
                                        message = "TV vinculada correctamente"
                                    )
                                }
                                pollingJob?.cancel()
                                return@launch
                            }
                            "expired" -> {
                                // The expired code stays in state but is flagged, and nothing
                                // polls again until createActivationCode runs.
                                _uiState.update {
                                    it.copy(
                                        isExpired = true,
                                        error = "El codigo expiro. Genera uno nuevo.",
                                        message = "Codigo expirado"
                                    )
                                }
                                pollingJob?.cancel()
                                return@launch
                            }
                            else -> {
                                _uiState.update {
                                    it.copy(
                                        error = null,
                                        message = result.data.message.ifBlank { "Esperando aprobacion" }
                                    )
                                }
                            }
                        }
                    }
                    is Result.Error -> {
                        // A failed poll shows an error but does not end the loop; the next attempt
                        // follows after the same delay.
                        _uiState.update {
                            it.copy(
                                error = result.exception.message ?: "No se pudo consultar la activacion",
                                message = "Revisando conexion..."
                            )
                        }
                    }
                    Result.Loading -> Unit
                }
                delay(delayMillis)
            }
        }
    }
}
