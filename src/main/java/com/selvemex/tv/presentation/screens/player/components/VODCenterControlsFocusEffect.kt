/*
 * Requests focus on the given requester only when shouldFocus is true, otherwise does nothing.
 */
package com.selvemex.tv.presentation.screens.player.components

import androidx.compose.ui.focus.FocusRequester

suspend fun VODCenterControlsFocusEffect(
    shouldFocus: Boolean,
    requester: FocusRequester
) {
    if (shouldFocus) {
        requester.requestFocus()
    }
}
