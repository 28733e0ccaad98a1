/*
 * Loads the category choices for one content type into the view model's shared UI state. When the
 * account service reports a session status, it fetches series or VOD categories from the Xtream
 * client, cleans and sorts them, and stores them under the content type. Otherwise it builds
 * filter options from the catalog repository and stores them under the row key. Both paths only
 * add to the state map, and the flags change through `update`.
 */
package app.catalog5

import app.account.DefaultCatalogRepository
import com.alsario.tvv3.domain.model.ContentType
import kotlinx.coroutines.flow.update

class CategoryLoader(
    private val viewModel: CatalogViewModel,
    private val categoryId: Long?,
    private val catalogId: String?,
    private val contentType: String,
    private val rowKey: String,
) {
    suspend fun load() {
        val state = viewModel._uiState
        // A non-null status selects the Xtream path, which always returns early. A null status
        // falls through to the repository path.
        val status = viewModel.sessionRefreshService.checkSessionStatus()

        if (status != null) {
            val categoriesByType = state.value.categoriesByType
            // Categories already stored for this content type are not fetched again, and only the
            // `isXtream` flag is set.
            if (categoriesByType.containsKey(contentType)) {
                state.update { it.copy(isXtream = true) }
                return
            }

            // A failed fetch becomes null and takes the else branch, which leaves the stored
            // categories as they are. A content type other than series or movie gives an empty
            // list instead.
            val cats = runCatching {
                when (ContentType.fromString(contentType)) {
                    ContentType.SERIES -> viewModel.xuiCatalogService.fetchJson(status, "get_series_categories")
                    ContentType.MOVIE -> viewModel.xuiCatalogService.fetchJson(status, "get_vod_categories")
                    else -> emptyList()
                }
            }.getOrNull()

            if (cats != null) {
                // Entries whose name or id is blank after trimming are dropped. For two entries
                // that both have id "7", `distinctBy` keeps the first.
                val options = cats
                    .mapNotNull { category ->
                        val name = category.name.trim().ifBlank { null } ?: return@mapNotNull null
                        val id = category.id.trim().ifBlank { null } ?: return@mapNotNull null
                        CatalogCategoryOption2(id = id, name = name)
                    }
                    .distinctBy { it.id }
                    // Categories are listed by name, ignoring case
                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })

                state.update {
                    // `hasLoadedCategories` only ever turns on here. An empty result is still
                    // stored, so the cache check above skips it next time.
                    it.copy(
                        isXtream = true,
                        hasLoadedCategories = it.hasLoadedCategories || options.isNotEmpty(),
                        categoriesByType = it.categoriesByType + (contentType to options)
                    )
                }
            } else {
                state.update { it.copy(isXtream = true) }
            }
            return
        }

        // The repository must be a `DefaultCatalogRepository`, or this cast throws
        // `ClassCastException`.
        val repository = viewModel.catalogRepository as DefaultCatalogRepository
        // An explicit `categoryId` wins, and `catalogId` is only used to look one up.
        val effectiveCategoryId = categoryId ?: catalogId?.let { repository.findCategoryId(it) }
        val options: List<CatalogCategoryOption2> = when {
            effectiveCategoryId != null -> {
                // Each label joins the name and the count, for example "Action · 12". The option
                // key serves as both `id` and `filterKey`.
                repository.fetchFiltersById(effectiveCategoryId)
                    .map { option ->
                        CatalogCategoryOption2(
                            id = option.key,
                            name = "${option.name} · ${option.count}",
                            categoryId = effectiveCategoryId,
                            filterKey = option.key,
                        )
                    }
            }
            // A `catalogId` whose category id could not be found gives no options and skips the
            // key-based lookup.
            catalogId != null -> emptyList()
            else -> {
                repository.fetchFiltersByKey(contentType)
                    .map { option ->
                        CatalogCategoryOption2(
                            id = option.key,
                            name = "${option.name} · ${option.count}",
                            filterKey = option.key,
                        )
                    }
                    .ifEmpty {
                        // When the content type has no filters, the catalog names are used as both
                        // id and label.
                        repository.fetchCatalogFlow(contentType)
                            .map { catalog -> CatalogCategoryOption2(id = catalog, name = catalog) }
                    }
            }
        }

        // This path stores under `rowKey`, not `contentType`, and marks the state as not Xtream.
        state.update {
            it.copy(
                isXtream = false,
                hasLoadedCategories = it.hasLoadedCategories || options.isNotEmpty(),
                categoriesByType = it.categoriesByType + (rowKey to options)
            )
        }
    }
}
