/*
 * Stands in for foundation's internal UpdatableAnimationState (the bring-into-view animation of
 * the scrollable node, shortened name) as its frame step reads it: a its vectorized spec, b the
 * last frame's time (Long.MIN_VALUE before the first), c the last velocity, e the value, f the
 * zero vector it animates to. Plain: internal to the library.
 */
package w

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec

interface q2_2 {
    var e: Float
    val a: Spec
    var b: Long
    var c: s.l_2

    /** The library's vectorized spec: b its duration, z the value and t the velocity at a play time. */
    class Spec(@JvmField val spec: VectorizedAnimationSpec<AnimationVector1D>) {
        fun b(initial: s.l_2, target: s.l_2, velocity: s.l_2): Long =
            spec.getDurationNanos(initial.vector, target.vector, velocity.vector)
        fun z(playTimeNanos: Long, initial: s.l_2, target: s.l_2, velocity: s.l_2): s.l_2 =
            s.l_2(spec.getValueFromNanos(playTimeNanos, initial.vector, target.vector, velocity.vector).value)
        fun t(playTimeNanos: Long, initial: s.l_2, target: s.l_2, velocity: s.l_2): s.l_2 =
            s.l_2(spec.getVelocityFromNanos(playTimeNanos, initial.vector, target.vector, velocity.vector).value)
    }

    companion object {
        @JvmField val f = s.l_2(0f)
    }
}
