/*
 * The category catalog screen's state: whether the categories came from the Xtream panel, whether
 * any category list has loaded, the category options per content type (or row key), and the rows
 * loaded, loading and failed, each by row key. CatalogViewModel builds the first frame by position.
 */
package app.catalog5

import com.alsario.tvv3.domain.model.CatalogRow

data class CatalogCategoryUiState(
    val isXtream: Boolean,
    val hasLoadedCategories: Boolean,
    val categoriesByType: Map<String, List<CatalogCategoryOption2>>,
    val loadedRows: Map<String, CatalogRow>,
    val loadingRows: Set<String>,
    val failedRows: Set<String>,
)
