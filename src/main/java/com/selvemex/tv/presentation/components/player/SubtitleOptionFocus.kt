/*
 * Asks the requester for focus when shouldRequestFocus is true and otherwise does nothing.
 */
package com.selvemex.tv.presentation.components.player

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestSubtitleOptionFocus(shouldRequestFocus: Boolean, focusRequester: FocusRequester) {
    if (shouldRequestFocus) focusRequester.requestFocus()
}
