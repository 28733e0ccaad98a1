/*
 * Coroutine effect that, when shouldFocus is true, waits 100 ms and then requests focus on the
 * given requester; when it is false, it does nothing.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelRefocusEffect(
    private val shouldFocus: Boolean,
    private val requester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (shouldFocus) {
            delay(100L)
            requester.requestFocus()
        }
    }
}
