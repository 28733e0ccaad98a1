/*
 * Acts as one callback type for many UI inputs: the kind fixed at construction picks a branch that
 * casts the incoming value and stores it, sometimes transformed, in the shared state, while focus
 * kinds pass both to CodecUtils.copyValueToState.
 */
package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.codec.CodecUtils
import app.settings2.HubMode

/** Writes an incoming value into [state]; [kind] selects how the value is converted first. */
class StateUpdater(
    val kind: Int,
    state: MutableState<*>
) : (Any?) -> Unit {
    /** The state as written here: each kind stores the type its state holds. */
    @Suppress("UNCHECKED_CAST")
    val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        // Each branch casts value to the type its kind expects, so any other type throws
        // ClassCastException; kinds outside 0 to 28, negatives included, reach the last branch,
        // which clips a String to 4000 characters.
        when (kind) {
            0 -> state.value = value as Boolean
            1 -> state.value = value as Boolean
            2 -> state.value = value as Boolean
            3 -> state.value = value as Boolean
            4 -> state.value = value as TextFieldValue
            5 -> state.value = value as TextFieldValue
            6 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            7 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            8 -> state.value = value as String
            9 -> state.value = value as String
            // Keeps only digit characters, so "a1b-2" is stored as "12" and an input with no
            // digits stores an empty string.
            10 -> state.value = (value as String).filter { it.isDigit() }
            11 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            // Stores true when the node itself or any of its children has focus.
            12 -> state.value = (value as FocusState).isFocused || value.hasFocus
            13 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            14 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            15 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            16 -> state.value = value as HubMode
            17 -> {
            // Writes only when the stored value differs from isFocused, so a repeated focus event
            // leaves the state untouched.
            if (state.value != (value as FocusState).isFocused) state.value = value.isFocused
        }
            // Ignores the incoming value and always stores true.
            18 -> state.value = true
            19 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            20 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            21 -> state.value = value as Boolean
            22 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            23 -> state.value = value as TextFieldValue
            // Clips to the first 200 characters, so a 250-character string keeps characters 0
            // through 199 and shorter strings pass unchanged.
            24 -> state.value = (value as String).take(200)
            25 -> state.value = (value as String).take(4000)
            26 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            27 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            28 -> CodecUtils.copyValueToState(value as FocusState, state as MutableState<Any?>)
            else -> state.value = (value as String).take(4000)
        }
    }
}
