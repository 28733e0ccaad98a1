/*
 * Supplies small Compose key and state callbacks chosen by kind, with state as the only value kept
 * between calls. What state holds depends on kind: a Long timestamp for throttling kinds 0 and 2,
 * and a Boolean flag for kinds 1, 5 and the default.
 */
package app.detail

import android.view.KeyEvent

import androidx.compose.runtime.MutableState
import app.layout.readBoolean
import app.layout.setFlag
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Key and focus handlers shared by screen composables; [kind] selects the behavior.
 *
 *  * Kinds 0 and 2 drop auto-repeated key-downs that arrive within 80ms of the
 *    last accepted one (kind 0 only for left/right).
 *
 *  * Kind 1 and the default kind consume the release of a confirm key once
 *    while the flag in [state] is set.
 */
class KeyPressHandler(
    val kind: Int,
    val state: MutableState<Any>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
        0 -> {
            val event = (p1 as ComposeKeyEvent).nativeKeyEvent
            if (
                (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                 event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) &&
                event.action == KeyEvent.ACTION_DOWN &&
                event.repeatCount > 0
            ) {
                // Example: with state at 5000, a repeat at 5050 is consumed (50 < 80), while one
                // at 5090 is let through and stores 5090 as the new reference.
                val now = System.currentTimeMillis()
                val last = (state.value as Number).toLong()
                if (now - last < 80L) return true
                state.value = now
            }
            // Returning false for first presses and accepted repeats lets normal focus handling
            // act on them.
            false
        }
        1 -> {
            val event = (p1 as ComposeKeyEvent).nativeKeyEvent
            if (
                event.action == KeyEvent.ACTION_UP &&
                state.value as Boolean &&
                (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                 event.keyCode == KeyEvent.KEYCODE_ENTER ||
                 event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
                 event.keyCode == KeyEvent.KEYCODE_MENU)
            ) {
                // Clearing the flag makes the consume one-shot, so a second release of the same
                // keys passes through.
                state.value = false
                true
            } else {
                false
            }
        }
        2 -> {
            val event = (p1 as ComposeKeyEvent).nativeKeyEvent
            if (
                event.action == KeyEvent.ACTION_DOWN &&
                event.repeatCount > 0
            ) {
                // Unlike kind 0, repeats of every key are throttled, and all of them share one
                // timestamp.
                val now = System.currentTimeMillis()
                val last = (state.value as Number).toLong()
                if (now - last < 80L) return true
                state.value = now
            }
            false
        }
        3 -> {
            r3.a_2.y(p1 as u1.g0_2, state)
            Unit
        }
        4 -> {
            val b = (p1 as u1.g0_2).b()
            state.value = b
            Unit
        }
        5 -> {
            (p1 as Number).toInt()
            // The index argument is ignored; this kind only ever clears the flag and never sets
            // it.
            if (readBoolean(state)) setFlag(state, false)
            Unit
        }
        6 -> {
            r3.a_2.y(p1 as u1.g0_2, state)
            Unit
        }
        else -> {
            val event = (p1 as ComposeKeyEvent).nativeKeyEvent
            // Same test as kind 1, but the flag is checked first, so state.value is cast for every
            // event and must hold a Boolean whenever this kind runs.
            if (
                state.value as Boolean &&
                event.action == KeyEvent.ACTION_UP &&
                (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                 event.keyCode == KeyEvent.KEYCODE_ENTER ||
                 event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER ||
                 event.keyCode == KeyEvent.KEYCODE_MENU)
            ) {
                state.value = false
                true
            } else {
                false
            }
        }
    }
    }
}
