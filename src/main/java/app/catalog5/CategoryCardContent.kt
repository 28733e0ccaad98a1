/*
 * Draws the inside of a layout-choice card: a classic or immersive preview filling the upper
 * space, a title and a description beneath it, and a check mark over the top-right corner when the
 * card is selected. isImmersive picks the preview and both strings. selected and focused drive the
 * title color, and selected alone shows the mark. Reading focused.value during composition makes
 * focus changes recompose the card.
 */
package app.catalog5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.theme.DefaultTextColor
import app.theme.HighlightTextColor
import app.theme.SecondaryTextColor
import app.theme.getFormattedString
import app.theme.selectionIndicatorColor

/**
 * Card content with a layout preview, its title and description, and a check mark when selected.
 */
@Composable
internal fun ColumnScope.CategoryCardContent(selected: Boolean, isImmersive: Boolean, focused: MutableState<Boolean>) {
    // The outer Box lets the check mark overlay the column instead of taking layout space in it.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the preview all the height the texts and spacers leave, so the
            // texts sit at the bottom of the card.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) {
                if (isImmersive) {
                    ImmersiveLayoutPreview(Modifier.fillMaxSize())
                } else {
                    ClassicLayoutPreview(Modifier.fillMaxSize())
                }
            }
            Spacer(Modifier.height(16.dp))
            // Uses the default color only when the card is neither selected nor focused; either
            // one switches the title to the highlight color.
            Text(
                text = when { isImmersive -> getFormattedString(R.string.layout_immersive_preview_title); else -> getFormattedString(R.string.layout_classic_preview_title) },
                color = when { !selected && !focused.value -> DefaultTextColor; else -> HighlightTextColor },
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(4.dp))
            // minLines = 2 reserves two lines of height, so a one-line description takes the same
            // space as a two-line one.
            Text(
                text = when { isImmersive -> getFormattedString(R.string.layout_immersive_preview_desc); else -> getFormattedString(R.string.layout_classic_preview_desc) },
                color = SecondaryTextColor,
                textAlign = TextAlign.Center,
                minLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Shown only for the selected card, whatever its focus.
        if (selected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = getFormattedString(R.string.cd_selected),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(24.dp),
                tint = selectionIndicatorColor(),
            )
        }
    }
}
