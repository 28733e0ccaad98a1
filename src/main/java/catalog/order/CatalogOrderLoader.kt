/*
 * Turns addon catalogs and collections into ordered, display-ready rows. load builds one entry per
 * catalog and collection, orders the entries by the saved layout keys and appends the unsaved
 * ones, then maps each entry to an item with its custom label, disabled flag and move limits.
 */
package catalog.order

import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.Collection

class CatalogOrderLoader(
    private val viewModel: CatalogOrderViewModel
) {
    suspend fun load(
        addons: List<Addon>,
        collections: List<Collection>,
        layoutKeys: List<String>,
        disabledKeys: List<String>,
        customLabels: Map<String, String>
    ): List<CatalogOrderItem> {
        // A set gives fast lookup for both the current and the legacy disable key of each entry.
        val disabledSet = disabledKeys.toSet()
        val entries = buildList {
            // Only addon catalogs are deduplicated; the first addon that yields a key wins.
            val seen = mutableSetOf<String>()
            // Catalogs with a required extra named search, in any letter case, are left out.
            addons.forEach { addon ->
                addon.catalogs
                    .filterNot { it.extras.any { extra -> extra.name.equals("search", ignoreCase = true) && extra.isRequired } }
                    .forEach { catalog ->
                        val key = catalogOrderKey(addon.id, catalog.apiType, catalog.id)
                        if (seen.add(key)) {
                            add(
                                CatalogOrderEntry(
                                    key = key,
                                    disableKey = catalogOrderKey(addon.id, catalog.apiType, catalog.id),
                                    legacyDisableKey = "${addon.baseUrl}_${catalog.apiType}_${catalog.id}_${catalog.name}",
                                    catalogId = catalog.id,
                                    catalogName = catalog.name,
                                    addonName = addon.displayName,
                                    typeLabel = catalog.apiType
                                )
                            )
                        }
                    }
            }
            // Collections come after all catalogs and are not checked against seen.
            collections.forEach { collection ->
                val key = "collection_${collection.id}"
                add(
                    CatalogOrderEntry(
                        key = key,
                        disableKey = key,
                        legacyDisableKey = null,
                        catalogId = key,
                        catalogName = collection.title,
                        addonName = viewModel.context.getString(R.string.collections_folder_count, collection.folders.size),
                        typeLabel = "collection"
                    )
                )
            }
        }
        // With duplicate keys, associateBy keeps the last entry, while defaultOrderedKeys keeps
        // every occurrence.
        val entriesByKey = entries.associateBy { it.key }
        val defaultOrderedKeys = entries.map { it.key }
        // Saved order first, then any keys not yet saved in their default order.
        val orderedKeys = layoutKeys
            .asSequence()
            .filter { it in entriesByKey }
            .distinct()
            .toList()
            .let { ordered ->
                val orderedSet = ordered.toSet()
                // Example: layout [c, x, a, c] with entries a, b, c gives [c, a] after the unknown
                // x and the repeated c are dropped, then b is appended to give [c, a, b].
                ordered + defaultOrderedKeys.filterNot(orderedSet::contains)
            }
        // The index is the row's final position, so the first row cannot move up and the last row
        // cannot move down.
        return orderedKeys.mapIndexedNotNull { index, key ->
            val entry = entriesByKey[key] ?: return@mapIndexedNotNull null
            // A missing or blank custom label falls back to the catalog's own name.
            val displayName = customLabels[key]?.takeIf { it.isNotBlank() } ?: entry.catalogName
            // A row counts as disabled if either its current key or its legacy key was saved as
            // disabled.
            CatalogOrderItem(
                key = entry.key,
                disableKey = entry.disableKey,
                catalogId = entry.catalogId,
                catalogName = displayName,
                addonName = entry.addonName,
                typeLabel = entry.typeLabel,
                isDisabled = entry.disableKey in disabledSet || entry.legacyDisableKey in disabledSet,
                canMoveUp = index > 0,
                canMoveDown = index < orderedKeys.lastIndex
            )
        }
    }
}
