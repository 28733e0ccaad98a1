/*
 * Draws one news card inside a column, in one of two layouts picked by variant. Variant 0 is a
 * full-bleed image card with a dark gradient, an unread pill in the top corner and the category
 * text at the bottom. Any other value gives a horizontal row with a fixed-size image on the left
 * and the category and optional body on the right. Both layouts dim the text for read items and
 * show an unread marker only when isRead is false. The image is drawn only when item.title is
 * non-blank, and item.title is what PosterImage receives as its model.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

/**
 * Content is declared on ColumnScope, so it can only be called inside a Column's content.
 */
class PosterCardContent(
    private val item: NewsItemUi,
    private val variant: Int,
) {
    @Composable
    fun ColumnScope.Content() {
        // Only 0 selects the overlay layout; every other value, including negatives, falls to the
        // row layout.
        when (variant) {
            0 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // A null, empty or whitespace-only title skips the image, leaving only the
                    // gradient and text.
                    val title = item.title?.takeIf { it.isNotBlank() }
                    if (title != null) {
                        PosterImage(
                            model = item.title,
                            contentDescription = item.category,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                    // Darkens the lower part of the image so the text stays readable.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)),
                                ),
                            ),
                    )
                    // The pill sits 10 dp in from the corner, is filled with the accent colour and
                    // is padded inside by 8 dp horizontally. Padding placed before the background
                    // stays uncoloured and padding placed after it is filled, so the order decides
                    // which space is coloured.
                    if (!item.isRead) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(10.dp)
                                .background(ThemeColors2.accent, RoundedCornerShape(8.dp))
                                .padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A 6 dp dot in the background colour sits before the label and
                            // matches the label's text colour against the accent fill.
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(ThemeColors2.background, CircleShape),
                            )
                            Text(
                                text = stringResource(R.string.news_unread_label),
                                color = ThemeColors2.background,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    // Aligned to the bottom start so the text lands on the darkest part of the
                    // gradient.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .padding(12.dp),
                    ) {
                        // Read items drop to 75% opacity white and unread ones stay full white.
                        // Long categories wrap to two lines, then end with an ellipsis.
                        Text(
                            text = item.category,
                            color = if (item.isRead) Color.White.copy(alpha = 0.75f) else Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
            }
            else -> {
                // The row is at least 96 dp tall and grows if the text column needs more.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 96.dp)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val title = item.title?.takeIf { it.isNotBlank() }
                    if (title != null) {
                        // Width 160 dp and height pinned to 90 dp by equal min and max give a
                        // fixed 16:9 box, with a rounded card-coloured background behind the
                        // image.
                        PosterImage(
                            model = item.title,
                            contentDescription = item.category,
                            modifier = Modifier
                                .width(160.dp)
                                .heightIn(min = 90.dp, max = 90.dp)
                                .background(ThemeColors2.backgroundCard, RoundedCornerShape(8.dp)),
                        )
                    }
                    // weight(1f) gives the text column all the width left after the image and the
                    // 16 dp gap.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // An 8 dp accent dot marks unread items in front of the category.
                            if (!item.isRead) {
                                Box(
                                    modifier = Modifier
                                        .size(8.dp)
                                        .background(ThemeColors2.accent, CircleShape),
                                )
                            }
                            Text(
                                text = item.category,
                                color = if (item.isRead) ThemeColors2.whiteColor else ThemeColors2.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                        // The body line appears only when the text is non-blank and is cut to two
                        // lines.
                        val body = item.body?.takeIf { it.isNotBlank() }
                        if (body != null) {
                            Text(
                                text = body,
                                color = ThemeColors2.whiteColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}
