/*
 * A focus listener that, once the observed element has focus, passes the stored text to the stored
 * callback; a null text or callback makes it do nothing.
 */
package app.player2

import androidx.compose.ui.focus.FocusState

class ConditionalStringCallback(
    private val kind: Int,
    private val text: String?,
    private val callback: ((String) -> Unit)?,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        when (kind) {
            else -> {
                if (state.hasFocus) {
                    val t = text ?: return
                    val cb = callback ?: return
                    cb(t)
                }
            }
        }
    }
}
