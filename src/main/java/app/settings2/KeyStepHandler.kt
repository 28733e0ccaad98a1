/*
 * Steps an integer setting up or down from key presses, clamped to min and max, and reports
 * whether the key was consumed.
 */
package app.settings2

import androidx.compose.ui.input.key.KeyEvent

class KeyStepHandler(
    private val enabled: Boolean,
    private val decreaseKeyCode: Int,
    private val value: Int,
    private val step: Int,
    private val min: Int,
    private val onChange: (Int) -> Unit,
    private val increaseKeyCode: Int,
    private val max: Int
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeKeyEvent = keyEvent.nativeKeyEvent
        // Only key-down events (action 0) change the value.
        if (!enabled || nativeKeyEvent.action != 0) {
            return false
        } else if (nativeKeyEvent.keyCode == decreaseKeyCode) {
            // With value 3, step 5 and min 0, the result clamps to 0. At value 0, onChange is
            // skipped but true is still returned, so the press is consumed.
            val newValue = (value - step).coerceAtLeast(min)
            if (newValue != value) onChange(newValue)
            return true
        } else if (nativeKeyEvent.keyCode == increaseKeyCode) {
            // value is fixed per instance, so later presses step from it until a new handler is
            // built.
            val newValue = (value + step).coerceAtMost(max)
            if (newValue != value) onChange(newValue)
            return true
        } else {
            return false
        }
    }
}
