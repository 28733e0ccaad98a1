/*
 * Provides a modifier that draws a lazy list into an offscreen layer and then erases its left and
 * right edge strips with alpha gradients. Each strip is drawn only while the LazyListState reports
 * more content in that direction.
 */
package app.catalog3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Width of each faded strip; it is converted to pixels with the current density on every draw.
 */
val EDGE_FADE_SIZE = 24.dp

// Fades out the edges of a scrolling list on the sides where more content can be scrolled to.
fun Modifier.scrollEdgeFade(state: LazyListState): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            // Content must be drawn first, because the DstIn rectangles then scale its alpha; the
            // Offscreen layer keeps that masking inside the list rather than on whatever lies
            // behind it.
            drawContent()
            val fadeWidth = EDGE_FADE_SIZE.toPx()
            // The left strip runs from transparent at x 0 to opaque at fadeWidth, so content right
            // at the edge disappears.
            if (state.canScrollBackward) {
                drawRect(
                    brush = Brush.horizontalGradient(
                        listOf(Color.Transparent, Color.Black),
                        startX = 0f,
                        endX = fadeWidth
                    ),
                    size = Size(fadeWidth, size.height),
                    blendMode = BlendMode.DstIn
                )
            }
            // The right strip mirrors the left one from width minus fadeWidth to width, e.g. 952
            // to 1000 px for a width of 1000 px and a fadeWidth of 48 px.
            if (state.canScrollForward) {
                drawRect(
                    brush = Brush.horizontalGradient(
                        listOf(Color.Black, Color.Transparent),
                        startX = size.width - fadeWidth,
                        endX = size.width
                    ),
                    topLeft = Offset(size.width - fadeWidth, 0f),
                    size = Size(fadeWidth, size.height),
                    blendMode = BlendMode.DstIn
                )
            }
        }
