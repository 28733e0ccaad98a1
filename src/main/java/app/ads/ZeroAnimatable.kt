/*
 * Moves a float offset to zero over successive frames using a vectorized animation spec, passing
 * each frame's change to a callback. The caller sets offset, then calls animateToZero. Elapsed
 * time and velocity are carried between frames in fields that are reset when the call ends, and
 * isAnimating marks a call in progress.
 */
package app.ads

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.absoluteValue

class ZeroAnimatable(animationSpec: AnimationSpec<Float>) {
    /**
     * True only while animateToZero is running.
     */
    var isAnimating: Boolean = false
    var offset: Float = 0f
    val vectorizedSpec: VectorizedAnimationSpec<AnimationVector1D> =
        animationSpec.vectorize(Float.VectorConverter)
    /**
     * Long.MIN_VALUE means no frame has been seen yet, so the first frame starts play time at
     * zero.
     */
    var lastFrameTimeNanos: Long = Long.MIN_VALUE
    var velocityVector: AnimationVector1D = zeroValue

    suspend fun animateToZero(
        onDelta: (Float) -> Unit,
        afterFrame: () -> Unit,
    ) {
        // A second concurrent call is reported through z.a_2.c.
        if (isAnimating) {
            z.a_2.c("animateToZero called while previous animation is running")
        }

        // Elapsed time is divided by this factor, so a scale of 2 halves the play time and slows
        // the motion.
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        isAnimating = true

        try {
            // Offsets under 0.01 are not animated; the remainder is handled by the final snap
            // below.
            while (offset.absoluteValue >= 0.01f) {
                withFrameNanos { frameTimeNanos ->
                    if (lastFrameTimeNanos == Long.MIN_VALUE) {
                        lastFrameTimeNanos = frameTimeNanos
                    }
                    val playTimeNanos = ((frameTimeNanos - lastFrameTimeNanos) / durationScale).toLong()
                    val start = AnimationVector1D(offset)
                    val next = vectorizedSpec
                        .getValueFromNanos(playTimeNanos, start, zeroValue, velocityVector).value
                    velocityVector = vectorizedSpec
                        .getVelocityFromNanos(playTimeNanos, start, zeroValue, velocityVector)
                    lastFrameTimeNanos = frameTimeNanos
                    // The delta is the distance covered this frame: offset 10 moving to 7 reports
                    // 3.
                    val delta = offset - next
                    offset = next
                    onDelta(delta)
                }

                afterFrame()

                // With animations disabled a single frame is run, then the rest is snapped.
                if (durationScale == 0f) break
            }

            // Example: an offset of 0.004 skips the loop, and a single frame reports the whole
            // 0.004 as the delta.
            if (offset.absoluteValue != 0f) {
                withFrameNanos {
                    val remaining = offset
                    offset = 0f
                    onDelta(remaining)
                }
                afterFrame()
            }
        } finally {
            // Resetting in finally lets a cancelled or failed run start fresh on the next call.
            lastFrameTimeNanos = Long.MIN_VALUE
            velocityVector = zeroValue
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val zeroValue = AnimationVector1D(0f)
    }
}
