/*
 * The skeleton shapes the catalog's loading rows draw, filled with the shared shimmer brush: a
 * line (EpisodeItemLambda.SkeletonBar under the name the item renderers call) and a chip-sized
 * pill-shaped box.
 */
package app.catalog3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

@Composable
fun PlaceholderLine(width: Dp, height: Dp, brush: Brush, cornerRadius: Dp) =
    EpisodeItemLambda.SkeletonBar(width, height, brush, cornerRadius)

@Composable
fun PlaceholderBox(width: Dp, height: Dp, brush: Brush) {
    Box(
        modifier = Modifier
            .size(width, height)
            .clip(RoundedCornerShape(percent = 50))
            .background(brush)
    )
}
