/*
 * Scrolls a list to a chosen item, then requests focus, and does nothing when scrolling is
 * suppressed or there are no items.
 */
package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PrefetchJob(
    val session: PlayerUiState,
    val initialIndex: Int,
    val fallbackIndex: Int,
    val listState: c0.x,
    val focusRequester: u1.x,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = session
        if (s.scrollSuppressed || s.items.isEmpty()) return
        val rawIndex = initialIndex
        // A negative initialIndex falls back to fallbackIndex, and both negative gives 0; e.g. -1
        // and 4 give 4.
        val targetIndex = when {
            rawIndex >= 0 -> rawIndex
            fallbackIndex >= 0 -> fallbackIndex
            else -> 0
        }
        // Scroll to the target item, wait briefly, then move focus; any failure is ignored.
        runCatching {
            listState.j(targetIndex, 0)
            delay(32L)
            focusRequester.a()
        }
    }
}
