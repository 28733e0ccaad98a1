/*
 * Formats a catalog row for the key the home view model memoises its TMDB-enriched rows under
 * (kind 29): the row's addon, type and catalog id and the ids of its items, so the key changes
 * whenever a row or its items change.
 */
package app.home

import com.alsario.tvv3.domain.model.CatalogRow

class RowKeyFormatter(private val kind: Int) : (CatalogRow) -> CharSequence {

    override fun invoke(row: CatalogRow): CharSequence =
        "${row.addonId}_${row.apiType}_${row.catalogId}:" + row.items.joinToString(",") { it.id }
}
