/*
 * The v3 home screen in compiled form (its arguments, then the composer and its changed flags), as
 * its restart lambda (CaptureLambda case 0) calls it with the arguments of the screen's own call:
 * the home view model and the screen's callbacks. It collects the view model's home state and
 * draws, top to bottom: a search entry, the hero of the focused title (MODERN layout), the
 * continue-watching shelf and the catalog rows (CatalogRowSection, each with a see-all button and
 * the view model's load-more). Catalog items open their detail (onNavigateToDetail: id, type, the
 * row's addon base URL), the hero and the shelf hand their home item (HomeItem) to their callbacks,
 * see-all hands on catalog id, addon id and type. The row cards take no long click, so
 * onItemLongClick (a title and its row) is not called yet.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog3.PosterCardStyle
import app.theme.localizedString
import coil.compose.AsyncImage
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import com.selvemex.tv.R
import components.PosterCard
import home.CatalogRowSection
import theme.TextPrimary
import theme.TextSecondary

/**
 * The home screen. [onNavigateToDetail] opens a catalog title (id, type, addon base URL);
 * [onContinueWatchingClick] and [onHeroClick] get the home item of a shelf entry and of the hero;
 * [onFolderClick] a collection folder's item (the home state holds no folders yet, so nothing calls
 * it); [onNavigateToCatalogSeeAll] a row's catalog id, addon id and type; [onItemLongClick] a
 * title and its row (the cards take no long click: nothing calls it); [onNavigateToSearch] the search entry; [onItemFocused] and [onRowFocused] the
 * focused title and its row and item index.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CatalogGridComposables.Companion.HomeScreen(
    viewModel: HomeViewModel,
    onNavigateToDetail: (Any?, Any?, Any?) -> Any?,
    onContinueWatchingClick: (Any?) -> Any?,
    onHeroClick: (Any?) -> Any?,
    onFolderClick: (Any?) -> Any?,
    onNavigateToCatalogSeeAll: (Any?, Any?, Any?) -> Any?,
    onItemLongClick: (Any?, Any?) -> Any?,
    onNavigateToSearch: () -> Any?,
    onItemFocused: (Any?) -> Any?,
    onRowFocused: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    (@Composable {
        HomeScreenContent(
            viewModel, onNavigateToDetail, onContinueWatchingClick, onHeroClick, onNavigateToCatalogSeeAll,
            onNavigateToSearch, onItemFocused, onRowFocused,
        )
    } as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun HomeScreenContent(
    viewModel: HomeViewModel,
    onNavigateToDetail: (Any?, Any?, Any?) -> Any?,
    onContinueWatchingClick: (Any?) -> Any?,
    onHeroClick: (Any?) -> Any?,
    onNavigateToCatalogSeeAll: (Any?, Any?, Any?) -> Any?,
    onNavigateToSearch: () -> Any?,
    onItemFocused: (Any?) -> Any?,
    onRowFocused: (Any?, Any?) -> Any?,
) {
    val state by viewModel.homeState.collectAsState()
    val focusState by viewModel.catalogRowsState.collectAsState()
    // The focused title and its row; the hero shows it (the first row's first title until one is focused).
    var focused by remember { mutableStateOf<Pair<MetaPreview, CatalogRow>?>(null) }
    val scrollPositions = remember { focusState.catalogRowScrollStates.toMutableMap() }
    val posterCardStyle = PosterCardStyle(state.posterWidth, state.posterHeight, state.posterCornerRadius)
    val searchFocus = remember { FocusRequester() }
    var focusedAtStart by remember { mutableStateOf(false) }
    val hero = focused ?: state.rows.firstOrNull { it.items.isNotEmpty() }?.let { it.items.first() to it }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 16.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item(key = "search") {
            Row(modifier = Modifier.padding(start = 48.dp)) {
                Button(onClick = { onNavigateToSearch() }, modifier = Modifier.focusRequester(searchFocus)) {
                    Text(localizedString(R.string.nav_search))
                }
            }
            // Home takes the remote's focus on its first entry as it opens, so the D-pad and Center answer at once.
            LaunchedEffect(Unit) { if (!focusedAtStart) focusedAtStart = searchFocus.requestFocus() }
        }
        if (state.layoutMode == HomeLayout.MODERN && hero != null) {
            item(key = "hero") { HomeHero(hero.first, hero.second, onHeroClick) }
        }
        if (state.items.isNotEmpty()) {
            item(key = "continue_watching") {
                ContinueWatchingShelf(state.items, posterCardStyle, onContinueWatchingClick)
            }
        }
        itemsIndexed(state.rows, key = { _, row -> row.id }) { rowIndex, row ->
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                CatalogRowSection(
                    row = row,
                    movieLabel = "Movies",
                    seriesLabel = "Series",
                    loadMoreLabel = "…",
                    scrollPositions = scrollPositions,
                    isWatched = { item -> item.id in viewModel.watchedIds },
                    onItemClick = { item -> onNavigateToDetail(item.id, item.apiType, row.addonBaseUrl) },
                    onLoadMore = { viewModel.handleAction(LoadMoreAction(row.catalogId, row.addonId, row.apiType)) },
                    onItemFocused = { itemIndex ->
                        row.items.getOrNull(itemIndex)?.let { item ->
                            focused = item to row
                            viewModel.onItemSelected(item)
                            onItemFocused(item)
                        }
                        onRowFocused(rowIndex, itemIndex)
                    },
                    posterCardStyle = posterCardStyle,
                    isLoading = row.isLoading || row.id in state.loadingRowKeys,
                )
                Row(modifier = Modifier.padding(start = 48.dp)) {
                    Button(onClick = { onNavigateToCatalogSeeAll(row.catalogId, row.addonId, row.apiType) }) {
                        Text(stringResource(R.string.content_see_all))
                    }
                }
            }
        }
    }
}

/** The focused title's backdrop with its name, description and a button that opens it. */
@Composable
private fun HomeHero(item: MetaPreview, row: CatalogRow, onHeroClick: (Any?) -> Any?) {
    Box(modifier = Modifier.fillMaxWidth().height(220.dp)) {
        AsyncImage(
            model = item.background ?: item.poster,
            contentDescription = item.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(start = 48.dp, top = 32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(item.name, color = TextPrimary, style = MaterialTheme.typography.headlineMedium)
            item.description?.let {
                Text(it, color = TextSecondary, maxLines = 3, style = MaterialTheme.typography.bodyMedium)
            }
            Button(onClick = {
                val key = CatalogKey(
                    focusKey = "hero_${row.id}_${item.id}",
                    itemId = item.id,
                    itemType = item.apiType,
                    addonBaseUrl = row.addonBaseUrl,
                    trailerTitle = item.name,
                    trailerReleaseInfo = item.releaseInfo,
                    trailerApiType = item.apiType,
                )
                onHeroClick(SectionTitle(key.focusKey, key, null))
            }) { Text(stringResource(R.string.home_play_description)) }
        }
    }
}

/** The continue-watching entries as poster cards; a click hands on the entry's home item. */
@Composable
private fun ContinueWatchingShelf(
    entries: List<ContinueItem>,
    style: PosterCardStyle,
    onContinueWatchingClick: (Any?) -> Any?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.continue_watching),
            modifier = Modifier.padding(start = 48.dp, bottom = 8.dp),
            color = TextPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(entries) { entry ->
                val card = when (entry) {
                    is InProgressItem -> MetaPreview(
                        id = entry.progress.contentId,
                        type = ContentType.fromString(entry.progress.contentType),
                        apiType = entry.progress.contentType,
                        name = entry.progress.name,
                        poster = entry.progress.poster,
                        background = entry.progress.backdrop,
                    )
                    is NextUp -> MetaPreview(
                        id = entry.info.contentId,
                        type = ContentType.fromString(entry.info.contentType),
                        apiType = entry.info.contentType,
                        name = entry.info.name,
                        poster = entry.info.poster,
                        background = entry.info.backdrop,
                    )
                }
                PosterCard(
                    item = card,
                    style = style,
                    onClick = {
                        onContinueWatchingClick(SectionTitle("cw_${card.id}", ContinueWatchingItem(entry), null))
                    },
                )
            }
        }
    }
}
