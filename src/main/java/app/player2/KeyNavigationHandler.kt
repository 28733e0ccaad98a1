/*
 * Moves a selection to the previous or next id when a key with action 0 arrives, and throttles
 * auto-repeat. The returned Boolean tells the caller whether the event was consumed.
 */
package app.player2

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong

class KeyNavigationHandler(
    val lastRepeatMs: AtomicLong,
    val items: List<String>,
    val currentId: String?,
    val onNavigate: (String?) -> Unit,
) : (h2.b_2) -> Boolean {
    override fun invoke(wrapper: h2.b_2): Boolean {
        val event = wrapper.a
        if (event.action != 0) return false
        if (event.repeatCount > 0) {
            // Throttle held-down keys so auto-repeat does not move too fast.
            val now = SystemClock.uptimeMillis()
            // A throttled repeat still returns true, so the event is consumed but ignored.
            if (now - lastRepeatMs.get() < 112L) return true
            lastRepeatMs.set(now)
        }
        // The null entry at the front stands for no selection. E.g. for items ["a","b"], "a" is at
        // index 1, and moving back from it gives null. If currentId is not found, the index is -1:
        // moving back does nothing and moving forward selects null.
        val allItems = listOf(null) + items
        val currentIndex = allItems.indexOf(currentId)
        val key = h2.c_2.a(event.keyCode)
        val isPrevious = h2.a_2.a(key, h2.a_2.f)
        var handled = false
        if (isPrevious) {
            if (currentIndex > 0) {
                onNavigate(allItems[currentIndex - 1])
                handled = true
            }
        } else if (h2.a_2.a(key, h2.a_2.g) && currentIndex < allItems.lastIndex) {
            onNavigate(allItems[currentIndex + 1])
            handled = true
        }
        return handled
    }
}
