/*
 * The focus callback of a language chip (ComposeItemContent kind 5, kind 6 here): it keeps the
 * chip's expanded state in step with its focus, so a focused chip shows its full label.
 */
package app.detail

import androidx.compose.ui.focus.FocusState

class ToggleLambda(
    @JvmField val kind: Int,
    @JvmField val state: b1.d1_2<Any?>,
) : (Any?) -> Unit {
    override fun invoke(focus: Any?) {
        state.value = (focus as FocusState).isFocused
    }
}
