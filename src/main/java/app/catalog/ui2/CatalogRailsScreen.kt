/*
 * Shows one catalog section as a vertical list of rails, driven by the view model's state flow.
 * Changing the section starts a load, and once loading ends without failure, focus moves to the
 * hero area, or to the rails when there are no heroes. The screen picks one of four views, in this
 * order: the caller's error content, a loading indicator, an empty state, or the rail list.
 */
package app.catalog.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.catalog3.CatalogComposables
import app.lambda.ItemContent
import com.selvemex.tv.R

const val DEFAULT_INDEX = 0
const val DEFAULT_COUNT = 0

@Composable
fun CatalogRailsScreen(
    section: String?,
    title: String,
    onNavigateToDetail: ItemContent,
    onSeeAll: () -> Unit,
    onBackPress: () -> Unit,
    errorContent: @Composable () -> Unit,
    viewModel: SectionRailsViewModel = hiltViewModel(),
) {
    // Starts from the state's defaults, where isLoading is true, so the first frame shows the
    // loading indicator.
    val state by viewModel.sectionFlow.collectAsState()
    val heroFocusRequester = remember { FocusRequester() }
    // Both requesters are remembered, so the ones handed to the list are the same ones the focus
    // effect uses.
    val railsFocusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // These strings are resolved here because the LazyColumn builder is not a composable scope.
    val recentlyAdded = stringResource(R.string.section_recently_added)
    val continueWatching = stringResource(R.string.continue_watching)

    // Reruns whenever the section changes.
    LaunchedEffect(section) {
        viewModel.loadSection(section)
    }

    // Move focus into the content once loading has finished.
    LaunchedEffect(state.isLoading, state.failed) {
        // The effect is keyed only on the two flags, so items that arrive without a flag change do
        // not move focus again.
        if (!state.isLoading && !state.failed) {
            if (state.heroItems.isNotEmpty()) {
                heroFocusRequester.requestFocus()
            } else if (state.rails.isNotEmpty()) {
                railsFocusRequester.requestFocus()
            }
        }
    }

    // A failed load shows only the caller's error content.
    if (state.failed) {
        errorContent()
        // Returning early also skips the BackHandler, so back presses are not intercepted here
        // while the error shows.
        return
    }

    BackHandler { onBackPress() }
    Box(modifier = Modifier.fillMaxSize()) {
        when {
            state.isLoading -> {
                CatalogComposables.LoadingIndicator(modifier = Modifier.fillMaxSize())
            }
            // This branch is reached only after loading has ended without failure and with no
            // heroes and no rails.
            state.isEmpty() -> {
                CatalogComposables.EmptyState(
                    title = stringResource(R.string.catalog_see_all_empty_title),
                    subtitle = stringResource(R.string.catalog_see_all_empty_subtitle),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    sectionRailsContent(
                        title,
                        onSeeAll,
                        railsFocusRequester,
                        state,
                        onNavigateToDetail,
                        heroFocusRequester,
                        recentlyAdded,
                        continueWatching,
                    )
                }
            }
        }
    }
}

val RailsContentLambda: @Composable () -> Unit = {}
