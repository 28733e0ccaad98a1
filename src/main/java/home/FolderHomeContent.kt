/*
 * The home-screen layouts the follow-layout folder mode draws a CatalogUiState with: the classic
 * stacked rows, the poster grid and the modern rows under a hero of the focused item, plus the one
 * catalog row they share (CatalogRowSection). Each layout starts from its saved focus snapshot and
 * hands its scroll and focus back through its save callback when it leaves composition.
 */
package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog3.PosterCardStyle
import app.home.CatalogUiState
import app.home.ContinueItem
import app.home.HomeScreenFocusState
import coil.compose.AsyncImage
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import components.PosterCard
import components.PosterCardStyles
import theme.TextPrimary
import theme.TextSecondary

/** One titled catalog row: posters, then a load-more button while the row has more pages. */
@Composable
fun CatalogRowSection(
    row: CatalogRow,
    movieLabel: String,
    seriesLabel: String,
    loadMoreLabel: String,
    scrollPositions: MutableMap<String, Int>,
    isWatched: (MetaPreview) -> Boolean,
    onItemClick: (MetaPreview) -> Unit,
    onLoadMore: () -> Unit,
    onItemFocused: (Int) -> Unit,
    posterCardStyle: PosterCardStyle = PosterCardStyles.Default,
    isLoading: Boolean = false,
) {
    val typeLabel = when (row.apiType) {
        "movie" -> movieLabel
        "series" -> seriesLabel
        else -> row.apiType.replaceFirstChar { it.uppercase() }
    }
    // The row starts where it was left; its first visible index is kept under the row's id.
    val listState = rememberLazyListState(scrollPositions[row.id] ?: 0)
    DisposableEffect(row.id) {
        onDispose { scrollPositions[row.id] = listState.firstVisibleItemIndex }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            "${row.catalogName} · $typeLabel",
            modifier = Modifier.padding(start = 48.dp, bottom = 8.dp),
            color = TextPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            itemsIndexed(row.items, key = { _, item -> item.id }) { index, item ->
                PosterCard(
                    item = item,
                    style = posterCardStyle,
                    isWatched = isWatched(item),
                    onClick = { onItemClick(item) },
                    modifier = Modifier.onFocusChanged { if (it.isFocused) onItemFocused(index) },
                )
            }
            if (row.hasMore) {
                item {
                    Button(onClick = { if (!isLoading) onLoadMore() }) {
                        Text(if (isLoading) "…" else loadMoreLabel)
                    }
                }
            }
        }
    }
}

