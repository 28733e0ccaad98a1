package com.selvemex.tv.presentation.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.AppColors
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.presentation.components.LoadingIndicator
import kotlinx.coroutines.delay
import search.components.ShimmerSearchGrid

/**
 * Search: a top bar (back, title, voice button and query field), then the results grid. A VOD
 * result opens its detail, a series its series page and a live channel the player, each by id.
 * The field takes focus on entry; an error is shown and then cleared by the view model.
 * The parameter order is the one the restart lambda (CategoryScreenLambda, id 1) calls.
 */
@Composable
fun SearchScreen(
    onFilterClick: () -> Unit,
    onVodClick: (String) -> Unit,
    onSeriesClick: (String) -> Unit,
    onChannelClick: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    uiState.error?.let { error -> LaunchedEffect(error) { delay(3000); viewModel.clearError() } }
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background).padding(horizontal = 48.dp, vertical = 24.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { SearchComposableSingletons.backIconLambda.invoke(currentComposer, 0) }
            Box(Modifier.weight(1f).padding(start = 12.dp)) { SearchComposableSingletons.titleLambda.invoke(currentComposer, 0) }
            SearchHeaderContent(viewModel::updateQuery, uiState.query, viewModel::clearQuery, focusRequester).invoke(this)
        }
        uiState.error?.let { Text(it, color = Color(0xFFEA4335), modifier = Modifier.padding(vertical = 8.dp)) }
        when (val state = uiState.searchState) {
            is UiState.Success -> {
                val items: List<ContentItem> = state.data.results
                val cell = SearchResultsItemContent(
                    items = items,
                    onPlay = { onVodClick(it.id) },
                    onLive = { onChannelClick(it.id) },
                    onSeries = { onSeriesClick(it.id) },
                )
                LazyVerticalGrid(columns = GridCells.Fixed(5), modifier = Modifier.fillMaxSize().padding(top = 16.dp)) {
                    items(items.size) { index -> cell(this, index) }
                }
            }
            is UiState.Error -> Text(state.message, color = AppColors.textSecondary, modifier = Modifier.padding(top = 24.dp))
            UiState.Loading -> if (uiState.query.isBlank()) Unit else ShimmerSearchGrid()
        }
    }
}
