/*
 * Waits 150 ms, then requests focus, and drops any exception the request throws.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.ui.focus.FocusRequester

suspend fun requestFocusAfterDelay(requester: FocusRequester) {
    kotlinx.coroutines.delay(150)
    runCatching { requester.requestFocus() }
}
