/*
 * Renders a TV library screen: a lazy poster grid whose first full-width row holds dropdown
 * filters for type, sort, genre and year, all driven by LibraryViewModel state. LibraryScreen
 * collects the UI state, watch progress and watched keys, builds a "type:id" key and a
 * FocusRequester for each visible item, and uses effects to restore focus after a sync or to jump
 * to the top on request. LibraryFilters turns the state's option lists into labelled FilterChipRow
 * dropdowns and sends each choice back through view-model callbacks. Which dropdown is open lives
 * outside, as one openDropdown name compared with "type", "sort", "genre" or "year". While
 * syncing, a loading view replaces the grid.
 */
package app.catalog.ui

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.catalog3.LoadingIndicator
import app.catalog3.PosterCardStyleDefaults
import com.selvemex.tv.R
import java.util.Locale
import strings.formatTypeName
import strings.localizedGenreName
import theme.MutedTextColor
import theme.OutlineColor
import theme.accentColor
import theme.focusedSurfaceColor
import theme.surfaceColor

/**
 * A clickable surface anchors a DropdownMenu. Clicking only reports the toggled value through
 * onExpandedChange, so the caller owns the open state and must pass it back as expanded. Picking
 * an item only calls onSelect; closing the menu after a pick is up to the caller.
 */
@Composable
fun FilterChipRow(
    modifier: Modifier,
    label: String,
    selectedLabel: String,
    selectedKey: String?,
    expanded: Boolean,
    options: List<DropdownOption>,
    onExpandedChange: (Boolean) -> Unit,
    onSelect: (String) -> Unit,
) {
    // Drives the accent tint of the selected label while the chip has focus.
    var isFocused by remember { mutableStateOf(false) }
    // Measured pixel size of the anchor, used to match the menu width; it stays zero until the
    // first layout.
    var anchorSize by remember { mutableStateOf(IntSize.Zero) }
    // Reset whenever the menu opens or closes.
    val highlightedKey = remember(expanded) { mutableStateOf<String?>(null) }
    // One shape is shared by the surface, both borders and the menu so their corners line up.
    val shape = RoundedCornerShape(14.dp)
    Box(modifier) {
        Surface(
            onClick = { onExpandedChange(!expanded) },
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { anchorSize = it }
                .onFocusChanged { isFocused = it.isFocused },
            shape = ClickableSurfaceDefaults.shape(shape = shape),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = surfaceColor(),
                focusedContainerColor = focusedSurfaceColor(),
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
            border = ClickableSurfaceDefaults.border(
                border = Border(BorderStroke(1.dp, OutlineColor), shape = shape),
                focusedBorder = Border(BorderStroke(2.dp, accentColor()), shape = shape),
            ),
        ) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(text = label, style = MaterialTheme.typography.labelSmall)
                Text(
                    text = selectedLabel,
                    color = if (isFocused) accentColor() else Color.Unspecified,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The anchor width is converted from pixels to dp with the current density. Dismissing
        // clears the highlight and asks the caller to close.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                highlightedKey.value = null
                onExpandedChange(false)
            },
            // The menu is as wide as the anchor and never taller than 320dp.
            modifier = Modifier
                .width(with(LocalDensity.current) { anchorSize.width.toDp() })
                .heightIn(max = 320.dp),
            shape = shape,
            containerColor = surfaceColor(),
            tonalElevation = 0.dp,
            shadowElevation = 8.dp,
            border = BorderStroke(1.dp, OutlineColor),
        ) {
            // An option is tinted with the accent when its key equals selectedKey; a null
            // selectedKey matches no option.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option.label,
                            color = if (option.value == selectedKey) accentColor() else Color.Unspecified,
                        )
                    },
                    onClick = { onSelect(option.value) },
                    modifier = Modifier.onFocusChanged {
                        if (it.isFocused) highlightedKey.value = option.value
                    },
                )
            }
        }
    }
}

