/*
 * Stands in for androidx.compose.ui.graphics.drawscope.DrawScope under its shortened name. N is
 * drawPath(path, brush, alpha, style) in the compiled default form: a set mask bit 4 leaves alpha
 * at the library's 1f, bit 8 the style at Fill (bits 16 and 32, colour filter and blend mode, are
 * always the library's defaults here). The scope is the content draw scope stand-in p2.h0_2.
 */
package y1

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

class d_2 {
    companion object {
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
