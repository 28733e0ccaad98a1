/*
 * Lists the user's collections, shows an import form, and shows one folder's contents, reading
 * state flows from Hilt view models. CollectionsScreen shows one of three things: a loading
 * indicator, the import form, or the collection list. List rows send reorder, edit and delete
 * actions back to CollectionsEditorViewModel. FolderScreen picks a layout from the folder's view
 * mode: a home-screen style layout, a tabbed poster grid, or stacked catalog rows. The grid and
 * row layouts start from saved scroll and focus positions and pass them back through save
 * callbacks when they leave composition, so returning to a folder lands where the user left.
 * ActionButton gives every button here the same focus colors and border.
 */
@file:JvmName("CollectionScreens")

package app.catalog6

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Tab
import androidx.tv.material3.TabRow
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.ValidationResult
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.FolderViewMode
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.PosterShape
import app.catalog3.LoadingIndicator
import importing.ImportMode
import components.PosterCard
import app.catalog3.PosterCardStyle
import components.PosterCardStyles
import errors.localizedErrorMessage
import home.CatalogRowSection
import home.ClassicHomeContent
import home.GridHomeContent
import home.ModernHomeContent
import app.home.HomeScreenFocusState as RowsFocusState
import app.catalog6.FolderDetailGridFocusState as GridFocusState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.OnAccent
import theme.TextPrimary
import theme.TextSecondary
import theme.accentColor
import theme.cardBackground
import theme.focusBorderColor

// ── CollectionsScreen ──────────────────────────────────────────────────────

@Composable
fun CollectionsScreen(
    viewModel: CollectionsEditorViewModel = hiltViewModel(),
    onNavigateToEditor: (collectionId: String) -> Unit,
    onBack: () -> Unit,
) {
    // Every branch below reads this collected state, so any change to loading, dialog or list data
    // recomposes the whole screen.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    // Holds the text returned by the last export; while it is non-null it replaces the Export
    // button's label.
    var exportMessage by remember { mutableStateOf<String?>(null) }
    // Keyed on the message, so each new non-null message starts a fresh 3-second countdown and
    // then clears itself. Clearing to null relaunches the effect, but the null check makes that
    // pass do nothing.
    LaunchedEffect(exportMessage) {
        if (exportMessage != null) {
            delay(3_000)
            exportMessage = null
        }
    }
    // Loading takes precedence over everything else: no header, list or import form appears until
    // the view model reports it has finished loading.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
        return
    }
    // The import form replaces the whole screen. Returning early removes the header and its focus
    // effect from composition until the dialog flag turns off again.
    if (state.showImportDialog) {
        // Paste forwards the clipboard to setText only when the clipboard holds text. Loading from
        // a file runs inside a coroutine launched from the screen's scope, with the Android
        // context passed to the view model.
        ImportSection(
            importText = state.importText,
            importError = state.importError,
            onTextChange = { viewModel.setText(it) },
            onValidate = { viewModel.validateJson() },
            onPasteFromClipboard = { clipboardManager.getText()?.text?.let { viewModel.setText(it) } },
            onCancel = { viewModel.cancelEdit() },
            importMode = state.importMode,
            onImportModeChange = { viewModel.setImportMode(it) },
            importUrl = state.importUrl,
            onImportUrlChange = { viewModel.setImportUrl(it) },
            onFetchUrl = { viewModel.fetchFromUrl() },
            validationResult = state.validationResult,
            isFetching = state.isLoadingImport,
            onConfirmImport = { viewModel.confirmImport() },
            onLoadFromFile = { scope.launch { viewModel.importFromFile(context) } },
            onDismiss = { viewModel.dismissImport() },
        )
        return
    }
    // Main list view, reached only when the screen is not loading and the import form is closed.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(start = 48.dp, top = 48.dp, end = 48.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.collections_header),
                    color = TextPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // The requester is attached to the New button, which this branch always draws, so
                // the request below has a target once layout completes.
                val newButtonFocusRequester = remember { FocusRequester() }
                // Runs each time this header enters composition. That happens on first display and
                // again after the import form or loading state gives way to the list, which puts
                // focus back on New.
                LaunchedEffect(Unit) {
                    newButtonFocusRequester.requestFocus()
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Export is offered only when at least one collection exists.
                    if (state.collections.isNotEmpty()) {
                        // The export runs in a coroutine and its returned text becomes
                        // exportMessage, which the effect above clears three seconds later.
                        ActionButton(onClick = {
                            scope.launch { exportMessage = viewModel.exportCollections(context) }
                        }) {
                            Text(exportMessage ?: stringResource(R.string.collections_export))
                        }
                    }
                    ActionButton(onClick = { viewModel.showImport() }) {
                        Text(stringResource(R.string.collections_import))
                    }
                    ActionButton(
                        onClick = { onNavigateToEditor("") },
                        modifier = Modifier.focusRequester(newButtonFocusRequester),
                    ) {
                        Text(stringResource(R.string.collections_new))
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // An empty list shows a centered message instead of an empty LazyColumn.
            if (state.collections.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(R.string.collections_empty),
                        color = TextSecondary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 48.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each row's button flags come from its position. For three collections, index
                    // 0 gets only the down arrow, index 1 gets both, and index 2 (lastIndex) gets
                    // only the up arrow. isLoading receives index > 0 and gates the ↑ button wired
                    // to moveCollectionUp; showImport gates the ↓ button wired to
                    // moveCollectionDown.
                    itemsIndexed(state.collections) { index, collection ->
                        CollectionsSection(
                            collection = collection,
                            isLoading = index > 0,
                            showImport = index < state.collections.lastIndex,
                            onOpen = { onNavigateToEditor(collection.id) },
                            onEdit = { viewModel.moveCollectionUp(collection.id) },
                            onDelete = { viewModel.deleteCollection(collection.id) },
                            onAdd = { viewModel.moveCollectionDown(collection.id) },
                        )
                    }
                }
            }
        }
    }
}

