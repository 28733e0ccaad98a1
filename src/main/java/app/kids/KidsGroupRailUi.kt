/*
 * Pairs a group id with the CatalogRow that is shown as its rail.
 */
package app.kids

import com.alsario.tvv3.domain.model.CatalogRow

data class KidsGroupRailUi(
    val groupId: String,
    val row: CatalogRow
)