@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel = hiltViewModel(),
    expanded: Boolean,
    onNavigateToDetail: (String, String, String) -> Unit,
) {
    // uiState is read by delegation, so any change recomposes the screen. Watch progress and
    // watched keys are kept as State and read through .value inside each card.
    val uiState by viewModel.uiState.collectAsState()
    val watchProgress = viewModel.watchProgress.collectAsState()
    val watchedKeys = viewModel.watchedKeys.collectAsState()
    val lastFocusedKey = remember { mutableStateOf<String?>(null) }
    val filterFocusRequester = remember { FocusRequester() }
    val gridState = rememberLazyGridState()
    // Starts true so the first composition that is not syncing restores focus once; it is armed
    // again each time a sync begins.
    val shouldRestoreFocus = remember { mutableStateOf(true) }
    // Held with rememberSaveable, so the last focused card key survives recreation of the screen's
    // saved state.
    val savedFocusKey = rememberSaveable { mutableStateOf<String?>(null) }
    // Each key joins type and id with a colon, for example type "movie" and id "tt1" give
    // "movie:tt1". This is the same format the grid uses for item keys, so lookups match.
    val keys = remember(uiState.visibleItems) {
        uiState.visibleItems.map { entry -> entry.type + ":" + entry.id }
    }
    // Maps each key to its position in visibleItems. With duplicate keys, associate keeps the last
    // index.
    val indexByKey = remember(keys) {
        keys.withIndex().associate { (index, key) -> key to index }
    }
    // A new set of requesters is built whenever the key list changes, so each one belongs to an
    // item of the current list.
    val focusRequesters = remember(keys) { keys.associateWith { FocusRequester() } }
    // Null when the list is empty, which makes the scroll-to-top effect stop after scrolling.
    val firstKey = keys.firstOrNull()
    val posterStyle = PosterCardStyleDefaults.defaultStyle

    // Arms the focus restore each time a sync starts.
    LaunchedEffect(uiState.isSyncing) {
        if (uiState.isSyncing) shouldRestoreFocus.value = true
    }
    // Runs when syncing ends or the item count changes, but returns early while syncing or once a
    // restore has been done. For example, a saved key at index 5 scrolls the grid to item 6. If
    // the saved key is gone, for instance filtered out, focus goes to the type filter instead.
    // runCatching absorbs the exception requestFocus throws when the requester is not yet
    // attached.
    LaunchedEffect(uiState.isSyncing, uiState.items.size) {
        if (uiState.isSyncing || !shouldRestoreFocus.value) return@LaunchedEffect
        val key = savedFocusKey.value
        val index = key?.let { indexByKey[it] }
        if (key != null && index != null) {
            // Index 0 is the filter header.
            gridState.scrollToItem(index + 1)
            runCatching { focusRequesters[key]?.requestFocus() }
        } else {
            runCatching { filterFocusRequester.requestFocus() }
        }
        // Cleared so that later item-count changes do not pull focus away from where the user is.
        shouldRestoreFocus.value = false
    }
    // Runs for each new request value, and null means no request. It scrolls to the filter header
    // and then focuses the first poster, if there is one.
    LaunchedEffect(uiState.scrollToTopRequest) {
        if (uiState.scrollToTopRequest == null) return@LaunchedEffect
        gridState.scrollToItem(0)
        val key = firstKey ?: return@LaunchedEffect
        runCatching { focusRequesters[key]?.requestFocus() }
    }

    // While syncing, the early return replaces the grid with a centred loading view. A full-size
    // focusable box takes focus so that focus has somewhere to land.
    if (uiState.isSyncing) {
        // Remembered only inside this branch, so a fresh requester is made for each syncing phase.
        val syncFocusRequester = remember { FocusRequester() }
        LaunchedEffect(uiState.isSyncing) {
            runCatching { syncFocusRequester.requestFocus() }
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Focus target while syncing.
            Box(Modifier.fillMaxSize().focusRequester(syncFocusRequester).focusable())
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingIndicator()
                Text(
                    text = stringResource(R.string.library_syncing),
                    color = MutedTextColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Returning here means the grid and its key handling are not composed during a sync.
        return
    }

    val lastKeyDownAt = remember { longArrayOf(0L) }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(posterStyle.width.dp),
        modifier = Modifier
            .fillMaxSize()
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) lastKeyDownAt[0] = SystemClock.uptimeMillis()
                // Returning false lets every key event go on to normal focus handling and to the
                // children.
                false
            },
        state = gridState,
        contentPadding = PaddingValues(start = 48.dp, top = 24.dp, end = 48.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Spans every column, so the filters take grid index 0 and the posters start at index 1.
        item(span = { GridItemSpan(maxLineSpan) }) {
            LibraryFilters(
                types = uiState.types,
                sortOptions = uiState.sortOptions,
                genres = uiState.genres,
                years = uiState.years,
                selectedType = uiState.selectedType,
                sort = uiState.sort,
                selectedGenre = uiState.selectedGenre,
                selectedYear = uiState.selectedYear,
                focusRequester = filterFocusRequester,
                openDropdown = uiState.openDropdown,
                onToggleDropdown = viewModel::toggleDropdown,
                onSelectType = viewModel::selectType,
                onSelectSort = viewModel::selectSort,
                onSelectGenre = viewModel::selectGenre,
                onSelectYear = viewModel::selectYear,
            )
        }
        items(uiState.visibleItems, key = { entry -> entry.type + ":" + entry.id }) { entry ->
            val key = entry.type + ":" + entry.id
            // Falls back to a new, unshared requester when the key has none. The card still
            // composes, but focus restore cannot reach it.
            val requester = focusRequesters[key] ?: FocusRequester()
            LibraryPosterCard(
                entry = entry,
                expanded = expanded,
                style = posterStyle,
                progress = watchProgress.value,
                watchedKeys = watchedKeys.value,
                onClick = { onNavigateToDetail(entry.type, entry.id, entry.name) },
                modifier = Modifier
                    .focusRequester(requester)
                    .onFocusChanged {
                        // Records the focused card's key so that focus can return to it after the
                        // next sync.
                        if (it.isFocused) {
                            lastFocusedKey.value = key
                            savedFocusKey.value = key
                        }
                    },
            )
        }
    }
}

