/*
 * Backs the settings screen with one observable state object that the screen reads and that
 * coroutines in the view model scope update. Construction starts two loads at once: a long-running
 * collection of stored preferences and a one-time profile fetch. Public actions (password change,
 * update check, logout, dialog and message handling) each launch work or change state directly,
 * and all of them write into the same state copy by copy. Failures are turned into a message in
 * that state rather than thrown, so the screen shows the message and then clears it.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessageMapper
import app.i18n.StringProvider
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.data.repository.UserProfileRepository
import com.selvemex.tv.data.repository.UserRepositoryImpl
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.usecase.auth.LogoutUseCase
import com.selvemex.tv.domain.usecase.user.UpdateUserPreferencesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selvemex.tv.domain.usecase.user.GetUserPreferencesUseCase
import com.selvemex.tv.domain.usecase.update.CheckForUpdateUseCase
import javax.inject.Inject

/**
 * ViewModel for Settings
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val getUserPreferencesUseCase: GetUserPreferencesUseCase,
    private val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val userProfileRepository: UserProfileRepository,
    private val checkForUpdateUseCase: CheckForUpdateUseCase,
        private val errorHandler: ErrorMessageMapper,
    private val stringProvider: StringProvider

) : ViewModel() {
    
    
    /**
     * Single source of truth for the screen, changed only through update with copy so each change
     * keeps the other fields. The isLoading flag is shared by profile loading, password change and
     * logout, so whichever of them finishes first sets it back to false.
     */
    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    
    /**
     * Both loads are launched as separate coroutines, so neither waits for the other and they may
     * finish in either order.
     */
    init {
        AppLogger.info(this, "SettingsViewModel initialized")
        loadUserPreferences()
        loadUserProfile()
    }
    
    /**
     * Keeps the preferences in state in step with storage. DataStore's data flow emits the current
     * contents and then every later write, so this collect keeps running until the view model
     * scope is cancelled.
     */
    private fun loadUserPreferences() {
        viewModelScope.launch {
            try {
                // Read the raw DataStore flow through the repository and map it to preferences
                val repo = getUserPreferencesUseCase.repository as UserRepositoryImpl
                repo.userPreferencesManager.dataStore
                    .data
                    .map { prefs -> repo.mapToUserPreferences(prefs) }
                    .collect { preferences -> _uiState.update { it.copy(preferences = preferences) } }
            } catch (e: Exception) {
                // Errors are passed through the mapper here, so the user sees its message and not
                // the raw exception text.
                val friendly = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Failed to load user preferences: $friendly", e)
                _uiState.update { it.copy(message = friendly) }
            }
        }
    }
    
    /**
     * Load user profile from repository
     */
    private fun loadUserProfile() {
        // Sets isLoading before the suspending call, and both result branches clear it, so the
        // spinner never stays on after a Success or an Error.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            val result = userProfileRepository.getUserProfile()
            
            when (result) {
                is Result.Success -> {
                    _uiState.update {
                        it.copy(
                            userProfile = result.data,
                            isLoading = false
                        )
                    }
                    AppLogger.info(this, "User profile loaded successfully")
                }
                is Result.Error -> {
                    // Uses the exception's own message without the mapper. If that message is
                    // null, the copy also clears any message already shown.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            message = result.exception.message
                        )
                    }
                    AppLogger.error(
                        this,
                        "Failed to load user profile: ${result.exception.message}",
                        null
                    )
                }
                is Result.Loading -> { /* Already handled above */ }
            }
        }
    }
    
    /**
     * Applies transform to the preferences in state when the coroutine starts and saves the
     * result. State changes only after the use case reports success, so on failure the screen
     * keeps the old values and shows the mapped error.
     */
    private fun updatePreferences(transform: (UserPreferences) -> UserPreferences) {
        viewModelScope.launch {
            try {
                val currentState = _uiState.value
                val newPreferences = transform(currentState.preferences)
                
                val result = updateUserPreferencesUseCase(newPreferences)
                
                when (result) {
                    is Result.Success -> {
                        // Writes the new values at once rather than waiting for the storage
                        // collector, which will later emit the same saved values again.
                        _uiState.update { it.copy(preferences = newPreferences) }
                        AppLogger.info(this, "Preferences updated successfully")
                    }
                    is Result.Error -> {
                        val friendly = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to update preferences: $friendly", result.exception)
                        _uiState.update { it.copy(message = friendly) }
                    }
                    is Result.Loading -> {
                        // A Loading result leaves state unchanged, so no message or spinner change
                        // reaches the screen.
                        AppLogger.info(this, "Unexpected loading state in preferences update")
                    }
                }
            } catch (e: Exception) {
                val friendly = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Preferences update exception: $friendly", e)
                _uiState.update { it.copy(message = friendly) }
            }
        }
    }
    
    /**
     * Change user password
     */
    fun changePassword(currentPassword: String, newPassword: String) {
        // Same loading pattern as the profile load. On success the message is a localized string
        // from the provider, and on error it is the raw exception message.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            val result = userProfileRepository.changePassword(currentPassword, newPassword)
            
            when (result) {
                is Result.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            message = stringProvider.getString(com.selvemex.tv.AppResources.string.password_changed_success)
                        )
                    }
                    AppLogger.info(this, "Password changed successfully")
                }
                is Result.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            message = result.exception.message
                        )
                    }
                    AppLogger.error(
                        this,
                        "Failed to change password: ${result.exception.message}",
                        null
                    )
                }
                is Result.Loading -> { /* Already handled above */ }
            }
        }
    }
    
    /**
     * Check for available app updates
     */
    fun checkForUpdates() {
        // Runs one update check and leaves the answer in updateInfo, showUpdateDialog and
        // isUpToDate.
        viewModelScope.launch {
            try {
                // Clears the previous result first so an earlier answer or up-to-date flag is not
                // shown while the new check runs.
                _uiState.update { it.copy(isCheckingUpdate = true, updateInfo = null, isUpToDate = false) }
                
                AppLogger.info(this, "Checking for updates. Current version code: 286")
                
                val repo = checkForUpdateUseCase.repository
                // Converts the repository's resource values into Result: a success with non-null
                // data becomes Success, an error state becomes Error with an exception built from
                // its message, and anything else, including a success without data, becomes
                // Loading.
                repo.checkForUpdate().map { r -> if (r is resource.ResourceSuccess && r.data != null) Result.Success(r.data) else if (r is resource.ErrorState) Result.Error(Exception(r.message)) else Result.Loading }.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            val updateInfo = result.data
                            
                            // Always save updateInfo so it's available for manual viewing
                            _uiState.update {
                                // For example, hasUpdate true gives showUpdateDialog true and
                                // isUpToDate false, while hasUpdate false gives no dialog and
                                // isUpToDate true. Either way updateInfo is kept.
                                it.copy(
                                    isCheckingUpdate = false,
                                    updateInfo = updateInfo,
                                    showUpdateDialog = updateInfo.hasUpdate,
                                    isUpToDate = !updateInfo.hasUpdate
                                )
                            }
                            
                            if (updateInfo.hasUpdate) {
                                AppLogger.info(this, "Update available: ${updateInfo.versionName}")
                            } else {
                                AppLogger.info(this, "Current version is up to date")
                            }
                        }
                        is Result.Error -> {
                            val friendly = errorHandler.toUserMessage(result.exception)
                            AppLogger.error(this, "Error checking for updates: $friendly", result.exception)
                            _uiState.update {
                                it.copy(
                                    isCheckingUpdate = false,
                                    message = friendly
                                )
                            }
                        }
                        is Result.Loading -> { /* Already showing loading */ }
                    }
                }
                // collect returns only when the flow completes. This line resets the flag for
                // flows that end after emitting only Loading values, which neither branch above
                // handles.
                _uiState.update { it.copy(isCheckingUpdate = false) }
            } catch (e: Exception) {
                val friendly = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Exception checking for updates: $friendly", e)
                _uiState.update {
                    it.copy(
                        isCheckingUpdate = false,
                        message = friendly
                    )
                }
            }
        }
    }
    
    /**
     * Clear current message
     */
    fun clearMessage() {
        // Only the message is cleared. Loading, update and logout fields stay as they are.
        _uiState.update { it.copy(message = null) }
    }
    
    /** The same as [clearMessage], under the name the settings screen uses once it has shown the message. */
    fun consumeMessage() = clearMessage()

    /**
     * Dismiss update dialog
     */
    fun dismissUpdateDialog() {
        // Clears updateInfo as well as hiding the dialog, so the details are gone until the next
        // check.
        _uiState.update { it.copy(showUpdateDialog = false, updateInfo = null) }
    }
    
    /**
     * Logout and clear user data
     */
    fun logout() {
        // isLoading is set before the try block, so the success, error and exception paths must
        // each clear it, and each does except the Loading branch.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                AppLogger.info(this, "Logging out user")
                
                val result = logoutUseCase()
                when (result) {
                    is Result.Success -> {
                        AppLogger.info(this, "User logged out successfully")
                        // isLoggedOut is set only here, on success. The error and exception paths
                        // leave it false and show a message instead.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isLoggedOut = true,
                                message = stringProvider.getString(com.selvemex.tv.AppResources.string.logout_success)
                            )
                        }
                    }
                    is Result.Error -> {
                        val friendly = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Logout failed: $friendly", result.exception)
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                message = friendly
                            ) 
                        }
                    }
                    is Result.Loading -> {
                        // Unlike the other branches, this one leaves isLoading true.
                        AppLogger.info(this, "Unexpected loading state in logout")
                    }
                }
            } catch (e: Exception) {
                val friendly = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Logout exception: $friendly", e)
                _uiState.update { 
                    it.copy(
                        isLoading = false,
                        message = friendly
                    ) 
                }
            }
        }
    }
    
    /**
     * Postpone update reminder
     */
    fun postponeUpdate() {
        // Hides the dialog but keeps updateInfo, unlike dismissUpdateDialog, and sets a localized
        // postpone message for the screen to show.
        _uiState.update { 
            it.copy(
                message = stringProvider.getString(com.selvemex.tv.AppResources.string.update_postpone),
                showUpdateDialog = false
            ) 
        }
    }
}
