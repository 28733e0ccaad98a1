/*
 * Hides the element four seconds after a run finds it visible; when it is not visible at the
 * start, the state is left alone.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VisibleTimeoutEffect(
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visibleState.value) {
            delay(4000L)
            visibleState.value = false
        }
    }
}
