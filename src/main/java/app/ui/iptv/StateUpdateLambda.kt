package app.ui.iptv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * One-argument callback that writes into [state], chosen by [kind]: 12 flips a Boolean state (a
 * tap on the player), 13 stores whether a FocusState is focused, and every other kind (14, 28:
 * text fields' onValueChange) stores the argument itself.
 */
class StateUpdateLambda(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        val target = state as MutableState<Any?>
        when (kind) {
            12 -> target.value = !(target.value as Boolean)
            13 -> target.value = (arg as FocusState).isFocused
            else -> target.value = arg
        }
    }
}
