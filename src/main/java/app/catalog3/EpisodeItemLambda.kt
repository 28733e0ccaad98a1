/*
 * The catalog's loading skeleton pieces (the compiled file class the skeleton cards call under
 * this name): a placeholder bar filled with the shimmer brush, and a skeleton list item.
 */
package app.catalog3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

object EpisodeItemLambda {
    /**
     * A list's loading skeleton item (a lazy list's item content in compiled form: item scope,
     * index, composer, changed): a title-sized bar in the card colour.
     */
    @JvmField val listItemContent: Function4<Any?, Any?, Composer, Int, Unit> = SkeletonListItem()

    private class SkeletonListItem : Function4<Any?, Any?, Composer, Int, Unit> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
            (@Composable {
                SkeletonBar(160.dp, 14.dp, SolidColor(Color(AppColors.cardBackground.toULong())), 10.dp)
            } as (Composer, Int) -> Unit)(composer, 0)
        }
    }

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
