/*
 * Key handler that steps an index by one within 0..maxIndex, reporting old and new values through
 * onIndexChange, only on key-down while enabled.
 */
package app.player2

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class KeyEventNavigator(
    private val enabled: Boolean,
    private val index: Int,
    private val onIndexChange: (Int, Int) -> Unit,
    private val maxIndex: Int
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Any event other than key-down, or a disabled navigator, returns false so the event goes
        // on to other handlers.
        if (!enabled || event.type != KeyEventType.KeyDown) return false
        val key = event.key
        return when {
            key == Key.DirectionUp -> {
                // At a bound the key is still consumed with no change, e.g. index 0 with Key.DirectionUp
                // returns true but calls nothing.
                if (index > 0) onIndexChange(index, index - 1)
                true
            }
            key == Key.DirectionDown -> {
                if (index < maxIndex) onIndexChange(index, index + 1)
                true
            }
            // Key.DirectionLeft and Key.DirectionRight are consumed with no action.
            key == Key.DirectionLeft || key == Key.DirectionRight -> true
            else -> false
        }
    }
}
