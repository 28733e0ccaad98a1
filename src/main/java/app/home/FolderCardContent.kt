/*
 * Draws the face of a folder card inside a column: a full-size box shows one of three things, and
 * a title strip can lie over its bottom edge. The first choice is a remote image, then the cover
 * emoji, and then the title's first two letters. The image url is worked out from the enabled flag
 * read from enabledState, so the card's look follows that state. variant only changes text sizes
 * and whether the title strip gets a dark gradient.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.folders.cardImageUrl
import app.theme.ThemeColors
import coil3.compose.AsyncImage
import com.alsario.tvv3.domain.model.CollectionFolder

internal class FolderCardContent(
    private val folder: CollectionFolder,
    private val shape: RoundedCornerShape,
    private val enabledState: State<Boolean>,
    // 0: smaller emoji, medium initials and a gradient behind the title; otherwise larger emoji and initials, no gradient.
    private val variant: Int,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Reading the State's value during composition subscribes this content to it, so a change
        // of the enabled flag recomposes the card and may pick another image url.
        val enabled = enabledState.value
        val imageUrl = folder.cardImageUrl(enabled)
        Box(modifier = Modifier.fillMaxSize()) {
            // The first branch that matches wins: a url of "" with an emoji set shows the emoji,
            // and a blank url with no emoji shows initials.
            when {
                // FillBounds stretches the image to the card's size without keeping its aspect
                // ratio, and clip keeps its corners inside the card shape.
                !imageUrl.isNullOrBlank() -> AsyncImage(
                    model = imageUrl,
                    contentDescription = folder.title,
                    modifier = Modifier.fillMaxSize().clip(shape),
                    contentScale = ContentScale.FillBounds,
                )
                !folder.coverEmoji.isNullOrBlank() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = folder.coverEmoji, fontSize = if (variant == 0) 36.sp else 48.sp)
                    }
                }
                else -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = folder.title.take(2).uppercase(),
                            color = ThemeColors.OliveGreen,
                            style = if (variant == 0) {
                                MaterialTheme.typography.headlineMedium
                            } else {
                                MaterialTheme.typography.headlineLarge
                            },
                        )
                    }
                }
            }
            // Declared after the content, so the title strip is drawn on top of the image, emoji
            // or initials.
            if (!folder.hideTitle) {
                Box(
                    modifier = if (variant == 0) {
                        // The gradient runs from transparent at the top to 70% black at the
                        // bottom, behind the white title, so the title can still be read over a
                        // bright image.
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)),
                                ),
                            )
                            .padding(8.dp)
                    } else {
                        // No background here, so the white title lies straight on the content.
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(8.dp)
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    // Kept to one line and cut with an ellipsis, so a long title never grows the
                    // strip.
                    Text(
                        text = folder.title,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
