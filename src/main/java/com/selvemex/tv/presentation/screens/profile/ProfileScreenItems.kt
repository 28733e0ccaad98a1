/*
 * Renders one profile list entry chosen by section and keeps its inputs in two untyped fields
 * whose meaning depends on that number. The three-argument constructor always stores a UserProfile
 * as subject. The two-argument constructor fixes section 1, with the view model as payload and the
 * UI state holder as subject. invoke casts the fields back in each branch, so the stored types
 * must match the section or the cast throws.
 */
package com.selvemex.tv.presentation.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.UserProfile
import profile.components.devicesSection

/**
 * List items of the profile screen. [section] selects the item:
 * 0 = devices (subject: UserProfile, payload: ProfileViewModel),
 * 1 = logout (subject: UI state, payload: ProfileViewModel),
 * any other value = account stats (subject: UserProfile, payload: UI state).
 */
class ProfileScreenItems {
    val section: Int
    val subject: Any
    val payload: Any

    constructor(profile: UserProfile, payload: Any, section: Int) {
        this.section = section
        this.subject = profile
        this.payload = payload
    }

    /**
     * Section 1 must be built with this constructor: its branch casts subject to State, and a
     * UserProfile from the other constructor would fail that cast.
     */
    constructor(viewModel: ProfileViewModel, state: State<ProfileUiState>) {
        section = 1
        payload = viewModel
        subject = state
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (section) {
            0 -> {
                val devices = (subject as UserProfile).devices
                val viewModel = payload as ProfileViewModel
                devicesSection(
                    devices = devices,
                    onRemoveDevice = viewModel::removeDevice,
                    onRenameDevice = { deviceId, name -> viewModel.renameDevice(deviceId, name) },
                )
            }
            1 -> {
                val viewModel = payload as ProfileViewModel
                LogoutSection(
                    onLogout = viewModel::logout,
                    isLoggingOut = ((subject as State<*>).value as ProfileUiState).isLoading,
                )
            }
            else -> {
                val state = payload as State<*>
                AccountStatsSection(
                    watchHistoryCount = (state.value as ProfileUiState).watchHistoryCount,
                    favoritesCount = (state.value as ProfileUiState).favoritesCount,
                    devicesCount = (subject as UserProfile).devices.size,
                )
            }
        }
    }
}
