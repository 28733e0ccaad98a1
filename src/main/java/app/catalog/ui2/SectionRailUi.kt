/*
 * Pairs a catalog row with its kind and an optional title.
 */
package app.catalog.ui2

import com.alsario.tvv3.domain.model.CatalogRow

data class SectionRailUi(
    val kind: String,
    val title: String?,
    val row: CatalogRow,
    )
