/*
 * A catalog's display name for the compiled-form callers that hold a composer: the stored name,
 * or its localized resource when the catalog still carries the default English name
 * (app.catalog4.CatalogNames.getDisplayName, through the app-text overrides).
 */
package catalogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.catalog4.CatalogNames

@Suppress("UNCHECKED_CAST")
fun localizedCatalogName(name: String, id: String, composer: Composer): String =
    (@Composable { CatalogNames.getDisplayName(id, name) } as (Composer, Int) -> String)(composer, 0)
