/*
 * Draws one subtitle option inside a column. On the left is a label with an optional description,
 * taking whatever width is left; on the right is a check icon, shown only when the option is
 * selected. Calls to isHighlighted(highlighted) restyle the label's colour, size and weight, the
 * description's colour, and the check icon's size and tint. The selected flag only decides whether
 * the check appears, so selection and highlighting are independent.
 */
package player.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.AppResources
import com.selvemex.tv.presentation.components.player.isHighlighted
import com.selvemex.tv.presentation.components.player.selectedCheckColor
import com.selvemex.tv.presentation.components.player.subtitleAccentColor

/**
 * A row can be highlighted but not selected; it then shows accent-coloured text and no check icon.
 */
class SubtitleOptionRow(
    val selected: Boolean,
    val label: String,
    val description: String,
    val highlighted: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the check icon leaves free, so a long
            // label wraps instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With highlighting, the label is accent-coloured, 18sp and bold; without it, the
                // label is white, 16sp and medium. Each of these three style values makes its own
                // isHighlighted call.
                val color =
                    if (isHighlighted(highlighted)) {
                        subtitleAccentColor
                    } else {
                        Color.White
                    }
                val fontSize =
                    if (isHighlighted(highlighted)) {
                        18.sp
                    } else {
                        16.sp
                    }
                val fontWeight =
                    if (isHighlighted(highlighted)) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Medium
                    }
                Text(
                    text = label,
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                )
                // An empty description skips the second Text entirely, so the row loses a line; a
                // description of only spaces has length above zero and is still drawn.
                if (description.length > 0) {
                    val descriptionColor =
                        if (isHighlighted(highlighted)) {
                            // A highlighted description uses the accent colour at 0.78 alpha;
                            // otherwise it is white at 0.7 alpha, a little fainter than the label
                            // above it.
                            subtitleAccentColor
                                .copy(alpha = 0.78f)
                        } else {
                            Color.White.copy(alpha = 0.7f)
                        }
                    Text(
                        text = description,
                        color = descriptionColor,
                        fontSize = 12.sp,
                    )
                }
            }
            if (selected) {
                // When highlighted, the check grows from 20dp to 24dp and takes the accent tint,
                // matching the larger bold label; otherwise it uses selectedCheckColor.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = stringResource(AppResources.string.audio_selected),
                    modifier =
                        Modifier.size(
                            if (isHighlighted(highlighted)) {
                                24.dp
                            } else {
                                20.dp
                            }
                        ),
                    tint =
                        if (isHighlighted(highlighted)) {
                            subtitleAccentColor
                        } else {
                            selectedCheckColor
                        },
                )
            }
        }
    }
}
