/*
 * A key listener whose keyKind picks the key and phase to match. It runs action and returns true
 * only on a match. Otherwise it returns false, so the event passes on.
 */
package app.player2

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

class KeyEventHandler(
    val action: () -> Unit,
    val keyKind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(wrapper: KeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent
        // Any kind not listed matches key down on DPAD up through Compose's Key mapping. The &&
        // chain short-circuits, so action runs only after every check passes.
        return when (keyKind) {
            // Key up on DPAD center (23) or Enter (66).
            1, 2 ->
                event.getAction() == 1 &&
                    (event.getKeyCode() == 23 || event.getKeyCode() == 66) &&
                    run { action(); true }
            // Key down (action 0) on Back. Any other phase returns false at once.
            3 ->
                if (event.getAction() != 0) false
                else event.getKeyCode() == 4 &&
                    run { action(); true }
            // Key up on Back (4).
            4, 5 ->
                event.getAction() == 1 &&
                    event.getKeyCode() == 4 &&
                    run { action(); true }
            else ->
                event.getAction() == 0 &&
                    Key(event.getKeyCode()) == Key.DirectionUp &&
                    run { action(); true }
        }
    }
}
