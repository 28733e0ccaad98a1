/*
 * One catalog title as a focusable TV card: the poster at the style's size (dp) and corners, the
 * title under it, and a check mark over the poster once the title is watched.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog3.PosterCardStyle
import coil.compose.AsyncImage
import com.alsario.tvv3.domain.model.MetaPreview

@Composable
fun PosterCard(
    item: MetaPreview,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: PosterCardStyle = PosterCardStyles.Default,
    isWatched: Boolean = false,
) {
    val shape = RoundedCornerShape(style.cornerRadius.dp)
    Column(modifier = Modifier.width(style.width.dp)) {
        Card(
            onClick = onClick,
            modifier = modifier.size(style.width.dp, style.height.dp),
            shape = CardDefaults.shape(shape),
            scale = CardDefaults.scale(focusedScale = style.focusedScale),
        ) {
            Box {
                AsyncImage(
                    model = item.poster,
                    contentDescription = item.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(style.width.dp, style.height.dp).clip(shape),
                )
                if (isWatched) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(6.dp)
                            .size(20.dp)
                            .background(Color(0x99000000), CircleShape)
                            .padding(2.dp),
                    )
                }
            }
        }
        Text(
            text = item.name,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}
