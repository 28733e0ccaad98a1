/*
 * Draws a loading placeholder card for a lazy list item: a rounded column 280dp wide, with a 158dp
 * brush-filled area on top and two shorter brush-filled bars below it.
 */
package app.catalog3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ItemContent(
    backgroundColor: Color,
    item: Brush
) =  Column(
    modifier = Modifier
        .width(280.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(backgroundColor)
) {
    // Clipped with its own top corner radius so that the brush follows the card's 12dp top
    // corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(158.dp)
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(item)
    )
    Column(modifier = Modifier.padding(12.dp)) {
        // The bars are 160dp and 120dp wide, which fits within the 256dp left after 12dp of
        // padding on each side of the 280dp card.
        EpisodeItemLambda.SkeletonBar(160.dp, 14.dp, item, 10.dp)
        Spacer(modifier = Modifier.height(8.dp))
        EpisodeItemLambda.SkeletonBar(120.dp, 12.dp, item, 10.dp)
    }
}
