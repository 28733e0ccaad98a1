/*
 * Requests focus 120 ms later when enabled. Any throwable from requestFocus, such as one from an
 * unattached requester, is swallowed.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestFocusAfterDelay(enabled: Boolean, focusRequester: FocusRequester) {
    if (!enabled) return
            kotlinx.coroutines.delay(120)
            try {
                focusRequester.requestFocus()
            } catch (_: Throwable) {}
}
