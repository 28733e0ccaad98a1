package search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.channellogo.SelveMexImage
import app.ui.theme.AppColors
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset

/**
 * One search hit: poster, title and year. A click opens the series or the live channel when the
 * caller gives that action (only for those types), else plays the title.
 */
@Composable
fun SearchResultCard(
    item: ContentItem,
    onPlay: () -> Any?,
    onOpenLive: (() -> Any?)?,
    onOpenSeries: (() -> Any?)?,
    modifier: Modifier?,
) {
    val open = onOpenSeries ?: onOpenLive ?: onPlay
    Column((modifier ?: Modifier).padding(6.dp).clickable { open() }) {
        Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)).background(AppColors.cardBackground)) {
            SelveMexImage(url = item.imageUrl, contentDescription = item.title, preset = SelveMexImagePreset.Poster)
        }
        Text(item.title, color = AppColors.textPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 6.dp))
        item.year?.let { Text(it.toString(), color = AppColors.textSecondary, fontSize = 11.sp) }
    }
}
