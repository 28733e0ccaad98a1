package com.selvemex.tv.presentation.screens.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.iptv.ErrorMessage
import app.ui.theme.AppColors
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.presentation.components.LoadingIndicator
import kotlinx.coroutines.delay

/**
 * One category's content grid: a top bar (back, the category name with its sort menu, the search
 * field while search mode is on), then the items, loading more as the last row comes into view.
 * [title] is the category id the route carries. The route's three callbacks open, by their
 * NavigationLambda cases, a detail ([onNavigateToPlayer]), the player ([onNavigateToSeriesPlayer])
 * and a series page ([onNavigateToMoviePlayer]), each with the item's id; the grid cells
 * (ContentItemClickAction) pick one by the item's type. The parameter order is the one the restart
 * lambda (CategoryScreenLambda, id 0) calls.
 */
@Composable
fun CategoryScreen(
    title: String,
    onNavigateBack: () -> Unit,
    onNavigateToPlayer: (String) -> Unit,
    onNavigateToSeriesPlayer: (String) -> Unit,
    onNavigateToMoviePlayer: (String) -> Unit,
    viewModel: CategoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val menuExpanded = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val gridState = rememberLazyGridState()
    LaunchedEffect(title) { CategoryLoadEffect(viewModel, title).execute() }
    LaunchedEffect(gridState) { CategoryGridFlowEffect(true, gridState, uiState, viewModel).execute() }
    uiState.value.error?.let { error ->
        LaunchedEffect(error) {
            delay(3000)
            CategoryClearErrorEffect(viewModel).execute()
        }
    }
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background).padding(horizontal = 48.dp, vertical = 24.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigateBack) { CategoryComposableLambdas.backIconLambda.invoke(currentComposer, 0) }
            CategoryTopBarContent(viewModel, uiState, menuExpanded)
            Spacer(Modifier.weight(1f))
            if (uiState.value.isSearchMode) CategorySearchField(viewModel, searchQuery)
        }
        when (val content = uiState.value.contentState) {
            is UiState.Success -> LazyVerticalGrid(
                columns = GridCells.Fixed(if (uiState.value.isLargeGrid) 4 else 6),
                state = gridState,
                modifier = Modifier.fillMaxSize().padding(top = 16.dp),
            ) {
                CategoryContentBuilder(
                    content.data.content,
                    onNavigateToPlayer,
                    onNavigateToSeriesPlayer,
                    onNavigateToMoviePlayer,
                    viewModel,
                    uiState,
                ).invoke(this)
            }
            is UiState.Error -> ErrorMessage(message = content.message, onRetry = { viewModel.loadCategory(title) })
            UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
        }
    }
}
