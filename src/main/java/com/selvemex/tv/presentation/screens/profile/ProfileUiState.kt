package com.selvemex.tv.presentation.screens.profile

import com.selvemex.tv.domain.model.UiState

/**
 * Immutable screen state; as a data class it compares by value, so equal snapshots are equal.
 */
data class ProfileUiState(
    val profileState: UiState<com.selvemex.tv.domain.model.UserProfile>,
    val watchHistoryCount: Int,
    val favoritesCount: Int,
    val isLoading: Boolean,
    val isLoggedOut: Boolean,
    val message: String?
) {
    /** The state before anything is loaded: the profile loading, no counts, no message. */
    constructor() : this(UiState.Loading, 0, 0, false, false, null)
}
