/*
 * Builds the draw-cache block for a two-part scrim. A horizontal hero gradient fades baseColor to
 * transparent across part of the width, and a vertical rail gradient rises from transparent to
 * baseColor near the bottom. Both brushes and their geometry go to HeroGradientPainter through
 * onDrawBehind, so they are rebuilt only when the cache is invalidated.
 */
package app.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal class ShimmerBrushDrawer(
    private val baseColor: Color,
    private val lightTheme: Boolean,
    private val mirrored: Boolean,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        // In a 1000 px wide area, the fade covers 650 px in the light theme and 450 px in the dark
        // theme.
        val heroWidth = drawScope.size.width * if (lightTheme) 0.65f else 0.45f
        // The light-theme stops keep more alpha in the middle, so the scrim stays denser over its
        // wider span.
        val heroStops = if (lightTheme) {
            arrayOf(
                0.0f to baseColor,
                0.22f to baseColor.copy(alpha = 0.90f),
                0.46f to baseColor.copy(alpha = 0.80f),
                0.76f to baseColor.copy(alpha = 0.42f),
                1.0f to Color.Transparent,
            )
        } else {
            arrayOf(
                0.0f to baseColor,
                0.22f to baseColor.copy(alpha = 0.86f),
                0.46f to baseColor.copy(alpha = 0.56f),
                0.76f to baseColor.copy(alpha = 0.16f),
                1.0f to Color.Transparent,
            )
        }
        // Mirrored gradients run from the right edge towards the center.
        val heroBrush = if (mirrored) {
            // Running from size.width down to width minus heroWidth puts the opaque end at the
            // right edge.
            Brush.horizontalGradient(
                *heroStops,
                startX = drawScope.size.width,
                endX = drawScope.size.width - heroWidth
            )
        } else {
            Brush.horizontalGradient(
                *heroStops,
                startX = 0.0f,
                endX = heroWidth
            )
        }
        // For a height of 1000 px, the rail starts at y 640 in the light theme or 820 in the dark
        // theme and ends at the bottom edge.
        val railStartY = drawScope.size.height * if (lightTheme) 0.64f else 0.82f
        val railStops = if (lightTheme) {
            arrayOf(
                0.0f to Color.Transparent,
                0.3f to baseColor.copy(alpha = 0.35f),
                0.6f to baseColor.copy(alpha = 0.75f),
                1.0f to baseColor,
            )
        } else {
            arrayOf(
                0.0f to Color.Transparent,
                0.40f to baseColor.copy(alpha = 0.25f),
                0.75f to baseColor.copy(alpha = 0.65f),
                1.0f to baseColor,
            )
        }
        val railBrush = Brush.verticalGradient(
            *railStops,
            startY = railStartY,
            endY = drawScope.size.height
        )
        // The painter also gets mirrored, heroWidth and railStartY, so it can place each brush
        // over the area it was built for.
        return drawScope.onDrawBehind(
            HeroGradientPainter(mirrored, heroWidth, heroBrush, baseColor, railBrush, railStartY)
        )
    }
}
