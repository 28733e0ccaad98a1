/*
 * A settings card that opens and closes: its title and description over the rows it holds (a
 * CollapsibleSectionsContent), drawn while the card is open. The rows are drawn in the card's scope.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings2.SettingRowContent

/** The scope a collapsible card hands the rows it holds. */
interface CollapsibleSectionCardScope

private object CardScope : CollapsibleSectionCardScope

@Composable
fun CollapsibleSectionCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false,
    content: @Composable (CollapsibleSectionCardScope) -> Unit,
) {
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SettingRowContent(title, description, if (expanded) "−" else "+", { expanded = !expanded }, modifier, null, true, null)
        if (expanded) {
            Column(modifier = Modifier.padding(start = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { content(CardScope) }
        }
    }
}
