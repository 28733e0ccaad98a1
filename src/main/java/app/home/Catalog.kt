/*
 * RowItem variant that wraps a single domain CatalogRow.
 */
package app.home

import com.alsario.tvv3.domain.model.CatalogRow

internal data class CatalogRowState(val row: CatalogRow) : RowItem()
