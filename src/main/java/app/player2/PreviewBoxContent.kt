/*
 * Draws a static slider preview. The returned lambda runs inside a BoxWithConstraints and layers a
 * faint full-width track, five evenly spread tick marks and a rounded thumb, all centered
 * vertically. The thumb is placed by scaling widthFraction over the room left after its own width,
 * and tint colors the ticks and the thumb.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * widthFraction is expected in 0..1. For maxWidth 222dp the offset is (222 - 22) * fraction, so
 * 0.5 puts the thumb at 100dp and 1 puts its right edge exactly at 222dp, while values past 1 push
 * it outside the track.
 */
internal fun PreviewBoxContent(
        widthFraction: Float,
        tint: Color,
        highlighted: Boolean,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val thumbWidth = 22.dp
    // Horizontal position of the thumb inside the available track width
    val contentWidth = (maxWidth - thumbWidth) * widthFraction

    // Track
    Box(
            modifier =
                    Modifier.fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .align(Alignment.CenterStart)
                            .background(Color.White.copy(alpha = 0.15f))
    )

    // Tick marks, the middle one taller
    Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween pins the first and last tick to the track ends and spreads the other three
        // evenly between them.
        for (index in 0 until 5) {
            // Index 2 is the center of the five ticks.
            val normalizedHeight = if (index == 2) 13.dp else 9.dp
            Box(
                    modifier =
                            Modifier.width(1.dp)
                                    .height(normalizedHeight)
                                    .background(
                                            tint.copy(
                                                    alpha =
                                                            if (highlighted) {
                                                                // highlighted changes only the tick opacity, and the
                                                                // thumb at 0.95 alpha stays the strongest mark.
                                                                0.52f
                                                            } else {
                                                                0.22f
                                                            }
                                            )
                                    )
            )
        }
    }

    // Thumb
    Box(
            modifier =
                    Modifier.offset(x = contentWidth)
                            .align(Alignment.CenterStart)
                            .width(thumbWidth)
                            .height(8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(tint.copy(alpha = 0.95f))
    )
}
