/*
 * Coroutine effect that scrolls the list, without animation, to the item after the given index,
 * but only when that index lies within the program list.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.EPGProgram
import kotlinx.coroutines.CoroutineScope

internal class ProgramScrollEffect(
    private val index: Int,
    private val listState: LazyListState,
    private val state: MutableState<List<EPGProgram>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (index >= 0 && index < state.value.size) {
            // Targets index + 1, so index 3 of four programs scrolls to item 4.
            listState.scrollToItem(index + 1)
        }
    }
}
