/*
 * The player controls' shown flag, set through its holder as the controls' compiled form does
 * (the setter of a `by mutableStateOf` local).
 */
package player

import androidx.compose.runtime.MutableState

object PlayerControls {
    fun setShown(state: MutableState<Boolean>, shown: Boolean) {
        state.value = shown
    }
}
