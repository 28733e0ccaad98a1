/*
 * Holds the profile screen's state in one StateFlow and changes it from coroutines that call the
 * user, device and auth use cases. loadProfile is the main path: it enters Loading, fetches the
 * profile, and on success starts a separate coroutine that fills in the watch history and
 * favorites counts. Removing or renaming a device does not edit the state directly; it stores a
 * success text in pendingMessage and calls loadProfile, which puts that text into the state when
 * the reload begins. Every action reports failures through the message field, using the error
 * mapper, and clearMessage resets that field.
 */
package com.selvemex.tv.presentation.screens.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessageMapper
import app.i18n.StringProvider
import com.selvemex.tv.R
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.auth.LogoutUseCase
import com.selvemex.tv.domain.usecase.user.ClearWatchHistoryUseCase
import com.selvemex.tv.domain.usecase.user.GetFavoritesUseCase
import com.selvemex.tv.domain.usecase.user.GetUserProfileUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchHistoryUseCase
import com.selvemex.tv.domain.usecase.user.RemoveDeviceUseCase
import com.selvemex.tv.domain.usecase.user.UpdateDeviceNameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for profile screen
 * ✅ Clean Architecture: Uses Use Cases and UiState
 * ✅ MVVM: Single UI state managed here
 * ✅ No direct repository access
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getWatchHistoryUseCase: GetWatchHistoryUseCase,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val clearWatchHistoryUseCase: ClearWatchHistoryUseCase,
    private val removeDeviceUseCase: RemoveDeviceUseCase,
    private val updateDeviceNameUseCase: UpdateDeviceNameUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val errorHandler: ErrorMessageMapper,
    private val stringProvider: StringProvider
) : ViewModel() {
    
    // ✅ MVVM: Single UI state for profile screen
    private val _uiState = MutableStateFlow(ProfileUiState())
    /**
     * Read-only view of _uiState. Every change goes through _uiState.update, which applies the
     * copy to the latest value, so coroutines that each change different fields do not write back
     * stale snapshots over one another.
     */
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()
    
    // Message to show once the next profile load starts, kept through that load
    private var pendingMessage: String? = null
    
    init {
        AppLogger.info(this, "ProfileViewModel initialized")
    }
    
    /**
     * Load user profile using Use Case and update UI state
     * ✅ MVVM: Updates single UI state
     */
    fun loadProfile() {
        viewModelScope.launch {
            // The pending text is taken and cleared before the first state change, so only this
            // one load shows it; a later reload with no new device action starts with no message.
            // Example: after a rename, pendingMessage holds the rename text, keptMessage takes it,
            // and pendingMessage becomes null.
            val keptMessage = pendingMessage
            pendingMessage = null
            // Sets message together with entering Loading, so whatever message is showing when a
            // load starts is replaced by the pending message, or cleared if there is none.
            _uiState.update { 
                it.copy(profileState = UiState.Loading, message = keptMessage) 
            }
            
            try {
                AppLogger.info(this, "Loading user profile")
                
                // Result.Loading is not expected from this one-shot call; that branch only logs
                // and leaves profileState at Loading.
                when (val result = getUserProfileUseCase.getUserProfile()) {
                    is Result.Success -> {
                        // Stats load only after a successful profile. loadAccountStats launches
                        // its own coroutine, so this coroutine ends without waiting for the
                        // counts, and the profile can appear before they arrive.
                        val userProfile = result.data
                        AppLogger.info(this, "User profile loaded: ${userProfile.username}")
                        // Writing keptMessage again replaces any message set while the request
                        // ran, including a null written by clearMessage, so after success the
                        // message is the pending text or null.
                        _uiState.update { 
                            it.copy(
                                profileState = UiState.Success(userProfile),
                                message = keptMessage  // ✅ Keep only the pending message on success
                            ) 
                        }
                        
                        // Load account stats after profile loads
                        loadAccountStats()
                    }
                    is Result.Error -> {
                        // On failure the error text replaces the pending message, so a
                        // device-action confirmation that started this load is not shown;
                        // profileState and message carry the same text.
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to load user profile: $errorMessage", result.exception)
                        _uiState.update { 
                            it.copy(
                                profileState = UiState.Error(errorMessage),
                                message = errorMessage
                            ) 
                        }
                    }
                    is Result.Loading -> {
                        AppLogger.info(this, "Unexpected loading state in user profile")
                    }
                }
            } catch (e: Exception) {
                // Handles exceptions thrown from the try block the same way as Result.Error,
                // setting both profileState and message to the mapped text.
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "User profile loading exception: $errorMessage", e)
                _uiState.update { 
                    it.copy(
                        profileState = UiState.Error(errorMessage),
                        message = errorMessage
                    ) 
                }
            }
        }
    }
    
    /**
     * Load account statistics (watch history count, favorites count)
     */
    private fun loadAccountStats() {
        // The two count requests run one after another in a single coroutine. A Result.Error from
        // the history request only logs and moves on to favorites, but an exception from it skips
        // the favorites request because both share one try block. A count that fails to load keeps
        // its previous value.
        viewModelScope.launch {
            try {
                // Load watch history count
                when (val result = getWatchHistoryUseCase.getWatchHistory()) {
                    is Result.Success -> {
                        // The count is the size of the returned data, e.g. 12 history entries give
                        // watchHistoryCount 12. Only this field changes, so profileState and
                        // message stay as loadProfile left them.
                        _uiState.update { it.copy(watchHistoryCount = result.data.size) }
                        AppLogger.info(this, "Watch history count: ${result.data.size}")
                    }
                    is Result.Error -> {
                        AppLogger.error(this, "Failed to load watch history", result.exception)
                    }
                    is Result.Loading -> { /* No-op */ }
                }
                
                // Load favorites count
                when (val result = getFavoritesUseCase.getFavorites()) {
                    is Result.Success -> {
                        _uiState.update { it.copy(favoritesCount = result.data.size) }
                        AppLogger.info(this, "Favorites count: ${result.data.size}")
                    }
                    is Result.Error -> {
                        AppLogger.error(this, "Failed to load favorites", result.exception)
                    }
                    is Result.Loading -> { /* No-op */ }
                }
            } catch (e: Exception) {
                AppLogger.error(this, "Load account stats exception", e)
            }
        }
    }
    
    /**
     * Clear watch history
     * ✅ Clean: Uses Use Case
     */
    fun clearWatchHistory() {
        viewModelScope.launch {
            try {
                AppLogger.info(this, "Clearing watch history")
                when (val result = clearWatchHistoryUseCase.clearWatchHistory()) {
                    is Result.Success -> {
                        // On success the count is set to 0 locally instead of being fetched again,
                        // and a localized confirmation goes into message.
                        _uiState.update { 
                            it.copy(
                                watchHistoryCount = 0,  //  Update account stats
                                message = stringProvider.getString(R.string.profile_history_cleared)
                            ) 
                        }
                        AppLogger.info(this, "Watch history cleared successfully")
                    }
                    is Result.Error -> {
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to clear watch history: $errorMessage", result.exception)
                        // On failure only message changes, so watchHistoryCount keeps its last
                        // value.
                        _uiState.update { it.copy(message = errorMessage) }
                    }
                    is Result.Loading -> { /* No-op */ }
                }
            } catch (e: Exception) {
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Clear watch history exception: $errorMessage", e)
                _uiState.update { it.copy(message = errorMessage) }
            }
        }
    }
    
    /**
     * Logout
     * ✅ Clean: Uses Use Case
     */
    fun logout() {
        viewModelScope.launch {
            // isLoading is raised before the call so the screen can show progress; the Success,
            // Error and catch paths each set it back to false.
            _uiState.update { it.copy(isLoading = true) }
            try {
                AppLogger.info(this, "Logging out user")
                when (val result = logoutUseCase()) {
                    is Result.Success -> {
                        AppLogger.info(this, "User logged out successfully")
                        // isLoggedOut is set only here, after the use case reports success; an
                        // error leaves it unchanged and shows the mapped text instead.
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                isLoggedOut = true,
                                message = stringProvider.getString(R.string.logout_success)
                            ) 
                        }
                    }
                    is Result.Error -> {
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Logout failed: $errorMessage", result.exception)
                        _uiState.update { it.copy(isLoading = false, message = errorMessage) }
                    }
                    is Result.Loading -> {
                        AppLogger.info(this, "Unexpected loading state in logout")
                    }
                }
            } catch (e: Exception) {
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Logout exception: $errorMessage", e)
                _uiState.update { it.copy(isLoading = false, message = errorMessage) }
            }
        }
    }
    
    /**
     * Remove device from account
     * ✅ Clean: Uses Use Case
     */
    fun removeDevice(deviceId: String) {
        viewModelScope.launch {
            try {
                AppLogger.info(this, "Removing device: $deviceId")
                when (val result = removeDeviceUseCase(deviceId)) {
                    is Result.Success -> {
                        // The text is stored instead of being written to the state because
                        // loadProfile, called next, sets message when it enters Loading and would
                        // overwrite anything written here. loadProfile launches a new coroutine,
                        // so this one ends right after the call.
                        pendingMessage = stringProvider.getString(R.string.profile_device_removed_success)
                        // Reloads the profile so the device list reflects the removal. loadProfile
                        // shows the pending message when it starts loading.
                        AppLogger.info(this, "Device removed successfully")
                        // Refresh profile
                        loadProfile()
                    }
                    is Result.Error -> {
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to remove device: $errorMessage", result.exception)
                        // On failure the profile is not reloaded, so the device list stays as it
                        // was and only message changes.
                        _uiState.update { it.copy(message = errorMessage) }
                    }
                    is Result.Loading -> { /* No-op */ }
                }
            } catch (e: Exception) {
                 val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Remove device exception: $errorMessage", e)
                _uiState.update { it.copy(message = errorMessage) }
            }
        }
    }
    
    /**
     * Clear message
     */
    fun clearMessage() {
        // Runs at once, without a coroutine. It does not touch pendingMessage, so a text waiting
        // for the next load still appears when that load starts.
        _uiState.update { it.copy(message = null) }
    }
    
    /**
     * Rename device
     */
    fun renameDevice(deviceId: String, newName: String) {
        viewModelScope.launch {
            try {
                AppLogger.info(this, "Renaming device: $deviceId to $newName")
                // newName is passed as given, with no trimming or empty check in this method.
                when (val result = updateDeviceNameUseCase(deviceId, newName)) {
                    is Result.Success -> {
                        // Same pattern as removeDevice: the confirmation waits in pendingMessage
                        // and appears when the reload enters Loading, together with the refreshed
                        // device name.
                        pendingMessage = stringProvider.getString(R.string.name_device_updated)
                        AppLogger.info(this, "Device renamed successfully")
                        loadProfile()
                    }
                    is Result.Error -> {
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.error(this, "Failed to rename device: $errorMessage", result.exception)
                        _uiState.update { it.copy(message = errorMessage) }
                    }
                    is Result.Loading -> { /* No-op */ }
                }
            } catch (e: Exception) {
                // Exceptions get the same handling as Result.Error: only message changes and the
                // profile is not reloaded.
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.error(this, "Rename device exception: $errorMessage", e)
                _uiState.update { it.copy(message = errorMessage) }
            }
        }
    }
}