// ── FolderScreen ───────────────────────────────────────────────────────────

@Composable
fun FolderScreen(
    viewModel: FolderDetailViewModel = hiltViewModel(),
    onNavigateToDetail: (String, String, String?) -> Unit,
    onBack: () -> Unit,
) {
    // Besides the UI state, three focus snapshots are collected, one per layout, so each layout
    // restores its own position independently.
    val uiState by viewModel.uiState.collectAsState()
    val rowsFocusState by viewModel.rowsFocusState.collectAsState()
    val followLayoutFocusState by viewModel.followLayoutFocusState.collectAsState()
    val tabGridFocusStates by viewModel.tabGridFocusStates.collectAsState()
    val folder = uiState.folder
    // Loading is checked before the null folder, so a folder still being fetched shows the spinner
    // rather than the not-found text.
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
        return
    }
    if (folder == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.collections_folder_not_found), color = TextSecondary)
        }
        return
    }
    // Remembered against the watched-id set, so layouts receive a new predicate instance only when
    // that set changes. Each call tests whether the item's id is in the set.
    val isWatched: (MetaPreview) -> Boolean = remember(uiState.watchedIds) {
        { item -> item.id in uiState.watchedIds }
    }
    // Collected only after the early returns, so it is read only when a folder is available to
    // draw.
    val focusedItemId by viewModel.focusedItemId.collectAsState()

    // The follow-layout mode is handled first because it draws the folder through home-screen
    // layouts. It gets no top padding and no cover header, unlike the other two modes.
    if (uiState.viewMode == FolderViewMode.FOLLOW_LAYOUT) {
        FolderContent(
            state = uiState,
            focusState = followLayoutFocusState,
            focusedItemId = focusedItemId,
            onNavigate = onNavigateToDetail,
            onLoadMore = viewModel::loadMoreForCatalog,
            onSaveFocusState = viewModel::saveFollowLayoutFocusState,
            onSaveGridFocusState = viewModel::saveFollowLayoutGridFocusState,
            onItemFocused = viewModel::onItemFocused,
        )
    } else {
        Column(modifier = Modifier.fillMaxSize().padding(top = 24.dp)) {
            val selectedTabIndex = uiState.selectedTabIndex
            when (uiState.viewMode) {
                // Each tab keeps its own grid snapshot, keyed by tab index. A tab with no saved
                // snapshot starts at the top with no focused item and no focus restore. The save
                // lambda keeps the tab index it was created with; the load-more lambda reads the
                // selected tab index when it runs.
                FolderViewMode.TABBED_GRID -> TabbedGridContent(
                    state = uiState,
                    folder = folder,
                    focusState = tabGridFocusStates[uiState.selectedTabIndex] ?: GridFocusState(
                        focusedItemKey = null,
                        verticalScrollIndex = 0,
                        verticalScrollOffset = 0,
                        hasSavedFocus = false,
                    ),
                    onSelectTab = viewModel::selectTab,
                    onNavigate = onNavigateToDetail,
                    onSaveFocusState = { index, offset, itemId ->
                        viewModel.saveTabGridFocusState(selectedTabIndex, index, offset, itemId)
                    },
                    onLoadMore = { viewModel.loadMoreForTab(uiState.selectedTabIndex) },
                    isWatched = isWatched,
                )
                // Rows mode puts the cover header from FolderCover above the stacked catalog rows.
                FolderViewMode.ROWS -> {
                    FolderCover(folder)
                    RowsLayout(
                        state = uiState,
                        focusState = rowsFocusState,
                        onNavigate = onNavigateToDetail,
                        onLoadMore = viewModel::loadMoreForCatalog,
                        onSaveFocusState = viewModel::saveRowsFocusState,
                        isWatched = isWatched,
                    )
                }
                // The outer if already handles this mode, so this branch is never reached; it only
                // keeps the when exhaustive.
                FolderViewMode.FOLLOW_LAYOUT -> {}
            }
        }
    }
}

