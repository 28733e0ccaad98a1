/*
 * Mirrors a focus node's focused flag into a state holder and reports its key when focus is
 * gained.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val key: String?,
    private val onFocused: ((String) -> Unit)?,
    private val focusState: MutableState<Boolean>,
    private val mode: Int
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focusState.value = state.isFocused
        // Losing focus only clears the state; the callback fires on gain, and only when both key
        // and onFocused are non-null.
        if (state.isFocused) {
            val key: String? = this.key
            if (key != null) {
                onFocused?.invoke(key)
            }
        }
    }
}
