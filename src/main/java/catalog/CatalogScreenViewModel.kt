/*
 * View model of the library screen (SwitchingProvider2 case 14; LibraryScreen names it
 * app.catalog.ui.LibraryViewModel). It holds the dependencies the graph hands it and the screen's
 * state: the saved library (LibraryRepository) narrowed by type, genre and year and put in the
 * chosen order (kept as the library store's last selection), the repository's loading flag as the
 * syncing flag, the watch progress by "type:id", and the keys of watched titles (finished progress
 * and the watched series).
 */
package catalog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateHolder
import app.catalog.ui.FilterOption
import app.catalog.ui.LibraryScreenUiState
import app.catalog.ui.LibrarySort
import app.catalog.ui.LibraryTypeTab
import app.library2.LibraryRepository
import app.library2.WatchProgressRepository
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryPrefsStore
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.domain.model.WatchProgress
import com.selvemex.tv.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CatalogScreenViewModel(
    val libraryRepository: LibraryRepository,
    val layoutPreferenceStore: LayoutPreferenceStore,
    val libraryItemStore: LibraryItemStore,
    val authStateHolder: AuthStateHolder,
    val watchProgressRepository: WatchProgressRepository,
    val libraryPrefsStore: LibraryPrefsStore,
    val context: Context,
) : ViewModel() {
    private val _uiState = MutableStateFlow(LibraryScreenUiState())
    val uiState: StateFlow<LibraryScreenUiState> = _uiState.asStateFlow()

    /** The current source's watch progress by "type:id"; the latest entry of a series wins. */
    val watchProgress: StateFlow<Map<String, WatchProgress>> = watchProgressRepository.continueWatchingPager()
        .map { progress -> progress.sortedBy { it.lastWatched }.associateBy { it.contentType + ":" + it.contentId } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** "type:id" of the titles watched to the end, and of the series marked watched. */
    val watchedKeys: StateFlow<Set<String>> = combine(watchProgress, libraryPrefsStore.entries) { progress, series ->
        progress.filterValues { it.isCompleted() }.keys + series.map { "series:$it" }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    // Each filter or order change asks the grid once more to go back to the top.
    private var scrollRequests = 0L

    init {
        viewModelScope.launch {
            combine(
                libraryRepository.libraryFlow,
                libraryRepository.isLoading,
                libraryItemStore.lastSelection,
            ) { items, syncing, sortKey -> Triple(items, syncing, sortKey) }
                .collect { (items, syncing, sortKey) ->
                    _uiState.update {
                        arrange(it.copy(items = items, isSyncing = syncing, sort = LibrarySort.fromKey(sortKey)))
                    }
                }
        }
        if (!libraryPrefsStore.isStarted) {
            viewModelScope.launch { runCatching { libraryPrefsStore.reload() } }
        }
    }

    /** Opens the dropdown [name], or closes it; closing another one than the open one changes nothing. */
    fun toggleDropdown(name: String, open: Boolean) {
        _uiState.update {
            it.copy(openDropdown = if (open) name else if (it.openDropdown == name) null else it.openDropdown)
        }
    }

    fun selectType(type: LibraryTypeTab) {
        _uiState.update { arrange(it.copy(selectedType = type, openDropdown = null, scrollToTopRequest = ++scrollRequests)) }
    }

    fun selectSort(sort: LibrarySort) {
        _uiState.update { arrange(it.copy(sort = sort, openDropdown = null, scrollToTopRequest = ++scrollRequests)) }
        viewModelScope.launch { libraryItemStore.setLastSelection(sort.key) }
    }

    fun selectGenre(genre: String?) {
        _uiState.update { arrange(it.copy(selectedGenre = genre, openDropdown = null, scrollToTopRequest = ++scrollRequests)) }
    }

    fun selectYear(year: String?) {
        _uiState.update { arrange(it.copy(selectedYear = year, openDropdown = null, scrollToTopRequest = ++scrollRequests)) }
    }

    /**
     * Rebuilds the options from the saved items and narrows them: a type tab per stored type (with
     * its count in parentheses, after "All"), then the genres and years of the titles of the chosen
     * type. A choice whose option is gone falls back to all.
     */
    private fun arrange(state: LibraryScreenUiState): LibraryScreenUiState {
        val allTab = LibraryTypeTab(LibraryTypeTab.ALL.key, context.getString(R.string.library_type_all))
        val types = listOf(allTab) + state.items.groupBy { it.type.lowercase(Locale.ROOT) }
            .map { (type, entries) -> LibraryTypeTab(type, "$type (${entries.size})") }
        val selectedType = state.selectedType?.let { selected -> types.firstOrNull { it.key == selected.key } }
        val ofType = if (selectedType == null || selectedType.key == allTab.key) {
            state.items
        } else {
            state.items.filter { it.type.lowercase(Locale.ROOT) == selectedType.key }
        }
        val genres = ofType.flatMap { it.genres.distinct() }.groupingBy { it }.eachCount()
            .map { (genre, count) -> FilterOption(genre, genre, count) }
            .sortedBy { it.label.lowercase(Locale.ROOT) }
        val years = ofType.mapNotNull { yearOf(it) }.groupingBy { it }.eachCount()
            .map { (year, count) -> FilterOption(year, year, count) }
            .sortedByDescending { it.key }
        val selectedGenre = state.selectedGenre?.takeIf { genre -> genres.any { it.key == genre } }
        val selectedYear = state.selectedYear?.takeIf { year -> years.any { it.key == year } }
        val filtered = ofType
            .filter { selectedGenre == null || selectedGenre in it.genres }
            .filter { selectedYear == null || yearOf(it) == selectedYear }
        val visible = when (state.sort) {
            LibrarySort.DATE_ADDED -> filtered.sortedByDescending { it.addedAt }
            LibrarySort.TITLE -> filtered.sortedBy { it.name.lowercase(Locale.ROOT) }
            LibrarySort.YEAR -> filtered.sortedWith(compareByDescending<SavedLibraryItem, String?>(nullsFirst()) { yearOf(it) })
            LibrarySort.RATING -> filtered.sortedWith(compareByDescending<SavedLibraryItem, Float?>(nullsFirst()) { it.imdbRating })
        }
        return state.copy(
            visibleItems = visible,
            types = types,
            genres = genres,
            years = years,
            selectedType = selectedType,
            selectedGenre = selectedGenre,
            selectedYear = selectedYear,
        )
    }

    private fun yearOf(item: SavedLibraryItem): String? =
        item.releaseInfo?.let { Regex("\\d{4}").find(it)?.value }
}
