/*
 * Acts as a (KeyEvent) -> Boolean key handler. It runs callback and returns true to consume the
 * event, in one of three modes chosen by kind. Kind 0 reacts on key down to Back and Escape, and
 * to the confirm keys when enabled. Kind 1 reacts on key up to codes accepted by isConfirmKey. Any
 * other kind reacts on a Compose key-up of center, Enter or numpad Enter.
 */
package app.player2

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.profile2.isConfirmKey

class KeyEventHandler2(
    private val enabled: Boolean,
    private val callback: () -> Unit,
    private val kind: Int
) : (KeyEvent) -> Boolean {

    /**
     * The two-argument form always builds kind 0.
     */
    constructor(callback: () -> Unit, enabled: Boolean) : this(enabled, callback, 0)

    override fun invoke(event: KeyEvent): Boolean {
        when (kind) {
            0 -> {
                val keyEvt = event.nativeKeyEvent
                // In this mode up events are ignored and returned unconsumed.
                if (keyEvt.action != AndroidKeyEvent.ACTION_DOWN) return false
                // Back and Escape always fire; confirm keys only when enabled.
                when (keyEvt.keyCode) {
                    AndroidKeyEvent.KEYCODE_BACK, AndroidKeyEvent.KEYCODE_ESCAPE -> {
                        callback()
                        return true
                    }
                    AndroidKeyEvent.KEYCODE_DPAD_CENTER, AndroidKeyEvent.KEYCODE_ENTER, AndroidKeyEvent.KEYCODE_NUMPAD_ENTER -> {
                        if (!enabled) return false
                        callback()
                        return true
                    }
                    else -> return false
                }
            }
            1 -> {
                // When disabled, kind 1 and the other kinds consume nothing, not even Back.
                if (!enabled) return false
                val keyEvt = event.nativeKeyEvent
                if (keyEvt.action != AndroidKeyEvent.ACTION_UP || !isConfirmKey(keyEvt.keyCode)) return false
                callback()
                return true
            }
            else -> {
                if (!enabled) return false
                val btn = event.key
                if (event.type != KeyEventType.KeyUp || !(btn == Key.DirectionCenter || btn == Key.Enter || btn == Key.NumPadEnter)) return false
                callback()
                return true
            }
        }
    }
}
