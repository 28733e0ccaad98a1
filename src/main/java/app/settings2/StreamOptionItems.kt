/*
 * Renders one row of a lazy list of key/label options as a clickable TV surface. The row whose key
 * equals selectedKey is highlighted, and clicking a row reports its key through onSelect. Only the
 * first row attaches the shared FocusRequester, so the caller has a single row to request focus on
 * when entering the list.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

@Composable
private fun LazyItemScope.StreamOptionItems(
    index: Int,
    options: List<Pair<String, String>>,
    selectedKey: String,
    focusRequester: FocusRequester,
    onSelect: (String) -> Unit,
    heading: String,
) {
    val (key, label) = options[index]
    val isSelected = key == selectedKey
    val original = key == "original"
    val isFocused = remember { mutableStateOf(false) }
    // A focusedScale of 1.0f keeps a focused row at its normal size, so only the focused container
    // color marks focus.
    Surface(
        onClick = { onSelect(key) },
        modifier = Modifier
            .fillMaxWidth()
            .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { isFocused.value = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) T.selectedContainer else T.surface,
            focusedContainerColor = T.focusedContainer,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(label, color = if (isSelected) T.primary else T.onSurface)
            if (isSelected) {
                // A selected row whose key is "original" shows the caller's heading as its
                // trailing label instead of "Selected".
                Text(if (original) heading else "Selected", color = T.primary)
            }
        }
    }
}
