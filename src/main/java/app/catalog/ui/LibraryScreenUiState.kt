/*
 * What the library screen shows: the saved titles and the ones the filters leave (in the chosen
 * order), whether the library is syncing, the type, sort, genre and year options with the current
 * choices, the open dropdown ("type", "sort", "genre", "year" or none) and the last request to
 * scroll back to the top (null: none yet).
 */
package app.catalog.ui

import com.alsario.tvv3.domain.model.SavedLibraryItem

data class LibraryScreenUiState(
    val items: List<SavedLibraryItem> = emptyList(),
    val visibleItems: List<SavedLibraryItem> = emptyList(),
    val isSyncing: Boolean = false,
    val types: List<LibraryTypeTab> = emptyList(),
    val sortOptions: List<LibrarySort> = LibrarySort.entries,
    val genres: List<FilterOption> = emptyList(),
    val years: List<FilterOption> = emptyList(),
    val selectedType: LibraryTypeTab? = null,
    val sort: LibrarySort = LibrarySort.DATE_ADDED,
    val selectedGenre: String? = null,
    val selectedYear: String? = null,
    val openDropdown: String? = null,
    val scrollToTopRequest: Long? = null,
)
