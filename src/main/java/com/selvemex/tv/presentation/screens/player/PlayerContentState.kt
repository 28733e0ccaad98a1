package com.selvemex.tv.presentation.screens.player

import state.DatabaseOpener

/**
 * What the general player shows: loading, a playable item (a ContentStream or an EpisodeStream) or
 * an error message. The screen reads the three states under the names below; the view model's
 * helpers build them as PlayerContentState.Loading/Success/Error.
 */
sealed class PlayerContentState : DatabaseOpener() {
    data object Loading : PlayerContentState()

    data class Success(val data: Any) : PlayerContentState() {
        val content: Any get() = data
    }

    data class Error(val message: String) : PlayerContentState()
}

typealias PlayerContentLoading = PlayerContentState.Loading
typealias PlayerContentReady = PlayerContentState.Success
typealias PlayerContentError = PlayerContentState.Error
