/*
 * Binds two key codes to two callbacks, firing on key-down and also consuming the matching key-up
 * so no other handler sees half a press; other actions and codes return false.
 */
package app.player2

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class DualKeyListener(
    val firstKeyCode: Int,
    val onFirst: () -> Unit,
    val secondKeyCode: Int,
    val onSecond: () -> Unit
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(wrapper: ComposeKeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent
        return when (event.keyCode) {
            // If both codes are equal only onFirst ever runs, since this branch is matched first.
            firstKeyCode -> when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    onFirst()
                    true
                }
                KeyEvent.ACTION_UP -> true
                else -> false
            }
            secondKeyCode -> when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    onSecond()
                    true
                }
                KeyEvent.ACTION_UP -> true
                else -> false
            }
            else -> false
        }
    }
}
