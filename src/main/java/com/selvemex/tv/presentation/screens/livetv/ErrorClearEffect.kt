/*
 * Clears the error message three seconds after a run finds one set, by writing null to the shared
 * state.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ErrorClearEffect(
    private val errorMessageState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (errorMessageState.value != null) {
            delay(3000L)
            // No recheck follows the wait, so a message set during the delay is cleared as well.
            errorMessageState.value = null
        }
    }
}
