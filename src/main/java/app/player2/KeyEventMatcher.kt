/*
 * Matches a Compose key event against one native key code and, when the kind allows, reports it
 * handled so outer handlers do not receive that key's down or up.
 */
package app.player2

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class KeyEventMatcher(
    private val type: Int,
    private val kind: Int,
    private val count: (() -> Unit)?,
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(status: ComposeKeyEvent): Boolean {
        val event = status.nativeKeyEvent
        // Other key codes return false and stay unhandled.
        if (event.keyCode != type) return false
        // Kinds 3 and 4 always carry a callback; the others ignore the key without one.
        when (kind) {
            3, 4 -> Unit
            else -> if (count == null) return false
        }
        // Consume both the down and the up event of the key; the callback runs on down.
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                count!!.invoke()
                true
            }
            KeyEvent.ACTION_UP -> true
            else -> false
        }
    }
}
