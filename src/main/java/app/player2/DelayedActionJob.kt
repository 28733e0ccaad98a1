/*
 * Waits 350 ms, but only when isInPipMode is true and isBuffering is false. It then calls
 * onAutoShowControls.a() and swallows any exception it throws.
 */
package app.player2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedActionJob(
    private val isInPipMode: Boolean,
    private val isBuffering: Boolean,
    private val onAutoShowControls: u1.x,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isInPipMode && !isBuffering) {
            delay(350)
            runCatching { onAutoShowControls.a() }
        }
    }
}
