/*
 * A player seek as a coroutine body (a LaunchedEffect's): when seekIndex is positive, the player
 * moves by offsetMs from its position, kept within the media's duration. It is case 7 of
 * SuspendTask, which hands that case on to this class.
 */
package app.home

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class PlayerSeekTask(
    private val player: ExoPlayer?,
    private val seekIndex: Int,
    private val offsetMs: Long,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = player
        if (player != null && seekIndex > 0) {
            val duration = player.duration.takeIf { it > 0L } ?: 0L
            // With a duration of 60000, a position of 55000 and an offset of 10000, the
            // seek lands on 60000; with an offset of -70000 it lands on 0. A non-positive
            // duration makes the upper bound 0.
            player.seekTo((player.currentPosition + offsetMs).coerceIn(0L, duration.coerceAtLeast(0L)))
        }
    }
}
