/*
 * The hero catalog picker of the home settings (KidsContentLambda's catalog kind), read in the form
 * its rows call: a catalog is selected while its key is not among the disabled hero catalogs, and
 * toggling it sends HomeViewModel the ToggleHeroCatalog action. Each row shows the catalog and its
 * add-on with a switch; a click toggles the catalog and then runs onChanged.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The keys of the hero catalogs that are shown (every offered catalog not disabled). */
val HomeLayoutState.selectedIds: List<String>
    get() = heroCatalogs.map { it.key }.filterNot { it in disabledHeroCatalogs }

fun HomeViewModel.toggleCatalog(catalog: CatalogInfo) = onAction(HomeLayoutAction.ToggleHeroCatalog(catalog.key))

object CatalogSettingsRows {
    @Composable
    fun catalogRow(catalog: CatalogInfo, selected: Boolean, onToggle: () -> Unit, onChanged: () -> Unit) {
        val toggle = {
            onToggle()
            onChanged()
        }
        Surface(onClick = toggle, modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = catalog.name, style = MaterialTheme.typography.titleMedium)
                    Text(text = catalog.addonName, style = MaterialTheme.typography.bodySmall)
                }
                Switch(checked = selected, onCheckedChange = { toggle() })
            }
        }
    }
}
