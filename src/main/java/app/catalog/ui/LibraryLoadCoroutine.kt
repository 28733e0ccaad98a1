/*
 * Runs one of three long-lived collectors that feed the Library view model. Variant 0 passes raw
 * library items to onLibraryItems. Variant 1 pairs the layout width and radius flows. Any other
 * variant merges six repository, sort and auth flows into a DataBundle. Variants 1 and up pass
 * each emission to a LibraryStateUpdater whose variant matches the shape they emit: 0 for the
 * pair, 1 for the bundle.
 */
package app.catalog.ui

import com.alsario.tvv3.domain.model.AuthState
import com.alsario.tvv3.domain.model.LibrarySourceMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** One of the Library screen's long-running loaders, picked by [variant]. */
class LibraryLoadCoroutine(private val viewModel: LibraryViewModel, private val variant: Int) {
    suspend fun run() {
        when (variant) {
            0 -> {
                viewModel.librarySource.getFlow().collect { items ->
                    viewModel.onLibraryItems(items)
                }
            }
            1 -> {
                // Poster card width and corner radius, applied together.
                val updater = LibraryStateUpdater(viewModel, 0)
                combine(viewModel.layoutPreferences.layoutFlow, viewModel.layoutPreferences.sizeFlow) { width, radius ->
                    width to radius
                }.collectLatest { updater.update(it) }
            }
            else -> {
                val lib = viewModel.libraryRepository
                val updater = LibraryStateUpdater(viewModel, 1)
                // With six flows, combine hands over an untyped array, so the index casts below
                // depend on this argument order.
                combine(
                    lib.sourceMode,
                    lib.isLoading,
                    lib.libraryFlow,
                    lib.listTabs,
                    viewModel.sortPreferences.sortKey,
                    viewModel.authSource.state,
                ) { values ->
                    @Suppress("UNCHECKED_CAST")
                    DataBundle(
                        sourceMode = values[0] as LibrarySourceMode,
                        isSyncing = values[1] as Boolean,
                        items = values[2] as List<MetaPreview>,
                        listTabs = values[3] as List<LibraryListTab>,
                        persistedSortKey = values[4] as String?,
                        authState = values[5] as AuthState,
                    )
                }.collectLatest { updater.update(it) }
            }
        }
    }
}
