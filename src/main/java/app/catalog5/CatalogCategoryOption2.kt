/*
 * One category choice of the category catalog screen: its id and label, and for repository
 * filters the category id and filter key it selects.
 */
package app.catalog5

data class CatalogCategoryOption2(
    val id: String,
    val name: String,
    val categoryId: Long? = null,
    val filterKey: String? = null,
)
