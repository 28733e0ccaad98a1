package app.catalog.ui

import com.alsario.tvv3.domain.model.LibrarySourceMode

/**
 * The Library screen's UI state.
 *
 * Two tab concepts coexist:
 *
 *  - [listTabs] are the user's library lists. A list tab switches the whole
 *    screen into that list's scope.
 *
 *  - [availableTypeTabs] / [selectedTypeTab] narrow the visible grid by
 *    content type.
 *
 *  - [availableSortOptions] / [selectedSortOption] order the visible list.
 */
data class LibraryUiState(
    val sourceMode: LibrarySourceMode,
    val allItems: List<MetaPreview>,
    val visibleItems: List<MetaPreview>,
    val listTabs: List<LibraryListTab>,
    val availableTypeTabs: List<LibraryTypeTab>,
    val availableSortOptions: List<Filter>,
    val selectedTypeTab: LibraryTypeTab?,
    val selectedSortOption: Filter,
    val sortSelectionVersion: Long,
    val availableGenres: List<String>,
    val availableYears: List<String>,
    val selectedGenre: String?,
    val selectedYear: String?,
    /** True in Local mode while a full account is signed in. */
    val isAlsaRioAccount: Boolean,
    /** Width applied to every poster card in the screen. */
    val posterCardWidthDp: Int,
    /** Corner radius applied to every poster card in the screen. */
    val posterCardCornerRadiusDp: Int,
    val isLoading: Boolean,
    val isSyncing: Boolean,
    val errorMessage: String? = null,
    val transientMessage: String? = null,
)
