/*
 * A personal channel list's entry in compiled form (its name, whether it is the selected list, the
 * click, the composer and its changed flags): the name, marked when selected.
 */
package livetv

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.theme.LocalAppColors

@Suppress("UNCHECKED_CAST")
fun userListEntry(name: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    (@Composable {
        val colors = LocalAppColors.current
        Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(if (selected) "● $name" else name, color = if (selected) colors.accent else colors.textPrimary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
