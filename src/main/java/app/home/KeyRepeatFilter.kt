/*
 * Both modes run the same check, which times only repeated key-downs against one shared timestamp
 * in lastPressTimes[0]. An initial press and key-ups always pass through unconsumed.
 */
package app.home

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Throttles held-key repeats: a repeated key-down arriving within 80 ms of the last
 * accepted one is consumed.
 */
internal class KeyRepeatFilter(
    val lastPressTimes: LongArray,
    val mode: Int
) : Function1<ComposeKeyEvent, Boolean> {
    override fun invoke(p1: ComposeKeyEvent): Boolean {
        return when(mode) {
            0 -> extracted(p1)
            else -> extracted(p1)
        }
    }
    private fun extracted(p1: ComposeKeyEvent): Boolean {
        val event = p1.nativeKeyEvent
        if (event.action == KeyEvent.ACTION_DOWN &&
            event.repeatCount > 0
        ) {
            val now = System.currentTimeMillis()
            // With 1000 stored, a repeat at 1050 is consumed and leaves the time unchanged, while
            // one at 1090 passes and stores 1090.
            if (now - lastPressTimes[0] < 80) {
                return true // consume — block repeated key events
            }
            lastPressTimes[0] = now
        }
        return false
    }
}
