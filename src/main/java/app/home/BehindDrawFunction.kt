/*
 * Draws a background from three shapes: a brush-filled band at the start or end edge, a 3px line
 * over that edge, and a brush-filled area from lowerTop down to the bottom. Every position comes
 * from the constructor values and the current DrawScope size, so one instance redraws correctly at
 * any size.
 */
package app.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BehindDrawFunction(
    val atEnd: Boolean,
    val sideWidth: Float,
    val sideBrush: Brush,
    val lineColor: Color,
    val lowerBrush: Brush,
    val lowerTop: Float,
) : (Any?) -> Any? {

    // Draws a side band, a 3px line along its edge and the area below lowerTop
    override fun invoke(obj: Any?): Any? {
        val drawScope = obj as DrawScope
        val atEnd = this.atEnd
        val sideWidth = this.sideWidth
        // With atEnd set, the band hugs the right edge, e.g. width 1000 and sideWidth 80 start it
        // at 920.
        val sideX = if (atEnd) drawScope.size.width - sideWidth else 0.0f
        drawScope.drawRect(sideBrush, Offset(sideX, 0.0f), Size(sideWidth, drawScope.size.height))
        // The line straddles the edge: at the start it spans -1 to 2, and at the end it spans
        // width-2 to width+1.
        val lineX = if (atEnd) drawScope.size.width - 2.0f else -1.0f
        drawScope.drawRect(lineColor, Offset(lineX, 0.0f), Size(3.0f, drawScope.size.height))
        val lowerTop = this.lowerTop
        drawScope.drawRect(
            lowerBrush,
            Offset(0.0f, lowerTop),
            Size(drawScope.size.width, drawScope.size.height - lowerTop)
        )
        return Unit
    }
}
