/*
 * One composable function object whose variant picks what to draw from value. Variant 0 draws a
 * featured-channel card and 1 draws an IconSpec's icon tinted with arg as a Color. Every other
 * variant draws value as a Drawable. value and arg are cast without checks, so pairing a variant
 * with the wrong types throws during composition.
 */
package app.home

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.account.FeaturedChannelUi
import app.iconmodel.IconSpec
import app.icons.DrawableIcon
import app.icons.TintedIcon
import coil3.compose.AsyncImage

internal class CardContentFunction(
    private val variant: Int,
    private val value: Any?,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                // Card content: channel image with the title at the bottom
                val item = value as FeaturedChannelUi
                // TopStart is only the default alignment; the title overrides it to sit at the
                // bottom.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // With no usable url, only the title is drawn.
                    if (!item.imageUrl.isNullOrBlank()) {
                        // The bottom padding of 26dp against a top padding of 10dp keeps the
                        // image, scaled by Fit, clear of the one-line title below it.
                        AsyncImage(
                            model = item.imageUrl,
                            contentDescription = item.title,
                            modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 26.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    // Declared after the image, so the title is drawn over it if the two overlap.
                    Text(
                        text = item.title,
                        modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = 8.dp, vertical = 6.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Icon drawn with the given tint
            1 -> TintedIcon((value as IconSpec).icon, arg as Color)
            // Drawable shown as is; the tint is ignored
            else -> DrawableIcon.Content(value as Drawable)
        }
    }
}
