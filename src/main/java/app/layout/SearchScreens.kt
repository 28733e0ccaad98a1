/*
 * The search routes of the route table in compiled form (their arguments, then the composer and
 * its changed flags), as ComposableScreens calls them. SearchScreen is a query field over the
 * search view model: a submitted query goes to the view model (SearchSubmitted, which records it
 * in the profile's recent searches); back leaves the route. SearchFiltersScreen is the search the
 * route shows beside the backend's section rails: the backend's unified search with its filters
 * (UnifiedSearchViewModel, the graph's when the route passes none, as the rails screen takes its
 * view model); a submitted query searches, and a found title opens through onItemClick (id, type,
 * no addon). What onNavigateToSearch opens the code doesn't tell: the screen draws nothing for it.
 */
package app.layout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import app.theme.LocalAppColors
import com.selvemex.tv.R

@Suppress("UNCHECKED_CAST")
fun SearchScreen(
    viewModel: SearchViewModel,
    onPlayClick: Function3<Any?, Any?, Any?, Unit>,
    onExternalPlayerClick: Function3<Any?, Any?, Any?, Unit>,
    onBackClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    (@Composable { SearchContent(viewModel, onBackClick) } as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun SearchFiltersScreen(
    onItemClick: Function3<Any?, Any?, Any?, Unit>,
    onNavigateToSearch: Function0<Unit>,
    viewModel: UnifiedSearchViewModel?,
    composer: Composer,
    changed: Int,
) {
    (@Composable { UnifiedSearchContent(viewModel ?: hiltViewModel(), onItemClick) } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun SearchContent(viewModel: SearchViewModel, onBackClick: () -> Unit) {
    BackHandler { onBackClick() }
    var submitted by remember { mutableStateOf<String?>(null) }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.search_title), color = LocalAppColors.current.textPrimary)
        SearchQueryField { query ->
            viewModel.onEvent(SearchSubmitted(query))
            submitted = query
        }
        submitted?.let { Text(it, color = LocalAppColors.current.textSecondary) }
    }
}

@Composable
private fun UnifiedSearchContent(viewModel: UnifiedSearchViewModel, onItemClick: Function3<Any?, Any?, Any?, Unit>) {
    val state by viewModel.uiState.collectAsState()
    val results = when (state.tab) {
        SearchTab.MOVIES -> state.movies
        SearchTab.SERIES -> state.series
        SearchTab.LIVE -> state.live
    }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.search_title), color = LocalAppColors.current.textPrimary)
        SearchQueryField { query -> viewModel.search(query) }
        results.forEach { item -> Button(onClick = { onItemClick(item.id, item.apiType, null) }) { Text(item.name) } }
    }
}

/** The search screens' query field: a submitted query that is not blank goes to [onSearch], trimmed. */
@Composable
private fun SearchQueryField(onSearch: (String) -> Unit) {
    var query by remember { mutableStateOf("") }
    OutlinedTextField(
        value = query,
        onValueChange = { query = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.search_hint)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { query.trim().takeIf { it.isNotEmpty() }?.let(onSearch) }),
    )
}
