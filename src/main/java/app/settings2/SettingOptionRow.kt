/*
 * A selectable settings row in compiled form, as the theme list calls it (name, description,
 * selected, click, focus callback, compact, the composer, its changed and default flags): the name
 * over the description, marked and accented when selected; gaining focus runs the focus callback.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.theme.LocalAppColors

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SettingAction(
    name: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    compact: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (@Composable {
        val colors = LocalAppColors.current
        Surface(onClick = onClick, modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocus() }) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(if (selected) "● $name" else name, color = if (selected) colors.accent else colors.textPrimary)
                Text(description, color = colors.textSecondary)
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
