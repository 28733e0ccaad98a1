/*
 * Waits 30 ms, then asks a row's primary requester for focus, and falls back to the secondary
 * requester if that call throws.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelListFocusRetry(
    private val index: Int,
    private val enabled: Boolean,
    private val primary: FocusRequester,
    private val secondary: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only for a positive index while enabled, so index 0 or a row that is not expected
        // to take focus skips it entirely.
        if (index <= 0 || !enabled) return

        delay(30)
        try {
            primary.requestFocus()
        } catch (_: Throwable) {
            secondary.requestFocus()
        }
    }
}
