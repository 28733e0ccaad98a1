/*
 * One tab of the folder detail screen: a catalog source of the folder (or the combined "All" tab)
 * with its loaded row, its loading flag and the message of its last failed load.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.CollectionCatalogSource

data class FolderDetailTab(
    val title: String,
    // null for the combined "All" tab
    val source: CollectionCatalogSource? = null,
    val row: CatalogRow? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isHidden: Boolean = false,
)
