/*
 * When playback has ended, finds the playlist position after the starting video, passes it to
 * context.j, waits 120 ms, then calls autoAdvance.a, with any thrown exception swallowed by
 * runCatching.
 */
package app.player2

import kotlinx.coroutines.delay

class AutoAdvanceCoroutine(
    private val ended: Boolean,
    private val startVideoId: Int,
    private val playlist: List<TrackInfo2>,
    private val context: c0.x,
    private val autoAdvance: u1.x,
) {
    suspend operator fun invoke() {
        if (!ended) return

        // Scroll to the entry after the current one, or to the top when it is not listed.
        val startIndex = if (startVideoId >= 0) {
            // Example: ids [5, 7, 9] with startVideoId 7 give index 1, so 2; an id not found gives
            // 0.
            playlist.indexOfFirst { it.id == startVideoId.toString() }.takeIf { it >= 0 }?.plus(1) ?: 0
        } else {
            0
        }
        context.j(startIndex, 0)
        delay(120)
        runCatching { autoAdvance.a() }
    }
}
