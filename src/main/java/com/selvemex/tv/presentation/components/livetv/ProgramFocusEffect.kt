/*
 * Coroutine effect that acts only for row 0 when focused is true and disabled is false: it
 * requests focus, runs onClick, then reports index 0.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class ProgramFocusEffect(
    private val focused: Boolean,
    private val disabled: Boolean,
    private val index: Int,
    private val requester: FocusRequester,
    private val onClick: () -> Unit,
    private val onIndexChanged: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (focused && !disabled && index == 0) {
            requester.requestFocus()
            onClick()
            onIndexChanged(0)
        }
    }
}
