/*
 * Immutable state for the settings screen, covering preferences, profile, loading and logout
 * flags, a message and update-check progress; with the defaults every flag is false and nothing is
 * loaded.
 */
package com.selvemex.tv.presentation.screens.settings

import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto
import com.selvemex.tv.domain.model.UserPreferences
import com.selvemex.tv.domain.model.UserProfile

data class SettingsUiState(
    val preferences: UserPreferences = UserPreferences(),
    val userProfile: UserProfile? = null,
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val message: String? = null,
    val isCheckingUpdate: Boolean = false,
    val updateInfo: VersionCheckResponseDto? = null,
    val showUpdateDialog: Boolean = false,
    val isUpToDate: Boolean = false
)
