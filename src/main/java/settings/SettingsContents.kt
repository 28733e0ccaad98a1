/*
 * Contents of settings cards in compiled form (scope, composer, changed), as j1.f_2.d wraps them:
 * a language chip's label (its full label while the chip is expanded, else its first letters) and
 * a catalog's link button (the catalog's name and addon, with a check when linked).
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog6.AvailableCatalog
import app.theme.LocalAppColors

class LabelButtonContent(
    @JvmField val label: String,
    @JvmField val expanded: b1.d1_2<Any?>,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (@Composable {
            val full = expanded.value as? Boolean ?: false
            Text(if (full) label else label.take(2), modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

class CatalogLinkContent(
    @JvmField val isLinked: Boolean,
    @JvmField val catalog: AvailableCatalog,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (@Composable {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(if (isLinked) "✓ " + catalog.catalogName else catalog.catalogName, color = LocalAppColors.current.textPrimary)
                Text(catalog.addonName + " · " + catalog.type, color = LocalAppColors.current.textSecondary)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
