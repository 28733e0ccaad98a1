/*
 * Stands in for androidx.compose.ui.graphics.drawscope.DrawScope under its shortened name. N is
 * drawPath(path, brush, alpha, style) in the compiled default form: a set mask bit 4 leaves alpha
 * at the library's 1f, bit 8 the style at Fill (bits 16 and 32, colour filter and blend mode, are
 * always the library's defaults here). The scope is the content draw scope stand-in p2.h0_2.
 */
package y1

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

class d_2() {
    /**
     * The library's DrawScope this stand-in reads, where one is handed over as a y1.d_2: c() is
     * its size (packed), i0() its drawContext (g() the canvas).
     */
    @JvmField var scope: androidx.compose.ui.graphics.drawscope.DrawScope? = null

    constructor(scope: androidx.compose.ui.graphics.drawscope.DrawScope) : this() {
        this.scope = scope
    }

    /** The same library DrawScope, under the name the circle callers read. */
    var drawScope: androidx.compose.ui.graphics.drawscope.DrawScope?
        get() = scope
        set(value) { scope = value }

    fun c(): Long = scope!!.size.packedValue

    fun i0(): DrawContextRef = DrawContextRef(scope!!.drawContext)

    /** DrawContext: g() is its canvas. */
    class DrawContextRef(@JvmField val context: androidx.compose.ui.graphics.drawscope.DrawContext) {
        fun g(): androidx.compose.ui.graphics.Canvas = context.canvas
    }

    companion object {
        /**
         * drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode) in the compiled
         * default form: mask bits 2 and 4 take the library's topLeft Zero and the scope's size,
         * 8 alpha 1f, 16 Fill. The scope is the content draw scope stand-in p2.h0_2 or the
         * offscreen CanvasDrawScope stand-in y1.b_2 (drawn on its canvas).
         */
        @JvmStatic
        fun r(scope: Any, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            val left = if (mask and 2 != 0) 0f else Float.fromBits((topLeft ushr 32).toInt())
            val top = if (mask and 2 != 0) 0f else Float.fromBits(topLeft.toInt())
            val realAlpha = if (mask and 8 != 0) 1f else alpha
            val realStyle = if (mask and 16 != 0 || style == null) Fill else style
            if (scope is p2.h0_2) {
                val drawScope = scope.scope
                val realSize = if (mask and 4 != 0) drawScope.size else androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
                drawScope.drawRect(w1.colorOf(color), androidx.compose.ui.geometry.Offset(left, top), realSize, realAlpha, realStyle)
            } else {
                val canvasScope = scope as b_2
                val realSize = if (mask and 4 != 0) canvasScope.c() else size
                val paint = androidx.compose.ui.graphics.Paint()
                paint.color = w1.colorOf(color)
                paint.alpha = realAlpha
                if (realStyle is androidx.compose.ui.graphics.drawscope.Stroke) {
                    paint.style = androidx.compose.ui.graphics.PaintingStyle.Stroke
                    paint.strokeWidth = realStyle.width
                }
                canvasScope.f.c!!.canvas.drawRect(
                    left, top,
                    left + Float.fromBits((realSize ushr 32).toInt()), top + Float.fromBits(realSize.toInt()),
                    paint,
                )
            }
        }

        /**
         * drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode) in the compiled
         * default form: mask bits 2 and 4 take the library's topLeft Zero and the scope's size,
         * 8 alpha 1f, 16 Fill, 32 no colour filter.
         */
        @JvmStatic
        fun y0(scope: Any, brush: Any, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            val drawScope = (scope as p2.h0_2).scope
            val libraryBrush = if (brush is w1.t0_2) brush.brush else (brush as w1.r_2).brush
            drawScope.drawRect(
                libraryBrush,
                topLeft = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else androidx.compose.ui.geometry.Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
                size = if (mask and 4 != 0) drawScope.size else androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
                alpha = if (mask and 8 != 0) 1f else alpha,
                style = if (mask and 16 != 0 || style == null) Fill else style,
            )
        }

        /**
         * drawCircle(color, radius, center, style) in the compiled default form: mask bit 4 leaves
         * the centre at the scope's centre, bit 16 the style at Fill.
         */
        @JvmStatic
        fun f0(scope: d_2, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
            val drawScope = scope.drawScope!!
            drawScope.drawCircle(
                androidx.compose.ui.graphics.Color(color.toULong()),
                radius,
                if (mask and 4 != 0) drawScope.center else androidx.compose.ui.geometry.Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
                style = if (mask and 16 != 0 || style == null) Fill else style,
            )
        }

        @JvmStatic
        fun N(scope: Any, path: w1.j, brush: Any, alpha: Float, style: DrawStyle?, mask: Int) {
            val drawScope = (scope as p2.h0_2).scope
            val libraryBrush = if (brush is w1.t0_2) brush.brush else (brush as w1.r_2).brush
            drawScope.drawPath(
                path.path,
                libraryBrush,
                alpha = if (mask and 4 != 0) 1f else alpha,
                style = if (mask and 8 != 0 || style == null) Fill else style,
            )
        }
    }
}
