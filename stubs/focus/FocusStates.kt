/*
 * Stands in for code the shrinker lifted out of the program's focus listeners into one shared
 * helper (package focus): applyFocusState writes whether the node is focused into the listener's
 * state, as each listener's body did.
 */
package focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

@Suppress("UNCHECKED_CAST")
fun applyFocusState(focusState: FocusState, state: MutableState<*>) {
    (state as MutableState<Any?>).value = focusState.isFocused
}
