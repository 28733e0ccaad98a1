package com.selvemex.tv.presentation.screens.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reads the stored session once at start. A stored access token counts as signed in only while the
 * backend's User-Agent for it is known; without it the session is cleared and the screen is sent
 * back to sign-in.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val userAgentManager: DynamicUserAgentManager,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SplashUiState())
    val uiState: StateFlow<SplashUiState> = _uiState.asStateFlow()

    init {
        checkSession()
    }

    private fun checkSession() {
        viewModelScope.launch {
            try {
                val hasToken = !tokenManager.getTokenFlow().first().isNullOrBlank()
                val hasDeviceToken = !tokenManager.getDeviceTokenFlow().first().isNullOrBlank()
                if (hasToken && (userAgentManager.getUserAgent() ?: userAgentManager.fetchUserAgentFromServer()).isNullOrBlank()) {
                    AppLogger.debug(this, "Stored session has no User-Agent; signing in again")
                    authRepository.clearAuthData()
                    _uiState.update { it.copy(requiresReauthentication = true) }
                    return@launch
                }
                AppLogger.debug(this, "Session check: token=$hasToken, deviceToken=$hasDeviceToken")
                _uiState.update {
                    it.copy(isReady = true, isAuthenticated = hasToken, hasRegistrationResponse = hasDeviceToken)
                }
            } catch (e: Exception) {
                AppLogger.error(this, "Session check failed", e)
                _uiState.update { it.copy(isReady = true, isAuthenticated = false) }
            }
        }
    }
}
