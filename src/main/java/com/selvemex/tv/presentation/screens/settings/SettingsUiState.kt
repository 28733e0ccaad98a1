package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.UserProfile

/**
 * Immutable snapshot that is changed with copy(). Readers must handle a null userProfile, message
 * or updateInfo.
 */
data class SettingsUiState(
    val preferences: UserPreferences,
    val userProfile: UserProfile?,
    val isLoading: Boolean,
    val isLoggedOut: Boolean,
    val message: String?,
    val isCheckingUpdate: Boolean,
    val updateInfo: VersionCheckResponseDto?,
    val showUpdateDialog: Boolean,
    val isUpToDate: Boolean
)
