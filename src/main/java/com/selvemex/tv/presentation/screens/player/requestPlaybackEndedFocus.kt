/*
 * Moves focus to the given requester at once. Any failure propagates to the caller.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestPlaybackEndedFocus(requester: FocusRequester) {
    requester.requestFocus()
}