/**
 * Draws one card per collection: the name fills the remaining width, followed by up to four
 * buttons. The ↑ button appears when isLoading is true and calls onEdit; the ↓ button appears when
 * showImport is true and calls onAdd. Edit calls onOpen and Delete calls onDelete.
 * CollectionsScreen derives the flags from the row's position.
 */
@Composable
fun CollectionsSection(
    collection: Collection,
    isLoading: Boolean,
    showImport: Boolean,
    onOpen: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onAdd: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = SurfaceDefaults.colors(containerColor = cardBackground()),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                collection.title,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
            if (isLoading) ActionButton(onClick = onEdit) { Text("↑") }
            if (showImport) ActionButton(onClick = onAdd) { Text("↓") }
            ActionButton(onClick = onOpen) { Text(stringResource(R.string.action_edit)) }
            ActionButton(onClick = onDelete) { Text(stringResource(R.string.action_delete)) }
        }
    }
}

// ── Sub-components ─────────────────────────────────────────────────────────

@Composable
fun FolderCover(folder: CollectionFolder) {
    // Shows the cover image if its URL is non-blank. Otherwise it shows a non-blank emoji, and
    // failing both, only the title.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read into locals so the null and blank checks below apply to a stable value.
        val coverImageUrl = folder.coverImageUrl
        val coverEmoji = folder.coverEmoji
        if (coverImageUrl != null && !coverImageUrl.isBlank()) {
            // The frame follows the tile shape: POSTER is 32×48 (2:3), LANDSCAPE is 64×36 (16:9),
            // SQUARE is 48×48. Crop fills the frame and trims any overflow.
            val (w, h) = when (folder.tileShape) {
                PosterShape.POSTER -> 32.dp to 48.dp
                PosterShape.LANDSCAPE -> 64.dp to 36.dp
                PosterShape.SQUARE -> 48.dp to 48.dp
            }
            AsyncImage(
                model = folder.coverImageUrl,
                contentDescription = folder.title,
                modifier = Modifier.width(w).height(h).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        } else if (coverEmoji != null && !coverEmoji.isBlank()) {
            Text(coverEmoji, style = MaterialTheme.typography.headlineLarge)
        }
        // Limited to one line with an ellipsis so a long title cannot wrap the header.
        Text(
            folder.title,
            color = TextPrimary,
            style = MaterialTheme.typography.headlineMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Draws the folder's catalogs with one of the home-screen layouts, using the home state built for
 * the folder. Continue-watching and watchlist get empty lists, and removal, long-click and
 * row-focus callbacks are no-ops. Only navigation, paging, focus saving and, in the modern layout,
 * item focus reach the caller.
 */
@Composable
fun FolderContent(
    state: FolderDetailUiState,
    focusState: RowsFocusState,
    focusedItemId: String?,
    onNavigate: (String, String, String?) -> Unit,
    onLoadMore: (String, String, String) -> Unit,
    onSaveFocusState: (Int, Int, Int, Int, Map<String, Int>) -> Unit,
    onSaveGridFocusState: (Int, Int, String?) -> Unit,
    onItemFocused: (MetaPreview) -> Unit,
) {
    val homeState = state.followLayoutHomeState
    // A missing home state is treated the same as one still loading.
    if (homeState == null || homeState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
        return
    }
    // Poster dimensions come from the home state. With no remember keys, the style is built once
    // and kept while this call stays in composition.
    val posterCardStyle = remember {
        PosterCardStyle(homeState.posterWidth, homeState.posterHeight, homeState.posterCornerRadius)
    }
    // Rebuilt when loadingRowKeys changes; a row counts as loading while its key is in that set.
    val isRowLoading: (String) -> Boolean = remember(homeState.loadingRowKeys) {
        { key -> key in homeState.loadingRowKeys }
    }
    // Resolved here so every layout receives the same plain string.
    val loadMoreLabel = stringResource(R.string.action_load_more)
    // Layouts are matched by their position in HomeLayout.
    when (state.homeLayout.ordinal) {
        // The classic layout saves focus through the row callback: list index, offset, focused
        // row, focused item and per-row scroll map.
        0 -> ClassicHomeContent(
            state = homeState,
            posterCardStyle = posterCardStyle,
            focusState = focusState,
            continueWatching = emptyList(),
            watchlist = emptyList(),
            onNavigateToDetail = onNavigate,
            onRemoveItem = {},
            onLoadMore = onLoadMore,
            onItemLongClick = { _, _ -> },
            onRowFocused = { _, _, _, _ -> },
            isRowLoading = isRowLoading,
            onItemFocused = {},
            loadMoreLabel = loadMoreLabel,
            onSaveFocusState = onSaveFocusState,
        )
        // The grid layout saves focus through the grid callback (first index, offset, item id)
        // instead of the row callback.
        1 -> GridHomeContent(
            state = homeState,
            focusState = focusState,
            onNavigateToDetail = onNavigate,
            onRemoveItem = {},
            onLoadMore = onLoadMore,
            onItemLongClick = { _, _ -> },
            onRowFocused = { _, _, _, _ -> },
            isRowLoading = isRowLoading,
            posterCardStyle = posterCardStyle,
            loadMoreLabel = loadMoreLabel,
            onSaveGridFocusState = onSaveGridFocusState,
        )
        // Only the modern layout receives focusedItemId and forwards item focus to onItemFocused.
        2 -> ModernHomeContent(
            state = homeState,
            focusState = focusState,
            focusedItemId = focusedItemId,
            continueWatching = emptyList(),
            watchlist = emptyList(),
            onNavigateToDetail = onNavigate,
            onRemoveItem = {},
            onItemSelected = { _, _, _, _ -> },
            onLoadMore = onLoadMore,
            onRowFocused = { _, _, _, _ -> },
            isRowLoading = isRowLoading,
            onItemLongClick = { _, _ -> },
            onItemFocused = onItemFocused,
            onSaveFocusState = onSaveFocusState,
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun RowsLayout(
    state: FolderDetailUiState,
    focusState: RowsFocusState,
    onNavigate: (String, String, String?) -> Unit,
    onLoadMore: (String, String, String) -> Unit,
    onSaveFocusState: (Int, Int, Int, Int, Map<String, Int>) -> Unit,
    isWatched: (MetaPreview) -> Boolean,
) {
    // Hidden tabs are dropped first, so rowIndex below counts visible tabs only. A visible tab
    // whose row is still null keeps its index but draws nothing.
    val visibleTabs = state.tabs.filter { !it.isHidden }
    // Starts at the saved position, so the first frame already shows the rows the user left.
    val listState = rememberLazyListState(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
    // A single map shared by every CatalogRowSection, and handed to the save callback as it stands
    // when disposed.
    val rowScrollPositions = remember { mutableMapOf<String, Int>() }
    // One-element arrays act as mutable holders. Focus changes update them without causing
    // recomposition, and the dispose callback reads their latest values.
    val focusedRowIndex = remember { intArrayOf(focusState.focusedRowIndex) }
    val focusedItemIndex = remember { intArrayOf(focusState.focusedItemIndex) }
    // Saving happens only when this layout leaves composition. The view model receives the list
    // scroll, the focused row and item, and the per-row scroll map.
    DisposableEffect(Unit) {
        onDispose {
            onSaveFocusState(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
                focusedRowIndex[0],
                focusedItemIndex[0],
                rowScrollPositions,
            )
        }
    }
    // rememberLazyListState uses its arguments only on first creation, so this re-scrolls whenever
    // the saved position changes afterwards.
    LaunchedEffect(focusState.verticalScrollIndex, focusState.verticalScrollOffset) {
        listState.scrollToItem(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
    }
    // Labels are resolved once per composition and passed down to every row.
    val movieLabel = stringResource(R.string.type_movie)
    val seriesLabel = stringResource(R.string.type_series)
    val loadMoreLabel = stringResource(R.string.action_load_more)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(visibleTabs) { rowIndex, tab ->
            val row = tab.row ?: return@itemsIndexed
            // A click opens detail with the item's id, type and the row's addon id. Load more
            // passes addon id, type and catalog id in that order. A focused item records both its
            // row and item index for the dispose-time save.
            CatalogRowSection(
                row = row,
                movieLabel = movieLabel,
                seriesLabel = seriesLabel,
                loadMoreLabel = loadMoreLabel,
                scrollPositions = rowScrollPositions,
                isWatched = isWatched,
                onItemClick = { item -> onNavigate(item.id, item.apiType, row.addonId) },
                onLoadMore = { onLoadMore(row.addonId, row.apiType, row.catalogId) },
                onItemFocused = { itemIndex ->
                    focusedRowIndex[0] = rowIndex
                    focusedItemIndex[0] = itemIndex
                },
            )
        }
    }
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Unfocused, the button uses the card background with primary text. Focused, it switches to
    // the accent color with OnAccent content and a 2dp focus border at the same 12dp corner
    // radius.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = cardBackground(),
            contentColor = TextPrimary,
            focusedContainerColor = accentColor(),
            focusedContentColor = OnAccent,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, focusBorderColor()),
                shape = RoundedCornerShape(12.dp),
            ),
        ),
    ) {
        // content gets RowScope so callers can place several children side by side.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Shows the folder header with a tab row, then a poster grid for the selected tab. The grid
 * handles its own loading, error, paging and focus restore.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TabbedGridContent(
    state: FolderDetailUiState,
    folder: CollectionFolder,
    focusState: GridFocusState,
    onSelectTab: (Int) -> Unit,
    onNavigate: (String, String, String?) -> Unit,
    onSaveFocusState: (Int, Int, String?) -> Unit,
    onLoadMore: () -> Unit,
    isWatched: (MetaPreview) -> Boolean,
) {
    val tabs = state.tabs
    // One requester per tab; the list is rebuilt only when the tab count changes.
    val tabFocusRequesters = remember(tabs.size) { tabs.indices.map { FocusRequester() } }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 48.dp, top = 8.dp, end = 48.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same cover choice as FolderCover, except the title is capped at 300dp to leave room for
        // the tabs.
        val coverImageUrl = folder.coverImageUrl
        val coverEmoji = folder.coverEmoji
        if (coverImageUrl != null && !coverImageUrl.isBlank()) {
            val (w, h) = when (folder.tileShape) {
                PosterShape.POSTER -> 32.dp to 48.dp
                PosterShape.LANDSCAPE -> 64.dp to 36.dp
                PosterShape.SQUARE -> 48.dp to 48.dp
            }
            AsyncImage(
                model = folder.coverImageUrl,
                contentDescription = folder.title,
                modifier = Modifier.width(w).height(h).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        } else if (coverEmoji != null && !coverEmoji.isBlank()) {
            Text(coverEmoji, style = MaterialTheme.typography.headlineLarge)
        }
        Text(
            folder.title,
            modifier = Modifier.widthIn(max = 300.dp),
            color = TextPrimary,
            style = MaterialTheme.typography.headlineMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // With a single tab no tab row is drawn, and its content shows directly below.
        if (tabs.size > 1) {
            // When focus re-enters the tab row it goes to the selected tab's requester, not the
            // first tab.
            TabRow(
                selectedTabIndex = state.selectedTabIndex,
                modifier = Modifier.focusRestorer { tabFocusRequesters[state.selectedTabIndex] },
            ) {
                // Tabs are selected on focus, not on click, so moving across tabs with the D-pad
                // switches the grid immediately.
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == state.selectedTabIndex,
                        onFocus = { onSelectTab(index) },
                        modifier = Modifier.focusRequester(tabFocusRequesters[index]),
                    ) {
                        Text(tab.title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
                    }
                }
            }
        }
    }

    // If the selected index has no tab, nothing is drawn below the header.
    val selectedTab = tabs.getOrNull(state.selectedTabIndex) ?: return
    val row = selectedTab.row
    val error = selectedTab.error
    // Loading takes precedence over error, and error over content. A tab with no loading flag, no
    // error and a null row shows nothing.
    if (selectedTab.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
    } else if (error != null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The error is turned into a localized message using the current context.
            Text(localizedErrorMessage(LocalContext.current, error), color = TextSecondary)
        }
    } else if (row != null) {
        val items = row.items
        // The grid always uses the default poster style, whatever the folder's tile shape.
        val posterCardStyle = PosterCardStyles.Default
        // Requesters are keyed by item id and reset when the tab changes, so one tab's ids never
        // resolve to another tab's cards.
        val itemFocusRequesters = remember(state.selectedTabIndex) { mutableMapOf<String, FocusRequester>() }
        // Starts from the saved focused id and resets when the tab or saved id changes. After that
        // it tracks focus inside the grid, and its value is what gets saved.
        var focusedItemId by remember(state.selectedTabIndex, focusState.focusedItemKey) {
            mutableStateOf(focusState.focusedItemKey)
        }
        val gridState = rememberLazyGridState(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
        // Hands back grid scroll and the focused id when this grid leaves composition or the tab
        // changes; the caller's lambda supplies the tab index.
        DisposableEffect(state.selectedTabIndex) {
            onDispose {
                onSaveFocusState(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset, focusedItemId)
            }
        }
        // The same re-scroll rule as the rows layout: remembered grid state ignores later changes
        // to its initial arguments.
        LaunchedEffect(state.selectedTabIndex, focusState.verticalScrollIndex, focusState.verticalScrollOffset) {
            gridState.scrollToItem(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
        }
        // Ensures saved focus is restored at most once per tab, even if items reload afterwards.
        var focusRestored by remember(state.selectedTabIndex) { mutableStateOf(false) }
        // Relaunches when the items or the saved focus change, because a card's requester exists
        // only after that item is composed. The first pass that finds the saved card's requester
        // claims the flag and focuses the saved card.
        LaunchedEffect(items, focusState.hasSavedFocus, focusState.focusedItemKey) {
            if (!focusRestored && focusState.hasSavedFocus) {
                val savedRequester = focusedItemId?.let { itemFocusRequesters[it] }
                if (savedRequester != null) {
                    focusRestored = true
                    savedRequester.requestFocus()
                }
            }
        }
        // Watches the index of the last laid-out cell and asks for more once it reaches the final
        // item. With 40 items, load more fires when cell 39 becomes visible. Restarting when
        // items.size changes re-arms the check after a page arrives, even if the last visible
        // index stays the same.
        LaunchedEffect(gridState, items.size) {
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisible ->
                    if (lastVisible != null && lastVisible >= row.items.size - 1) onLoadMore()
                }
        }
        // Adaptive columns: as many columns at least the poster width as fit across the screen.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(posterCardStyle.width.dp),
            modifier = Modifier.fillMaxSize().focusRestorer {
                // Focus re-entering the grid goes to the last focused card if its requester
                // exists, otherwise to the default target.
                focusedItemId?.let { itemFocusRequesters[it] } ?: FocusRequester.Default
            },
            state = gridState,
            contentPadding = PaddingValues(start = 48.dp, top = 16.dp, end = 48.dp, bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Stable item-id keys keep each card's requester and focus when new pages are
            // appended.
            items(items, key = { it.id }) { item ->
                val focusRequester = itemFocusRequesters.getOrPut(item.id) { FocusRequester() }
                // A card gaining focus records its id, which feeds both focus restore and the
                // dispose-time save.
                PosterCard(
                    item = item,
                    style = posterCardStyle,
                    isWatched = isWatched(item),
                    onClick = { onNavigate(item.id, item.apiType, row.addonId) },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged { if (it.isFocused) focusedItemId = item.id },
                )
            }
        }
    }
}

/**
 * Full-screen import form. It has a mode selector, a URL field with fetch, paste and file buttons,
 * and a free text field. An error line appears when there is an error, and confirm and cancel
 * buttons appear once a validation result exists.
 */
@Composable
fun ImportSection(
    importText: String,
    importError: String?,
    onTextChange: (String) -> Unit,
    onValidate: () -> Unit,
    onPasteFromClipboard: () -> Unit,
    onCancel: () -> Unit,
    importMode: ImportMode,
    onImportModeChange: (ImportMode) -> Unit,
    importUrl: String,
    onImportUrlChange: (String) -> Unit,
    onFetchUrl: () -> Unit,
    validationResult: ValidationResult?,
    isFetching: Boolean,
    onConfirmImport: () -> Unit,
    onLoadFromFile: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(start = 48.dp, top = 48.dp, end = 48.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.collections_import_header),
                color = TextPrimary,
                style = MaterialTheme.typography.headlineMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The header cancel calls onCancel; the cancel in the confirm row calls onDismiss
                // instead.
                ActionButton(onClick = onCancel) { Text(stringResource(R.string.action_cancel)) }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One button per ImportMode entry, labeled with the enum name. The current
                    // mode is drawn in primary text and the others in secondary. Every button
                    // stays clickable, including the current one.
                    ImportMode.entries.forEach { mode ->
                        ActionButton(onClick = { onImportModeChange(mode) }) {
                            Text(mode.name, color = if (mode == importMode) TextPrimary else TextSecondary)
                        }
                    }
                }
            }
            item {
                BasicTextField(value = importUrl, onValueChange = onImportUrlChange, modifier = Modifier.fillMaxWidth())
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ActionButton(onClick = onFetchUrl) {
                        // While fetching, the button's label is replaced by a loading indicator.
                        if (isFetching) LoadingIndicator() else Text(stringResource(R.string.collections_fetch_url))
                    }
                    // The pasted text is validated, as a fetched or loaded one is.
                    ActionButton(onClick = { onPasteFromClipboard(); onValidate() }) { Text(stringResource(R.string.collections_paste)) }
                    ActionButton(onClick = onLoadFromFile) { Text(stringResource(R.string.collections_load_file)) }
                }
            }
            item {
                BasicTextField(value = importText, onValueChange = onTextChange, modifier = Modifier.fillMaxWidth())
            }
            // The error and confirm rows are added only when present, so the list length varies.
            if (importError != null) {
                item { Text(importError, color = TextSecondary) }
            }
            // The confirm row appears as soon as any validation result exists; the result itself
            // is not inspected here.
            if (validationResult != null) {
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        ActionButton(onClick = onConfirmImport) {
                            Text(stringResource(R.string.collections_import_confirm))
                        }
                        ActionButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
                    }
                }
            }
        }
    }
}

/** The file class's Compose stability word, which the graph's FlagsProvider reads (0: stable). */
@JvmField val stable: Int = 0
