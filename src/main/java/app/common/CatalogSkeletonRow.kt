/*
 * A catalog row's loading skeleton: a title bar over a row of poster-sized placeholder cards in
 * the card colour (the catalog's SkeletonBar pieces), filling the space the modifier gives it.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.catalog3.EpisodeItemLambda.SkeletonBar
import app.theme.AppColors

@Composable
fun CatalogSkeletonRow(modifier: Modifier = Modifier) {
    val brush = SolidColor(Color(AppColors.cardBackground.toULong()))
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SkeletonBar(160.dp, 14.dp, brush, 10.dp)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            repeat(6) { SkeletonBar(126.dp, 189.dp, brush, 8.dp) }
        }
    }
}
