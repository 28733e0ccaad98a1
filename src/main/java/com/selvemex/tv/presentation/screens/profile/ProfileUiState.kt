package com.selvemex.tv.presentation.screens.profile

import com.selvemex.tv.domain.model.UiState

/**
 * Immutable screen state; as a data class it compares by value, so equal snapshots are equal.
 */
data class ProfileUiState(
    val profileState: UiState,
    val watchHistoryCount: Int,
    val favoritesCount: Int,
    val isLoading: Boolean,
    val isLoggedOut: Boolean,
    val message: String?
)
