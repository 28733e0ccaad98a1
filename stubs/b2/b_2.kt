/*
 * Stands in for androidx.compose.ui.graphics.painter.ColorPainter under its shortened name, built
 * from a packed colour: a Painter that draws through the library's own ColorPainter (which is
 * final), with the alpha and colour filter it is given.
 */
package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

class b_2(color: Long) : Painter() {
    private val painter = ColorPainter(Color(color.toULong()))
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize get() = painter.intrinsicSize
    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }
    override fun DrawScope.onDraw() = with(painter) { draw(size, alpha, colorFilter) }
    override fun equals(other: Any?): Boolean = other is b_2 && other.painter == painter
    override fun hashCode(): Int = painter.hashCode()
}
