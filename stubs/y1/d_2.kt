/*
 * Stands in for androidx.compose.ui.graphics.drawscope.DrawScope under its shortened name. N is
 * drawPath(path, brush, alpha, style) in the compiled default form: a set mask bit 4 leaves alpha
 * at the library's 1f, bit 8 the style at Fill (bits 16 and 32, colour filter and blend mode, are
 * always the library's defaults here). The scope is the content draw scope stand-in p2.h0_2.
 * Made from a library DrawScope, it also serves c() (its size) and f0 (drawCircle).
 */
package y1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

class d_2() {
    /** The library's DrawScope this scope stands for (when made from one). */
    @JvmField var drawScope: DrawScope? = null

    constructor(scope: DrawScope) : this() {
        drawScope = scope
    }

    /** size (packed: width high, height low) */
    fun c(): Long = drawScope!!.size.packedValue

    companion object {
        /**
         * drawCircle(color, radius, center, style) in the compiled default form: mask bit 4 leaves
         * the centre at the scope's centre, bit 16 the style at Fill.
         */
        @JvmStatic
        fun f0(scope: d_2, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
            val drawScope = scope.drawScope!!
            drawScope.drawCircle(
                Color(color.toULong()),
                radius,
                if (mask and 4 != 0) drawScope.center else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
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