/**
 * The first row holds the type chip, which carries the screen's filter focus requester, and the
 * sort chip, which is left out when there are no sort options. The second row holds genre and year
 * chips, each shown only when it has options, and the whole row is dropped when both lists are
 * empty.
 */
@Composable
fun LibraryFilters(
    types: List<LibraryTypeTab>,
    sortOptions: List<LibrarySort>,
    genres: List<FilterOption>,
    years: List<FilterOption>,
    selectedType: LibraryTypeTab?,
    sort: LibrarySort,
    selectedGenre: String?,
    selectedYear: String?,
    focusRequester: FocusRequester,
    openDropdown: String?,
    onToggleDropdown: (String, Boolean) -> Unit,
    onSelectType: (LibraryTypeTab) -> Unit,
    onSelectSort: (LibrarySort) -> Unit,
    onSelectGenre: (String?) -> Unit,
    onSelectYear: (String?) -> Unit,
) {
    // A null selection and the "__all__" key both show the "all" string; any other key goes
    // through localizedTypeName.
    val typeLabel = selectedType?.let {
        if (it.key == "__all__") stringResource(R.string.library_type_all) else localizedTypeName(it.key)
    } ?: stringResource(R.string.library_type_all)
    val sortLabel = stringResource(sort.labelRes)
    val allLabel = stringResource(R.string.library_type_all)
    // Genre names are localized and year values are shown as given; each falls back to the "all"
    // label when nothing is selected.
    val genreLabel = selectedGenre?.let { localizedGenreName(it) }
    val yearLabel = selectedYear ?: allLabel
    val genreDisplay = genreLabel ?: allLabel

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            FilterChipRow(
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                label = stringResource(R.string.library_filter_type),
                selectedLabel = typeLabel,
                selectedKey = selectedType?.key,
                expanded = openDropdown == "type",
                options = types.map { option ->
                    var label = option.label
                    // The count is taken from the last parentheses of the original label. For
                    // example, "Movie (42)" with key "movie" gives "42", so the label becomes the
                    // localized movie name followed by " (42)". A label without "(" yields the
                    // whole label as the count. The "__all__" option keeps its label unchanged.
                    if (option.key != "__all__") {
                        // Keep the item count shown in parentheses after the localized name.
                        val count = option.label.substringAfterLast("(").substringBefore(")")
                        label = localizedTypeName(option.key)
                        if (count.isNotBlank()) label = "$label ($count)"
                    }
                    // Finds the option by key; an unknown key is ignored.
                    DropdownOption(label, option.key)
                },
                onExpandedChange = { open -> onToggleDropdown("type", open) },
                onSelect = { key -> types.firstOrNull { it.key == key }?.let(onSelectType) },
            )
            // The sort chip appears only when there are sort options.
            if (sortOptions.isNotEmpty()) {
                FilterChipRow(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.library_filter_sort),
                    selectedLabel = sortLabel,
                    selectedKey = sort.key,
                    expanded = openDropdown == "sort",
                    options = sortOptions.map { option ->
                        DropdownOption(stringResource(option.labelRes), option.key)
                    },
                    onExpandedChange = { open -> onToggleDropdown("sort", open) },
                    onSelect = { key -> sortOptions.firstOrNull { it.key == key }?.let(onSelectSort) },
                )
            }
        }
        if (genres.isNotEmpty() || years.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                if (genres.isNotEmpty()) {
                    // An "__all__" entry is placed before the genres and turned back into null
                    // when picked. It also serves as selectedKey when no genre is chosen, so the
                    // "all" entry is highlighted. Genre labels are localized and followed by their
                    // count in parentheses.
                    FilterChipRow(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.library_filter_genre),
                        selectedLabel = genreDisplay,
                        selectedKey = selectedGenre ?: "__all__",
                        expanded = openDropdown == "genre",
                        options = listOf(DropdownOption(allLabel, "__all__")) + genres.map { option ->
                            DropdownOption(localizedGenreName(option.label) + " (" + option.count + ")", option.key)
                        },
                        onExpandedChange = { open -> onToggleDropdown("genre", open) },
                        onSelect = { key -> onSelectGenre(key.takeIf { it != "__all__" }) },
                    )
                }
                if (years.isNotEmpty()) {
                    // Works the same way as the genre chip, but year labels are shown as given,
                    // followed by their count.
                    FilterChipRow(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.library_filter_year),
                        selectedLabel = yearLabel,
                        selectedKey = selectedYear ?: "__all__",
                        expanded = openDropdown == "year",
                        options = listOf(DropdownOption(allLabel, "__all__")) + years.map { option ->
                            DropdownOption(option.label + " (" + option.count + ")", option.key)
                        },
                        onExpandedChange = { open -> onToggleDropdown("year", open) },
                        onSelect = { key -> onSelectYear(key.takeIf { it != "__all__" }) },
                    )
                }
            }
        }
    }
}

/**
 * Matching is case-insensitive under Locale.ROOT, so "Movie" and "MOVIE" both map to the movie
 * string. Any other value is passed unchanged to formatTypeName.
 */
@Composable
fun localizedTypeName(value: String): String =
    when (value.lowercase(Locale.ROOT)) {
        "__all__" -> stringResource(R.string.library_type_all)
        "movie" -> stringResource(R.string.type_movie)
        "series" -> stringResource(R.string.type_series)
        else -> formatTypeName(value)
    }
