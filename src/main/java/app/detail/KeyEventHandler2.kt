/*
 * Decides, for each key event, whether it is consumed (true) or passed on (false); the three
 * states are re-read from captured and keyboardEnabled on every call. Left and right presses store
 * a signed step in repeatDelay that grows with the key's repeat count, and they increment
 * repeatCount. Every handled navigation key updates focusCaptured through
 * CollectionsEditorState.setState.
 */
package app.detail

/**
 * Key handler. While [captured] and [keyboardEnabled] are set, D-pad and enter keys are handled
 * here; while only [captured] is set, every key but Back/Escape is consumed; otherwise key
 * presses are reported to [actions] at most once every 120 ms.
 */
class KeyEventHandler2(
    val actions: DetailViewModel,
    val captured: b1.d1_2<Boolean>,
    val keyboardEnabled: b1.d1_2<Boolean>,
    val focusCaptured: b1.d1_2<Boolean>,
    val repeatDelay: b1.k1_2,
    val repeatCount: b1.j1_2,
    val lastKeyEventTime: b1.k1_2,
) : Function1<h2.b_2, Boolean> {

    override fun invoke(event: h2.b_2): Boolean {
        val keyEvent = event.a

        // The uncaptured path always returns false, even after reporting KeyDown, so no key is
        // consumed in this state.
        if (!captured.value) {
            // Report fresh key presses, throttled to one every 120 ms.
            if (keyEvent.action == 0 && keyEvent.repeatCount == 0) {
                val eventTime = keyEvent.eventTime
                // Suppose lastKeyEventTime.e() returns 1000. An event at 1100 fails the 120 ms
                // check and is ignored, while one at 1120 passes and its time is handed to
                // lastKeyEventTime.g.
                if (eventTime - lastKeyEventTime.e() >= 120L) {
                    lastKeyEventTime.g(keyEvent.eventTime)
                    actions.onEvent(DetailEvent.KeyDown)
                }
            }
            return false
        }

        if (!keyboardEnabled.value) {
            // Only Back/Escape pass through.
            val code = keyEvent.keyCode
            return !(code == 4 || code == 111)
        }

        // Only key-down events (action 0) reach the key switch; every other action returns false,
        // for any key code.
        if (keyEvent.action != 0) return false

        when (keyEvent.keyCode) {
            21 -> { // DPAD_LEFT
                val count = keyEvent.repeatCount
                // The step grows with how long the key is held: a repeat count of 0 or 1 gives
                // 3000, 2 to 5 gives 5000, 6 to 11 gives 8000, and 12 or more gives 12000. Left
                // uses the same values negated.
                repeatDelay.g(
                    when {
                        count >= 12 -> -12000L
                        count >= 6  -> -8000L
                        count >= 2  -> -5000L
                        else        -> -3000L
                    }
                )
                // Runs on every left or right press, auto-repeats included: repeatCount.e() plus
                // one is passed to repeatCount.g.
                repeatCount.g(repeatCount.e() + 1)
                CollectionsEditorState.setState(focusCaptured, true)
                return true
            }
            22 -> { // DPAD_RIGHT
                val count = keyEvent.repeatCount
                repeatDelay.g(
                    when {
                        count >= 12 -> 12000L
                        count >= 6  -> 8000L
                        count >= 2  -> 5000L
                        else        -> 3000L
                    }
                )
                repeatCount.g(repeatCount.e() + 1)
                CollectionsEditorState.setState(focusCaptured, true)
                return true
            }
            19 -> { // DPAD_UP
                CollectionsEditorState.setState(focusCaptured, true)
                return true
            }
            20 -> { // DPAD_DOWN
                // Down is the only handled key that passes false to setState.
                CollectionsEditorState.setState(focusCaptured, false)
                return true
            }
            66, 23, 160 -> { // ENTER / DPAD_CENTER / NUMPAD_ENTER
                CollectionsEditorState.setState(focusCaptured, true)
                return true
            }
            4, 111 -> return false // BACK / ESCAPE
            else -> return true
        }
    }
}
