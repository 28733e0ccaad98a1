/*
 * Stands in for androidx.compose.runtime.MonotonicFrameClock as b1.v_2.x(context) gives it:
 * e(onFrame) is withFrameNanos on the context's own frame clock.
 */
package b1

import androidx.compose.runtime.MonotonicFrameClock

class FrameClock(@JvmField val clock: MonotonicFrameClock) {
    suspend fun <R> e(onFrame: (Long) -> R): R = clock.withFrameNanos(onFrame)
}
