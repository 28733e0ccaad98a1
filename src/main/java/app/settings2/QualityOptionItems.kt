/*
 * Renders one row of a lazy list of quality options as a clickable TV surface. Each option is a
 * (value, label, description) triple, shown as the label above a smaller description. The row
 * whose value equals selectedValue gets the selected container color and a trailing "Selected"
 * text. Clicking a row reports its value through onSelect.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

@Composable
private fun LazyItemScope.QualityOptionItems(
    index: Int,
    items: List<Triple<Int, String, String>>,
    selectedValue: Int,
    focusRequester: FocusRequester,
    onSelect: (Int) -> Unit,
) {
    // The triple is destructured by position, so items must be ordered value, label, description.
    // An index outside items makes the lookup throw.
    val (value, label, description) = items[index]
    val isSelected = value == selectedValue
    // Only index 0 binds focusRequester, which gives the caller one entry point into the list. A
    // focusedScale of 1.0f stops a focused row from growing.
    Surface(
        onClick = { onSelect(value) },
        modifier = Modifier
            .fillMaxWidth()
            .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier),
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
            // weight(1f) gives the text column the width left after the marker, so a long
            // description wraps instead of pushing "Selected" out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(label, color = T.onSurface, fontWeight = FontWeight.SemiBold)
                Text(description, color = T.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            }
            if (isSelected) {
                Text("Selected", color = T.primary)
            }
        }
    }
}
