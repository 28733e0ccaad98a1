/*
 * Copies a focus target's isFocused into the onFocusChange state and calls onStateChange each time
 * focus is gained, but not when it is lost.
 */
package app.livetv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    val onStateChange: () -> Unit,
    val onFocusChange: MutableState<Boolean>,
    val onFocusChangedProgram: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Every branch (0, 1 and any other value) does the same work, so onFocusChangedProgram has
        // no effect on the outcome.
        when (this.onFocusChangedProgram) {
            0 -> {
                this.onFocusChange.value = state.isFocused
                if (state.isFocused) {
                    this.onStateChange.invoke()
                }
            }
            1 -> {
                this.onFocusChange.value = state.isFocused
                if (state.isFocused) {
                    this.onStateChange.invoke()
                }
            }
            else -> {
                this.onFocusChange.value = state.isFocused
                if (state.isFocused) {
                    this.onStateChange.invoke()
                }
            }
        }
    }
}