/** The rows of the state stacked in a column; focus and scroll are saved on leaving. */
@Composable
private fun HomeRows(
    state: CatalogUiState,
    posterCardStyle: PosterCardStyle,
    focusState: HomeScreenFocusState,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onLoadMore: (String, String, String) -> Unit,
    onRowFocused: (Int, Int, Int, Int) -> Unit,
    isRowLoading: (String) -> Boolean,
    onItemFocused: (MetaPreview) -> Unit,
    loadMoreLabel: String,
    onSaveFocusState: (Int, Int, Int, Int, Map<String, Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
    val rowScrollPositions = remember { focusState.catalogRowScrollStates.toMutableMap() }
    val focused = remember { intArrayOf(focusState.focusedRowIndex, focusState.focusedItemIndex) }
    DisposableEffect(Unit) {
        onDispose {
            onSaveFocusState(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
                focused[0],
                focused[1],
                rowScrollPositions,
            )
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(state.rows, key = { _, row -> row.id }) { rowIndex, row ->
            CatalogRowSection(
                row = row,
                movieLabel = "Movies",
                seriesLabel = "Series",
                loadMoreLabel = loadMoreLabel,
                scrollPositions = rowScrollPositions,
                isWatched = { false },
                onItemClick = { item -> onNavigateToDetail(item.id, item.apiType, row.addonId) },
                onLoadMore = { onLoadMore(row.addonId, row.apiType, row.catalogId) },
                onItemFocused = { itemIndex ->
                    focused[0] = rowIndex
                    focused[1] = itemIndex
                    onRowFocused(rowIndex, itemIndex, listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
                    row.items.getOrNull(itemIndex)?.let(onItemFocused)
                },
                posterCardStyle = posterCardStyle,
                isLoading = isRowLoading(row.id),
            )
        }
    }
}

@Composable
fun ClassicHomeContent(
    state: CatalogUiState,
    posterCardStyle: PosterCardStyle,
    focusState: HomeScreenFocusState,
    continueWatching: List<ContinueItem>,
    watchlist: List<MetaPreview>,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onRemoveItem: (ContinueItem) -> Unit,
    onLoadMore: (String, String, String) -> Unit,
    onItemLongClick: (MetaPreview, CatalogRow?) -> Unit,
    onRowFocused: (Int, Int, Int, Int) -> Unit,
    isRowLoading: (String) -> Boolean,
    onItemFocused: (MetaPreview) -> Unit,
    loadMoreLabel: String,
    onSaveFocusState: (Int, Int, Int, Int, Map<String, Int>) -> Unit,
) {
    HomeRows(
        state, posterCardStyle, focusState, onNavigateToDetail, onLoadMore, onRowFocused, isRowLoading,
        onItemFocused, loadMoreLabel, onSaveFocusState,
    )
}

/** Every row's items in one poster grid; saves first index, offset and the focused item id. */
@Composable
fun GridHomeContent(
    state: CatalogUiState,
    focusState: HomeScreenFocusState,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onRemoveItem: (ContinueItem) -> Unit,
    onLoadMore: (String, String, String) -> Unit,
    onItemLongClick: (MetaPreview, CatalogRow?) -> Unit,
    onRowFocused: (Int, Int, Int, Int) -> Unit,
    isRowLoading: (String) -> Boolean,
    posterCardStyle: PosterCardStyle,
    loadMoreLabel: String,
    onSaveGridFocusState: (Int, Int, String?) -> Unit,
) {
    val cells = state.rows.flatMap { row -> row.items.map { row to it } }
    val gridState = rememberLazyGridState(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
    val focusedId = remember { arrayOf(focusState.focusedItemKey) }
    DisposableEffect(Unit) {
        onDispose {
            onSaveGridFocusState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, focusedId[0])
        }
    }
    val pagedRows = state.rows.filter { it.hasMore }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(posterCardStyle.width.dp),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 48.dp, top = 16.dp, end = 48.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(cells.size, key = { "${cells[it].first.id}/${cells[it].second.id}" }) { index ->
            val (row, item) = cells[index]
            PosterCard(
                item = item,
                style = posterCardStyle,
                onClick = { onNavigateToDetail(item.id, item.apiType, row.addonId) },
                modifier = Modifier.onFocusChanged { if (it.isFocused) focusedId[0] = item.id },
            )
        }
        if (pagedRows.isNotEmpty()) {
            item {
                Button(onClick = {
                    pagedRows.filter { !isRowLoading(it.id) }.forEach { onLoadMore(it.addonId, it.apiType, it.catalogId) }
                }) { Text(loadMoreLabel) }
            }
        }
    }
}

/** The rows under a hero showing the focused item's backdrop, title and description. */
@Composable
fun ModernHomeContent(
    state: CatalogUiState,
    focusState: HomeScreenFocusState,
    focusedItemId: String?,
    continueWatching: List<ContinueItem>,
    watchlist: List<MetaPreview>,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onRemoveItem: (ContinueItem) -> Unit,
    onItemSelected: (MetaPreview, Int, Int, String?) -> Unit,
    onLoadMore: (String, String, String) -> Unit,
    onRowFocused: (Int, Int, Int, Int) -> Unit,
    isRowLoading: (String) -> Boolean,
    onItemLongClick: (MetaPreview, CatalogRow?) -> Unit,
    onItemFocused: (MetaPreview) -> Unit,
    onSaveFocusState: (Int, Int, Int, Int, Map<String, Int>) -> Unit,
) {
    val hero = state.rows.asSequence().flatMap { it.items }.firstOrNull { it.id == focusedItemId }
        ?: state.rows.firstOrNull()?.items?.firstOrNull()
    Column(modifier = Modifier.fillMaxSize()) {
        if (hero != null) {
            Box(modifier = Modifier.fillMaxWidth().height(220.dp)) {
                AsyncImage(
                    model = hero.background ?: hero.poster,
                    contentDescription = hero.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                Column(modifier = Modifier.padding(start = 48.dp, top = 48.dp)) {
                    Text(hero.name, color = TextPrimary, style = MaterialTheme.typography.headlineMedium)
                    hero.description?.let {
                        Text(it, color = TextSecondary, maxLines = 3, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
        HomeRows(
            state,
            PosterCardStyle(state.posterWidth, state.posterHeight, state.posterCornerRadius),
            focusState, onNavigateToDetail, onLoadMore, onRowFocused, isRowLoading, onItemFocused, "", onSaveFocusState,
        )
    }
}
