/*
 * Renders the kids catalog as a header, a row of group chips, and then either every group's rail
 * or the opened group's paged poster grid, all driven by the uiState flow collected from
 * initialState. Chip clicks, See all and retry all call selectGroup, and the grid's scroll
 * position calls loadMore. While isLocked is set, only loadingContent is shown and nothing else
 * runs. One shared FocusRequester marks the first chip, rail or poster, and the effects in
 * KidsScreenEffect request focus on it after loading ends or the group changes. The remaining
 * composables supply chip titles and clickable-surface borders and colors.
 */
@file:JvmName("KidsScreenKt")

package app.kids

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceBorder
import androidx.tv.material3.ClickableSurfaceColors
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.FilterChip
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.components.CatalogRail
import app.catalog3.CatalogComposables.EmptyState
import app.ui.iptv.ErrorMessage as ErrorState
import app.catalog3.LoadingIndicator
import components.PosterCard
import app.ui.theme.ThemeColors as AppColors
import com.selvemex.tv.R
import java.util.Locale

@Composable
fun KidsScreen(
    onNavigateToDetail: (String, String, String) -> Unit,
    onBackPress: () -> Unit,
    loadingContent: @Composable () -> Unit,
    initialState: KidsState = hiltViewModel()
) {
    // Every branch below reads this one snapshot, so the screen recomposes whenever uiState emits
    // a new value.
    val state by initialState.uiState.collectAsState()
    // Remembered so it survives recomposition; it is attached to the index-0 item of the chip row
    // and of whichever list or grid is currently shown.
    val focusRequester = remember { FocusRequester() }
    // A fresh grid state per group, so opening another group starts at the top
    val gridState = key(state.selectedGroup) { rememberLazyGridState() }

    // Returning early means no BackHandler, focus effects or paging collector are registered while
    // locked, so Back is not intercepted by this screen.
    if (state.isLocked) {
        loadingContent()
        return
    }

    // Back leaves the opened group first, then the screen
    BackHandler {
        // Example: with "family" open, the first Back calls selectGroup(null) and the rail list
        // returns; the next Back reaches onBackPress.
        if (state.selectedGroup != null) initialState.selectGroup(null) else onBackPress()
    }
    // Restarts whenever isLoading flips; kidsLoadEffect returns at once while still loading and
    // otherwise focuses the first item once loading has finished.
    LaunchedEffect(state.isLoading) { kidsLoadEffect(state, focusRequester) }
    // Restarts on every group change; kidsGroupEffect only requests focus when no group is open,
    // so closing a group puts focus back on the first chip or rail.
    LaunchedEffect(state.selectedGroup) { kidsGroupEffect(state, focusRequester) }
    // Loads the next page once the grid is scrolled to its end
    LaunchedEffect(gridState, state.selectedGroup) {
        // Emits the index of the last visible cell, or -1 for an empty layout; snapshotFlow emits
        // only when this value changes, so the check below runs once per newly reached index, not
        // on every frame.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisible ->
                val total = gridState.layoutInfo.totalItemsCount
                // Example: with 40 items, last visible index 39 triggers loadMore, but 38 does
                // not; a total of 0 is skipped, so an empty grid never asks for more.
                if (total > 0 && lastVisible >= total - 1) initialState.loadMore()
            }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.nav_kids),
            modifier = Modifier.padding(start = 48.dp, top = 24.dp, bottom = 16.dp),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.headlineMedium
        )
        // During the first load a full-size spinner replaces both the chips and the content, and
        // only the header stays.
        if (state.isLoading) {
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        } else {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 48.dp, end = 24.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // One chip per rail; the chip whose groupId matches the opened group shows as
                // selected, and clicking it selects that group again.
                itemsIndexed(state.rails) { index, rail ->
                    FilterChip(
                        selected = state.selectedGroup == rail.groupId,
                        onClick = { initialState.selectGroup(rail.groupId) },
                        modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
                    ) {
                        Text(text = kidsGroupTitle(rail.groupId))
                    }
                }
            }
            val selectedGroup = state.selectedGroup
            when {
                // With no group open and no rails at all, the empty state replaces an empty list.
                selectedGroup == null && state.rails.isEmpty() -> EmptyState(
                    stringResource(R.string.kids_empty_title),
                    stringResource(R.string.kids_empty_subtitle)
                )
                // No group is open, so every rail is listed vertically; its See all opens that
                // group, and rail 0 takes the shared focus requester.
                selectedGroup == null -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    itemsIndexed(state.rails) { index, rail ->
                        CatalogRail(
                            title = kidsGroupTitle(rail.groupId),
                            row = rail.row,
                            onItemClick = { item -> onNavigateToDetail(item.apiType, item.id, item.name) },
                            onSeeAll = { initialState.selectGroup(rail.groupId) },
                            focusRequester = if (index == 0) focusRequester else null
                        )
                    }
                }
                // From here on a group is open, and the order of the checks matters: loading hides
                // the error and items, and an error hides the empty check.
                state.isGroupLoading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
                // The error reuses the empty-state subtitle text, and retry passes the same
                // captured group back to selectGroup.
                state.isError -> ErrorState(
                    stringResource(R.string.kids_empty_subtitle),
                    onRetry = { initialState.selectGroup(selectedGroup) },
                    modifier = Modifier.fillMaxSize()
                )
                // A loaded group with no items gets the same title and subtitle as the empty rail
                // list.
                state.items.isEmpty() -> EmptyState(
                    stringResource(R.string.kids_empty_title),
                    stringResource(R.string.kids_empty_subtitle)
                )
                else -> Box(modifier = Modifier.fillMaxSize()) {
                    // Adaptive fits as many cells of at least 150dp as the width allows after 48dp
                    // start and 24dp end padding. For example, 1000dp of usable width gives (1000
                    // + 20) / (150 + 20) = 6 columns.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(150.dp),
                        state = gridState,
                        contentPadding = PaddingValues(48.dp, 8.dp, 24.dp, 40.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        itemsIndexed(state.items) { index, item ->
                            PosterCard(
                                item = item,
                                onClick = { onNavigateToDetail(item.apiType, item.id, item.name) },
                                modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
                            )
                        }
                    }
                    // Drawn over the bottom edge of the grid inside the Box, so the loaded items
                    // stay visible while the next page is fetched.
                    if (state.isLoadingMore) {
                        LoadingIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 12.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the border set for a clickable TV surface: a 1dp outline at rest, a 2dp accent outline
 * when focused (also when focused but disabled), and a 1dp outlineVariant outline when pressed,
 * all with 10dp rounded corners.
 */
@Composable
fun kidsRowSpacing(): ClickableSurfaceBorder {
    val border = Border(BorderStroke(1.dp, AppColors.outline), shape = RoundedCornerShape(10.dp))
    val focusedBorder = Border(BorderStroke(2.dp, AppColors.accent), shape = RoundedCornerShape(10.dp))
    val pressedBorder = Border(BorderStroke(1.dp, AppColors.outlineVariant), shape = RoundedCornerShape(10.dp))
    val focusedDisabledBorder = Border(BorderStroke(2.dp, AppColors.accent), shape = RoundedCornerShape(10.dp))
    return ClickableSurfaceDefaults.border(
        border = border,
        focusedBorder = focusedBorder,
        pressedBorder = pressedBorder,
        focusedDisabledBorder = focusedDisabledBorder
    )
}

/**
 * Transparent with primary text at rest; the focused, pressed and disabled states all share
 * focusedContainer with onFocusedContainer content.
 */
@Composable
fun kidsRowColors(): ClickableSurfaceColors {
    return ClickableSurfaceDefaults.colors(
        containerColor = Color.Transparent,
        contentColor = AppColors.textPrimary,
        focusedContainerColor = AppColors.focusedContainer,
        focusedContentColor = AppColors.onFocusedContainer,
        pressedContainerColor = AppColors.focusedContainer,
        pressedContentColor = AppColors.onFocusedContainer,
        disabledContainerColor = AppColors.focusedContainer,
        disabledContentColor = AppColors.onFocusedContainer
    )
}

/**
 * Maps the known group ids to localized titles. Any other id is shown as given with its first
 * character uppercased, so "cartoons" becomes "Cartoons", and an empty id stays empty.
 */
@Composable
fun kidsGroupTitle(groupId: String): String {
    return when (groupId) {
        "animation" -> stringResource(R.string.genre_animation)
        "family" -> stringResource(R.string.genre_family)
        "educational" -> stringResource(R.string.kids_group_educational)
        "disney" -> stringResource(R.string.kids_group_disney)
        "recent" -> stringResource(R.string.section_recently_added)
        else -> groupId.replaceFirstChar { it.uppercase() }
    }
}
