/*
 * Coroutine effect that animates the list to one index and then requests focus.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class ChannelStepScrollEffect(
    private val listState: LazyListState,
    private val index: Int,
    private val requester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        listState.animateScrollToItem(index)
        // Runs only after the animated scroll has suspended to completion, so focus is requested
        // once the list has reached the index.
        requester.requestFocus()
    }
}
