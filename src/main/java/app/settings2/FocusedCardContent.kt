/*
 * Lays out one card row as a composable lambda: a title and an optional subtitle stacked on the
 * left, then a gap and a PrimaryButton on the right. The alpha given at construction dims both
 * text lines together. isPrimary and isSelected are handed straight to the button as filled and
 * highlighted.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coroutines.ItemContent
import app.theme.ThemeColors

/** Card content: title and optional subtitle, followed by the selection indicator. */
class FocusedCardContent(
    private val isPrimary: Boolean,
    private val isSelected: Boolean,
    private val alpha: Float,
    private val title: String,
    private val subtitle: String?,
) : ItemContent {
    /**
     * Same contract as the other ItemContent lambdas: content must be the Composer and changed an
     * Int, or the casts throw.
     */
    override fun invoke(
        receiver: Any?,
        content: Any?,
        changed: Any?,
    ): Any {
        val composer = content as Composer
        val dirty = changed as Int

        // Runs the layout only when shouldExecute allows it; otherwise skipToGroupEnd below keeps
        // the previous output.
        if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width left after the 12 dp spacer and
                // the button. A long title is then cut with an ellipsis on one line instead of
                // pushing the button off the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = ThemeColors.primary.copy(alpha = alpha),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // A null, empty or whitespace-only subtitle adds no second line, so the row
                    // keeps a single line of text.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            color = ThemeColors.textSecondary.copy(alpha = alpha),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                PrimaryButton(
                    filled = isPrimary,
                    highlighted = isSelected,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
