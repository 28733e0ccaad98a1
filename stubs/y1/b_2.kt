/*
 * Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope under its shortened name,
 * as the border's offscreen draw reads it: g its draw context (b the transform, g() the canvas,
 * h() the size, r(size) sets it), f its draw params (a density, b layout direction, c canvas,
 * d size), c() the size, s0() the centre. Plain: the library keeps the params internal.
 */
package y1

import androidx.compose.ui.unit.LayoutDirection

class b_2 {
    @JvmField val f = DrawParams()
    @JvmField val g = DrawContext(f)

    fun c(): Long = f.d

    fun s0(): Long {
        val x = Float.fromBits((f.d ushr 32).toInt()) / 2f
        val y = Float.fromBits(f.d.toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    class DrawParams {
        @JvmField var a: Any? = null
        @JvmField var b: LayoutDirection? = null
        @JvmField var c: w1.CanvasRef? = null
        @JvmField var d: Long = 0L
    }

    class DrawContext(private val params: DrawParams) {
        @JvmField var b: Any? = null
        fun g(): w1.CanvasRef = params.c!!
        fun h(): Long = params.d
        fun r(size: Long) {
            params.d = size
        }
    }
}
