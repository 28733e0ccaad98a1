package com.selvemex.tv.presentation.components

import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [onFocused] shortly after the text field gains focus, when [autoTrigger] is set
 */
class TextFieldFocusHandler(
    val autoTrigger: Boolean,
    val scope: CoroutineScope,
    val onFocused: () -> Any?,
) : (FocusState) -> Unit {
    
    override fun invoke(textFieldFocusState: FocusState) {
        if (!textFieldFocusState.isFocused || !autoTrigger) return
        
        // Each focus gain starts its own job, so onFocused runs 50 ms later and is dropped if the
        // scope is cancelled first.
        scope.launch {
            delay(50L)
            onFocused()
        }
    }
}
