/*
 * Composes one skeleton shape per lazy list item, picked by kind and filled with the shared brush.
 * The shape depends only on kind, so every item drawn by one renderer looks the same.
 */
package app.catalog3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

// Placeholder content for lazy list items, painted with the given brush
class ItemsRenderer(
    private val content: Brush,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                PlaceholderBox(96.dp, 36.dp, content)
            }
            1 -> {
                // Kind 1 draws a 140 by 56 dp card. clip comes before background so the brush is
                // painted only inside the 12 dp rounded corners.
                Box(
                    Modifier
                        .width(140.dp)
                        .height(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(content)
                )
            }
            else -> {
                // Any other kind draws a 120 dp wide centered column: a 72 dp circle, then two
                // lines of 90 and 70 dp, separated by 10 and 6 dp spacers.
                Column(
                    modifier = Modifier.width(120.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .background(content)
                    )
                    Spacer(Modifier.height(10.dp))
                    PlaceholderLine(90.dp, 12.dp, content, 10.dp)
                    Spacer(Modifier.height(6.dp))
                    PlaceholderLine(70.dp, 10.dp, content, 10.dp)
                }
            }
        }
    }
}
