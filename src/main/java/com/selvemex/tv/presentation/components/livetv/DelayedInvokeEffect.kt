/*
 * Coroutine effect that waits 500 ms and then runs the action once; if it is cancelled during the
 * wait, the action never runs.
 */
package com.selvemex.tv.presentation.components.livetv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedInvokeEffect(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(500L)
        action()
    }
}
