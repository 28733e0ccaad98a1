/*
 * A draw block that fills the drawing area with a brush (kind 1: a gradient scrim behind a
 * preview), as a cached draw scope's onDrawBehind runs it.
 */
package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

class BrushDrawLambda(
    @JvmField val brush: Brush,
    @JvmField val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(brush)
    }
}
