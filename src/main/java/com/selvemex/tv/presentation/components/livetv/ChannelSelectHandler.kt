/*
 * Handles picking a program in the channel selector by playing the channel's current stream and
 * then dismissing the selector from a coroutine.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Program selection handler
 */
class ChannelSelectHandler(
    val onStreamSelected: (ContentStream) -> Unit,
    val scope: CoroutineScope,
    val isSelecting: MutableState<Boolean>,
    val currentStream: MutableState<ContentStream?>,
    val onDismiss: () -> Unit,
) : (EPGProgram) -> Unit {
    
    /**
     * currentStream must already hold a stream when this runs, because it is forced non-null.
     * Dismissal runs in a launched coroutine, so the call returns straight away.
     */
    override fun invoke(program: EPGProgram) {
        isSelecting.value = true
        onStreamSelected(currentStream.value!!)
        scope.launch {
            ModernChannelSelectorDismiss(onDismiss)
        }
    }
}
