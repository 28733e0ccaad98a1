/*
 * Both constructors store their arguments in the same fields, so the kind fixes what [stateHolder]
 * must hold: a Boolean for kind 0 and a v1.d_2 for kind 1, and a mismatch fails at the cast. Pairs
 * of floats are packed into one Long as two raw bit patterns, the first in the high 32 bits and
 * the second in the low 32 bits.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * kind 0: draws the content, then a dot at the progress position when [stateHolder] is true.
 * kind 1: stores the received packed size, scaled by [scaleState], in [stateHolder] when it changed.
 */
class BorderDrawLambda : (Any?) -> Any? {
    val kind: Int
    val stateHolder: MutableState<*>
    val scaleState: State<*>

    constructor(stateHolder: MutableState<*>, scaleState: State<*>) {
        kind = 0
        this.stateHolder = stateHolder
        this.scaleState = scaleState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = receiver as p2.h0_2
                val canvasScope = drawScope.f
                drawScope.b()
                if (stateHolder.value as Boolean) {
                    val color = w1.v_2.d
                    val radius = drawScope.e0(9f)
                    // Example: if canvasScope.c() packs width 400 and height 60 and scaleState
                    // holds 0.25, the center is x 100 and y 30, so the marker sits at a quarter of
                    // the width and halfway down the height.
                    val width = Float.fromBits((canvasScope.c() shr 32).toInt())
                    val x = (scaleState.value as Number).toFloat() * width
                    val y = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt()) / 2.0f
                    // center is an Offset packed as two float bit patterns
                    y1.d_2.f0(
                        drawScope, color, radius,
                        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                        null, 120,
                    )
                }
            }
            else -> {
                val size = receiver as v1.d_2
                val scale = (scaleState.value as Number).toFloat()
                val scaledX = Float.fromBits((size.a shr 32).toInt()) * scale
                val scaledY = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale
                val holder = stateHolder
                // The write happens only when either scaled component differs from the stored one,
                // so an unchanged size leaves the state untouched. The stored value must already
                // be a v1.d_2.
                if (Float.fromBits(((holder.value as v1.d_2).a shr 32).toInt()) != scaledX ||
                    Float.fromBits(((holder.value as v1.d_2).a and 0xffffffffL).toInt()) != scaledY
                ) {
                    val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                    (holder as MutableState<Any?>).value = v1.d_2(packed)
                }
            }
        }
        return Unit
    }

    constructor(component: y0.n1_2, scaleState: s.p1_2, stateHolder: MutableState<*>) {
        kind = 1
        this.scaleState = scaleState
        this.stateHolder = stateHolder
    }
}
