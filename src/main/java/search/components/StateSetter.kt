/*
 * A callback object that writes into one shared MutableState, chosen by kind: kind 0 stores false,
 * kinds 1 to 3 store the argument as a String, and any other kind stores FocusState.isFocused.
 */
package search.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class StateSetter(private val state: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                state.value = false
            }
            1 -> {
                state.value = obj as String
            }
            2 -> {
                state.value = obj as String
            }
            3 -> {
                state.value = obj as String
            }
            else -> {
                // Any kind outside 0..3 lands here and expects a FocusState, so any other argument
                // type throws ClassCastException.
                state.value = (obj as FocusState).isFocused
            }
        }
    }
}
