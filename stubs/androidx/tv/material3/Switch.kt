// Stands in for androidx.tv.material3.Switch and SwitchDefaults (not served); hands on to
// androidx.compose.material3.Switch and SwitchDefaults.colors.
package androidx.tv.material3

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object SwitchDefaults {
    @Composable
    fun colors(
        checkedThumbColor: Color = MaterialTheme.colorScheme.onPrimary,
        checkedTrackColor: Color = MaterialTheme.colorScheme.primary,
        uncheckedThumbColor: Color = MaterialTheme.colorScheme.outline,
        uncheckedTrackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    ): SwitchColors = androidx.compose.material3.SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor,
        uncheckedThumbColor = uncheckedThumbColor, uncheckedTrackColor = uncheckedTrackColor,
    )
}

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    colors: SwitchColors = SwitchDefaults.colors(),
) = androidx.compose.material3.Switch(checked, onCheckedChange, modifier, colors = colors)
