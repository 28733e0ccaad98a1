/*
 * The player's option panel in compiled form (items, modifier, selection, onAction, two
 * parameters no caller passes, composer, changed, defaults): one chip per item in a column, the
 * selected item marked with a check; a press hands the item to onAction.
 */
package player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player2.ChipButton
import p1.real

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PlayerOverlayPanel(
    items: List<*>, modifier: Modifier?, selection: Any?, onAction: (Any?) -> Any?, header: Any?, footer: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    (@Composable {
        Column(
            modifier = (if (defaults and 2 != 0) Modifier else modifier.real()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (item in items) {
                ChipButton(
                    text = item.toString(),
                    onClick = { onAction(item) },
                    icon = if (item == selection || item.toString() == selection) Icons.Filled.Check else null,
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
