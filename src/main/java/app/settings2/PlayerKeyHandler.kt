/*
 * Handles one directional key on a player control. It first tries to move focus one step; when
 * focus cannot move, it sends focus to the target registered for the current action, or to the
 * fallback when that target is missing or fails.
 */
package app.settings2

import app.focus.FocusController
import app.focus.FocusControllerImpl
import app.focus.FocusRequestHandle
import app.input.ClickModifiers
import app.input.KeyEventWrapper
import app.input.RectCompat
import app.slots.MutableState

class PlayerKeyHandler(
    val reverse: Boolean,
    val playerController: FocusController,
    val handlers: Map<PlayerStateActions, FocusRequestHandle>,
    val isHandled: MutableState<Boolean>,
    val currentKey: MutableState<PlayerStateActions>,
    val fallbackAction: FocusRequestHandle,
) : Function1<KeyEventWrapper, Boolean> {
    override fun invoke(wrapper: KeyEventWrapper): Boolean {
        val event = wrapper.nativeEvent
        var handled = false
        val action = if (reverse) RectCompat.reverseKey else RectCompat.forwardKey
        // Only events of type 2 whose key matches the reverse or forward key are handled; every
        // matching event is reported as consumed, whether or not focus moved.
        if (ClickModifiers.eventType(event) == 2 && RectCompat.matches(ClickModifiers.keyFromCode(event.keyCode), action)) {
            val direction = if (reverse) 4 else 3
            // When focus cannot move further, focus the current action's target or the fallback
            if (!(playerController as FocusControllerImpl).moveFocus(direction, true)) {
                isHandled.value = false
                val current = currentKey.value
                val action = handlers[current]
                if (action != null) {
                    // A throwing focus request is caught, and handled then stays false, so the
                    // fallback is tried both when no handle is registered and when its request
                    // failed.
                    val result1 = runCatching {
                        action.requestFocus()
                    }
                    handled = result1.isSuccess
                }
                if (!handled) {
                    runCatching {
                        fallbackAction.requestFocus()
                    }
                }
            }
            handled = true
        }
        return handled
    }
}
