/*
 * Renders the body of a stream-link picker: a header with an icon, a title and a subtitle, then a
 * divider, one focusable card per link and a right-aligned confirm button. Each card and the
 * button keep their own focus flag, set through onFocusChanged, and that flag drives their colors
 * and borders so a D-pad user can see the current target. Clicking a card passes that link to
 * onStreamFocus, and the button calls onConfirm. The function holds no selection state of its own;
 * the highlighted link comes from each link's isDefault.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R
import app.ui.theme.AppColors
import app.ui.iptv.clipRounded

@Composable
internal fun StreamLinkPickerContent(
    streams: List<StreamLinkInfo>,
    onConfirm: () -> Unit,
    onStreamFocus: (StreamLinkInfo) -> Unit,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                Icons.Default.VideoLibrary,
                null,
                modifier = Modifier.size(28.dp),
                tint = AppColors.primary,
            )
            Column {
                Text(
                    stringResource(R.string.detail_select_stream_title),
                    style = MaterialTheme.typography.titleLarge,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    stringResource(R.string.detail_select_stream_subtitle),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.White.copy(alpha = 0.6f),
                )
            }
        }
        HorizontalDivider(color = Color.White.copy(alpha = 0.1f))

        // The focus flag is remembered by its position in the loop, so it belongs to the card at
        // that index rather than to a particular link object.
        streams.forEach { link ->
            var focused by remember { mutableStateOf(false) }
            // Focus takes precedence over the default mark. For example, a focused default link
            // gets primary at 0.25 alpha, not white at 0.08.
            val bgColor = when {
                focused -> AppColors.primary.copy(alpha = 0.25f)
                link.isDefault -> Color.White.copy(alpha = 0.08f)
                else -> Color.White.copy(alpha = 0.04f)
            }
            // The border width below uses the same conditions: 2dp when focused or default,
            // otherwise 0dp. That leaves plain unfocused cards with no visible border.
            val borderColor = when {
                focused -> Color.Cyan
                link.isDefault -> AppColors.primary.copy(alpha = 0.4f)
                else -> Color.Transparent
            }

            // onFocusChanged sits before clickable, so it observes the focus target that clickable
            // adds. A click on a card only reports the link; it does not confirm.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipRounded(14f)
                    .border(
                        width = if (focused || link.isDefault) 2.dp else 0.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(14.dp),
                    )
                    .onFocusChanged { focused = it.isFocused }
                    .clickable { onStreamFocus(link) },
                shape = RoundedCornerShape(14.dp),
                color = bgColor,
            ) {
                // The focused flag is passed down so the item's own content can follow the card's
                // highlight.
                StreamLinkItemContent(
                    stream = link,
                    focused = focused,
                )
            }
        }

        // This flag lives outside the loop, so there is exactly one for the confirm button.
        var confirmFocused by remember { mutableStateOf(false) }
        // The cyan border is chained in through then only while the button is focused; otherwise
        // an empty Modifier is added.
        TextButton(
            onClick = onConfirm,
            modifier = Modifier
                .align(Alignment.End)
                .onFocusChanged { confirmFocused = it.isFocused }
                .then(if (confirmFocused) Modifier.border(1.dp, Color.Cyan, RoundedCornerShape(8.dp)) else Modifier),
        ) {
            // The label turns cyan together with the border to signal focus.
            Text(
                stringResource(R.string.detail_stream_witnesses_close),
                color = if (confirmFocused) Color.Cyan else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
