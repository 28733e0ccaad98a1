package app.catalog5

import app.account.XuiCategory
import com.alsario.tvv3.domain.model.CatalogRow

/**
 * Selectable catalog category option, backed by a catalog row or an XUI category.
 */
data class CatalogCategoryOption(
    val key: String,
    val title: String,
    val row: CatalogRow?,
    val xuiCategory: XuiCategory?,
)
