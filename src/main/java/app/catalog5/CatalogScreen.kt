/*
 * The catalog see-all route in compiled form (its arguments, then the composer and its changed
 * and default flags), as BrowseScreens calls it: the titles of one catalog row, by the row key
 * catalogId, from the catalog view model's state (loaded, loading or failed rows). A click on a
 * title hands its id, type and the row's addon base URL to onItemClick; back leaves the route. The
 * row's first page is loaded from the catalog repository when the route opens. The
 * search view model is passed when the route was opened from search; the row itself comes from
 * the catalog view model, the entry's own one unless the caller passes one.
 */
package app.catalog5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import app.catalog.CatalogRepository
import app.layout.SearchViewModel
import app.theme.LocalAppColors
import com.selvemex.tv.R

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CatalogScreen(
    catalogId: String,
    addonId: String,
    type: String,
    searchViewModel: SearchViewModel?,
    modifier: Modifier?,
    viewModel: CatalogViewModel?,
    readOnly: Boolean,
    onItemClick: Function3<Any?, Any?, Any?, Unit>,
    onBackClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (@Composable {
        CatalogRowContent(catalogId, addonId, type, viewModel ?: hiltViewModel<CatalogViewModel>(), modifier ?: Modifier, onItemClick, onBackClick)
    } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun CatalogRowContent(
    catalogId: String,
    addonId: String,
    type: String,
    viewModel: CatalogViewModel,
    modifier: Modifier,
    onItemClick: (Any?, Any?, Any?) -> Unit,
    onBackClick: () -> Unit,
) {
    BackHandler { onBackClick() }
    // The row's first page, as the home row loads it, into the state by its key.
    LaunchedEffect(catalogId, addonId, type) {
        CatalogRepository.loadCatalog(viewModel.catalogRepository, "", addonId, "", catalogId, catalogId, type, 0, 50, true)
            .collect(RowUpdateCollector(viewModel, catalogId, false))
    }
    val state by viewModel.uiStateFlow.collectAsState()
    val colors = LocalAppColors.current
    val row = state.loadedRows[catalogId]
    LazyColumn(modifier = modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Text(row?.catalogName ?: catalogId, color = colors.textPrimary)
        }
        when {
            row != null && row.items.isNotEmpty() -> items(row.items, key = { it.id }) { item ->
                Button(onClick = { onItemClick(item.id, item.apiType, row.addonBaseUrl) }) { Text(item.name) }
            }
            catalogId in state.loadingRows -> item { Text(stringResource(R.string.loading), color = colors.textSecondary) }
            catalogId in state.failedRows -> item { Text(stringResource(R.string.error_loading_content), color = colors.textSecondary) }
            else -> item { Text(stringResource(R.string.catalog_see_all_empty_title), color = colors.textSecondary) }
        }
    }
}

/** The file class CatalogScreenKt as the graph's FlagsProvider reads it: its Compose stability word (0: stable). */
@JvmField val stable: Int = 0
