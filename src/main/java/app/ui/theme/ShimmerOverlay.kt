package app.ui.theme

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Subtle shimmer sweep — a thin band of very faint brightness
 * that travels left-to-right across the card surface.
 *
 * Uses [androidx.compose.ui.graphics.drawscope.DrawScope.drawRect] with a gradient
 * local to the card — NO screen-wide overlay, NO blend mode tricks.
 */
internal class ShimmerOverlay(
    private val shimmerEnabled: Boolean,
    private val shimmerColor: Color,
    private val alphaState: State<Float>,
    private val offsetState: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // The content is drawn first so the shimmer band paints over the card's content rather
            // than under it.
            drawContent()
            // Nothing is drawn while disabled or once the fade reaches 0.
            if (shimmerEnabled && alphaState.value > 0f) {
                val w = size.width
                val h = size.height
                val bandWidth = w * 0.25f
                val totalTravel = (w + bandWidth * 1.5f)
                // Example: w = 400 gives bandWidth 100 and totalTravel 550. Offset 0 puts startX
                // at -100, just off the left edge. Offset 1 puts it at 450, past the right edge.
                // For any width, the band overlaps the card only while offset is between 0 and
                // about 0.91.
                val startX = (offsetState.value * totalTravel) - bandWidth
                val endX = startX + bandWidth
                // How far the gradient reaches past the band edges
                val skew = h * 0.4f * 0.2f

                // The rect limits painting to the band. The gradient's start and end reach past it
                // by skew, so the brightest stop sits mid-band.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Transparent,
                            shimmerColor.copy(alpha = alphaState.value * 0.08f),
                            shimmerColor.copy(alpha = alphaState.value * 0.15f),
                            shimmerColor.copy(alpha = alphaState.value * 0.20f), // Center peak
                            shimmerColor.copy(alpha = alphaState.value * 0.15f),
                            shimmerColor.copy(alpha = alphaState.value * 0.08f),
                            Color.Transparent,
                            Color.Transparent
                        ),
                        start = Offset(startX - skew, -skew), // Diagonal sweep
                        end = Offset(endX + skew, h + skew)
                    ),
                    topLeft = Offset(startX, 0f),
                    size = Size(bandWidth, h)
                )
            }
        }
    }
}
