package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (viewModelScope's dispatcher) every 100 ms until [done] holds, at most
 * [tries] times; the caller's assertions then tell whether the state arrived.
 */
fun idleUntil(tries: Int = 50, done: () -> Boolean) {
    repeat(tries) {
        if (done()) return
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
