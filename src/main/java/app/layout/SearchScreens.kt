/*
 * The search routes of the route table in compiled form (their arguments, then the composer and
 * its changed flags), as ComposableScreens calls them. SearchScreen is a query field over the
 * search view model: a submitted query goes to the view model (SearchSubmitted, which records it
 * in the profile's recent searches); back leaves the route. SearchFiltersScreen is the search
 * entry of the sidebar: it offers the way into the search screen.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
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
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    (@Composable { SearchEntryContent(onNavigateToSearch, modifier ?: Modifier) } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun SearchContent(viewModel: SearchViewModel, onBackClick: () -> Unit) {
    BackHandler { onBackClick() }
    var query by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf<String?>(null) }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.search_title), color = LocalAppColors.current.textPrimary)
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                val trimmed = query.trim()
                if (trimmed.isNotEmpty()) {
                    viewModel.onEvent(SearchSubmitted(trimmed))
                    submitted = trimmed
                }
            }),
        )
        submitted?.let { Text(it, color = LocalAppColors.current.textSecondary) }
    }
}

@Composable
private fun SearchEntryContent(onNavigateToSearch: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.search_title), color = LocalAppColors.current.textPrimary)
        Button(onClick = onNavigateToSearch) { Text(stringResource(R.string.nav_search)) }
    }
}
