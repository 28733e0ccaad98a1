/*
 * Builds the lazy list for the search screen: ScreenContent always comes first, then a hint,
 * suggestions, a loading header, an error view, result rows or an empty header, picked from the
 * query length, the loading flag passed in, and the rows, loading flag and error held in uiState.
 */
package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.catalog.ui.CatalogContentLambda
import app.player2.KeyMapper

/** Fills the search list: the top section, then the part that fits the query length and [uiState]. */
class CatalogContent(
    val query: String,
    val loading: Boolean,
    val hideHeader: Boolean,
    val rows: List<Row>,
    val showHeader: Boolean,
    val showFilters: Boolean,
    val searchFocusRequester: FocusRequester,
    val retryFocusRequester: FocusRequester,
    val headerContent: (Any?) -> Unit,
    val filterContent: (Any?) -> Unit,
    val uiState: MutableState<ItemState>,
    val onLoadMore: () -> Unit,
    val onRefresh: () -> Unit,
    val listState: q2.j2_2,
    val selectedItem: MutableState<Any?>,
    val expandedRow: MutableState<Any?>,
    val rowState: MutableState<String?>,
    val rowContent: (Any?) -> Unit,
    val sortState: MutableState<String?>,
    val filterState: MutableState<String?>,
    val controller: SearchViewModel,
    val itemKeyFn: (Any?, Any?, Any?) -> Unit,
    val contentTypeFn: (Any?, Any?, Any?) -> Unit,
    val snackbarState: State<Any?>,
    val dialogState: State<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ScreenContent(showHeader = showHeader, showFilters = showFilters, searchFocusRequester = searchFocusRequester, retryFocusRequester = retryFocusRequester, headerContent = headerContent, filterContent = filterContent, uiState = uiState, onLoadMore = onLoadMore, onRefresh = onRefresh, listState = listState, selectedItem = selectedItem, expandedRow = expandedRow, rowState = rowState)
        }
        // The hint appears for short queries or while loading unless hideHeader is set; for query
        // "abc" with loading true and hideHeader false, the hint is added and the branches below
        // add nothing unless uiState itself is loading or failed with no rows.
        if ((query.length < 2 || loading) && !hideHeader) {
            scope.item { SearchHint() }
        }
        // Queries shorter than two characters show suggestions instead of results
        if (query.length < 2 && !loading) {
            scope.item { SearchSuggestions(hideHeader = hideHeader, onSelect = rowContent, uiState = uiState, sortState = sortState, filterState = filterState) }
        } else if (uiState.value.loading && uiState.value.rows.isEmpty()) {
            // Reached only when the query has two or more characters or loading is true; if
            // uiState is loading and holds no rows, this header stands in for results.
            scope.item { SearchHeader(modifier = Modifier.fillMaxWidth()) }
        } else if (uiState.value.error != null && uiState.value.rows.isEmpty()) {
            scope.item { EmptyView(controller = controller, uiState = uiState) }
        } else if (!loading) {
            // Checks the rows in uiState, not the rows parameter; results are listed only when at
            // least one of those rows has items, otherwise UnifiedHeader is shown.
            if (uiState.value.rows.any { it.items.isNotEmpty() == true }) {
                // Each entry is keyed through KeyMapper built from the query and rendered by
                // CatalogContentLambda with the key and content-type callbacks and the shared
                // states.
                scope.items(rows, key = KeyMapper(query, 8)) { item -> CatalogContentLambda(item, itemKeyFn, contentTypeFn, snackbarState, dialogState, uiState, rowState) }
            } else {
                scope.item { UnifiedHeader(modifier = Modifier.fillMaxWidth()) }
            }
        }
    }
}
