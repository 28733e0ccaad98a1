/*
 * Draws the two-part hero scrim that ShimmerBrushDrawer builds: the horizontal hero gradient over
 * the hero width (at the right edge when mirrored, else at the left) at full height, then the
 * vertical rail gradient from railStartY to the bottom edge across the whole width.
 */
package app.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class HeroGradientPainter(
    private val mirrored: Boolean,
    private val heroWidth: Float,
    private val heroBrush: Brush,
    // The scrim colour both brushes were built from.
    private val baseColor: Color,
    private val railBrush: Brush,
    private val railStartY: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        val heroLeft = if (mirrored) width - heroWidth else 0.0f
        scope.drawRect(heroBrush, topLeft = Offset(heroLeft, 0.0f), size = Size(heroWidth, height))
        scope.drawRect(railBrush, topLeft = Offset(0.0f, railStartY), size = Size(width, height - railStartY))
    }
}
