/*
 * Holds one of four callbacks, chosen by kind, that take a single argument and always return Unit.
 * Kind 0 draws with a brush between two packed offsets. Kind 1 consumes an animated scroll
 * distance, and kind 2 draws a path under a temporary transform. Any other kind advances a
 * frame-driven animation and reports each step's change. amount, first and second mean something
 * different for each kind, so every kind must be built with matching argument types or the casts
 * throw.
 */
package app.detail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class ActionLambda(val amount: Float, val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Any? {

    constructor(first: Any?, amount: Float, second: Any?, kind: Int) : this(amount, first, second, kind)

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val brush = first as w1.g0_2
                val focused = second as MutableState<*>
                val drawScope = obj as y1.d_2
                // Offsets are packed as two float bit patterns: x in the high half, y in the low half.
                val start = (0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xffffffffL)
                // The value from c() is read as two packed floats: the high half becomes the end
                // x, and the low half, less amount, becomes the end y. With amount 4 and a packed
                // 300 by 100, start is (0, 4) and end is (300, 96).
                val width = Float.fromBits((drawScope.c() shr 32).toInt())
                val bottom = Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) - amount
                val end = (bottom.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
                // The focused flag picks 1.0 or 0.94 for this argument.
                y1.d_2.y0(drawScope, brush, start, end, if (focused.value as Boolean) 1.0f else 0.94f, null, 112)
            }
            1 -> {
                val consumedSoFar = first as Ref.FloatRef
                val scrollScope = second as c0.t_2
                val animationScope = obj as s.i_2
                var limit = amount
                var target = 0f
                // Clamp the animated value so it never passes the requested distance.
                if (limit > 0.0f) {
                    val current = (animationScope.e.value as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    target = limit
                } else if (limit < 0.0f) {
                    val current = (animationScope.e.value as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    target = limit
                }

                // delta is only the part not yet consumed. With amount 100, an animated value of
                // 120 and 80 already consumed, target is 100 and delta is 20. With amount 0,
                // target stays 0.
                val delta = target - consumedSoFar.element
                // animationScope.a() runs when the value returned by scrollScope.a differs from
                // delta, or when target was clamped away from the animated value.
                if (delta != scrollScope.a(delta) || target != (animationScope.e.value as Number).toFloat()) {
                    animationScope.a()
                }

                consumedSoFar.element += delta
            }
            2 -> {
                val path = first as w1.g_2
                val fill = second as w1.n_2
                val contentScope = obj as p2.h0_2
                contentScope.b()
                val canvasScope = contentScope.f
                val drawContext = canvasScope.g
                // previousSize is taken before the transform changes, so the finally block
                // restores it even if drawing throws.
                val previousSize = drawContext.h()
                drawContext.g().f()
                try {
                    val transform = drawContext.b as s.f2_2
                    transform.Y(amount, 0f)
                    transform.W(0L, 45.0f)
                    canvasScope.e(path, fill)
                } finally {
                    r3.a_2.x(drawContext, previousSize)
                }
            }
            else -> {
                val animation = first as w.q2_2
                val onDelta = second as (Float) -> Any?
                val frameTimeNanos = obj as Long
                // Long.MIN_VALUE marks an animation that has not seen a frame yet, so its first
                // frame becomes the start time and its elapsed time is 0.
                if (animation.b == Long.MIN_VALUE) {
                    animation.b = frameTimeNanos
                }
                val start = animation.e
                val startVector = s.l_2(start)
                val scale = amount
                val target = w.q2_2.f
                // A scale of 0 skips timing and takes the play time from animation.a.b. Otherwise
                // elapsed nanoseconds are divided by scale, so 16,000,000 ns elapsed with scale 2
                // gives a play time of 8,000,000.
                val playTimeNanos = if (scale == 0f) {
                    animation.a.b(s.l_2(start), target, animation.c)
                } else {
                    ((frameTimeNanos - animation.b) / scale).roundToLong()
                }
                val value = (animation.a.z(playTimeNanos, startVector, target, animation.c) as s.l_2).a
                // This update reads the old c and startVector, so it has to run before c is
                // replaced.
                animation.c = animation.a.t(playTimeNanos, startVector, target, animation.c) as s.l_2
                animation.b = frameTimeNanos
                // delta is the old value minus the new one, so a rising value passes a negative
                // change to onDelta.
                val delta = animation.e - value
                animation.e = value
                onDelta(delta)
            }
        }
        return Unit
    }
}
