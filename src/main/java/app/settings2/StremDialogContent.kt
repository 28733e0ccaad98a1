/*
 * Lays out a dialog body as a height-capped column with a lazy list of selectable items, followed
 * by a full-width Close button. A click on an item reports that exact item through onItemClick,
 * and the button calls onDismiss. Selection is read from each item's isSelected flag, never held
 * here. The focusRequester is attached to the list, so the caller can move focus into the list
 * once it is composed.
 */
package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text

@Composable
private fun StremDialogContent(
    focusRequester: FocusRequester,
    items: List<DialogListItem>,
    accentColor: Color,
    onItemClick: (DialogListItem) -> Unit,
    onDismiss: () -> Unit,
) {
    // The 240dp cap applies to the whole column, which holds the list, the spacer and the button
    // together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 240.dp),
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false).focusRequester(focusRequester),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items carry no key, so the list tracks them by position. Each row forwards the
            // item's label, its selection flag and the shared accent color.
            items(items) { item ->
                PosterStyleListItem(
                    label = item.label,
                    isSelected = item.isSelected,
                    accentColor = accentColor,
                    onClick = { onItemClick(item) }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The container uses surface() when unfocused and switches to the accent when focused. The
        // outline border appears only on focus, with 8dp corners that match the button shape.
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            shape = ButtonDefaults.shape(shape = RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.colors(
                containerColor = ThemeColors2.surface(),
                focusedContainerColor = ThemeColors2.accent
            ),
            border = ButtonDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(width = 2.dp, color = ThemeColors2.outline()),
                    shape = RoundedCornerShape(8.dp)
                )
            )
        ) {
            Text(text = "Close")
        }
    }
}
