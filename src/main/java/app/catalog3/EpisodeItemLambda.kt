/*
 * The catalog's loading skeleton pieces (the compiled file class the skeleton cards call under
 * this name): a placeholder bar filled with the shimmer brush.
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

object EpisodeItemLambda {
    /** A [width] by [height] bar with [cornerRadius] corners, filled with [brush]. */
    @Composable
    fun SkeletonBar(width: Dp, height: Dp, brush: Brush, cornerRadius: Dp) {
        Box(
            modifier = Modifier
                .size(width, height)
                .clip(RoundedCornerShape(cornerRadius))
                .background(brush)
        )
    }
}
