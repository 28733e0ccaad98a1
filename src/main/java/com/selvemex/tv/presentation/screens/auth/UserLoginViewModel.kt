package com.selvemex.tv.presentation.screens.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.ErrorMessages
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.usecase.auth.LoginUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Signs the user in with username and password. The form fields, the loading flag, the outcome
 * and the error text all go through uiState.
 */
@HiltViewModel
class UserLoginViewModel @Inject constructor(
    application: Application,
    private val loginUserUseCase: LoginUserUseCase,
    private val errorHandler: ErrorMessages
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(
        UserLoginUiState(
            username = "",
            password = "",
            isLoading = false,
            isLoginSuccessful = false,
            error = null
        )
    )
    val uiState: StateFlow<UserLoginUiState> = _uiState.asStateFlow()

    fun updateUsername(username: String) {
        _uiState.update { it.copy(username = username, error = null) }
    }

    fun updatePassword(password: String) {
        _uiState.update { it.copy(password = password, error = null) }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Ignored while a login is running. The username is trimmed; the password is sent as typed.
     */
    fun login() {
        val state = _uiState.value
        if (state.isLoading) return
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = loginUserUseCase(state.username.trim(), state.password)) {
                is Result.Success -> {
                    AppLogger.debug(this, "User login successful: ${result.data.username}")
                    _uiState.update { it.copy(isLoading = false, isLoginSuccessful = true) }
                }
                is Result.Error -> {
                    val message = errorHandler.toErrorMessage(result.exception)
                    AppLogger.error(this, "User login failed: $message", result.exception)
                    _uiState.update { it.copy(isLoading = false, error = message) }
                }
                is Result.Loading -> Unit
            }
        }
    }
}
