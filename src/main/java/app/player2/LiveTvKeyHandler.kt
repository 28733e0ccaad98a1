/*
 * Builds key-event callbacks that move focus away from text entry: each hides the keyboard
 * controller when one is given, then asks the focus requester to take focus, and reports whether
 * the event was handled.
 */
package app.player2

import android.view.KeyEvent

/**
 * On a key-down of the [h2.a_2.e] key, hides [keyboardController] and requests focus on
 * [focusRequester]. The event is consumed only if the focus request did not throw.
 */
internal fun keyDownFocusHandler(
        keyboardController: q2.j2_2?,
        focusRequester: u1.x,
): (h2.b_2) -> Boolean = { event ->
    val keyEvent: KeyEvent = event.a
    // 2 is the key-down event type
    if (h2.c_2.c(keyEvent) == 2 && h2.a_2.a(h2.c_2.a(keyEvent.keyCode), h2.a_2.e)) {
        // The cast assumes any non-null controller is a q2.m1_2.
        if (keyboardController != null) {
            (keyboardController as q2.m1_2).a()
        }
        // A throwing focus request yields false, leaving the event unconsumed.
        runCatching { focusRequester.a() }.isSuccess
    } else {
        false
    }
}

/**
 * On a D-pad down press, hides [keyboardController] and requests focus on [focusRequester].
 * The event is consumed only if the focus request did not throw.
 */
internal fun dpadDownFocusHandler(
        keyboardController: q2.j2_2?,
        focusRequester: u1.x,
): (h2.b_2) -> Boolean = { event ->
    val keyEvent: KeyEvent = event.a
    if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.action == KeyEvent.ACTION_DOWN) {
        if (keyboardController != null) {
            (keyboardController as q2.m1_2).a()
        }
        runCatching { focusRequester.a() }.isSuccess
    } else {
        // Other keys, and key-up events for D-pad down, are not consumed.
        false
    }
}
