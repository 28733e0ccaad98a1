/*
 * The unified search screen's state: the selected tab, the three result lists with their counts,
 * the search flags, the genre, year and language (category) filters, and the filter options the
 * backend offers.
 */
package app.layout

import com.alsario.tvv3.alsario.AlsaRioSearchFiltersDto
import com.alsario.tvv3.domain.model.MetaPreview

data class UnifiedSearchUiState(
    val tab: SearchTab = SearchTab.MOVIES,
    val movies: List<MetaPreview> = emptyList(),
    val series: List<MetaPreview> = emptyList(),
    val live: List<MetaPreview> = emptyList(),
    val movieCount: Int = 0,
    val seriesCount: Int = 0,
    val liveCount: Int = 0,
    val isSearching: Boolean = false,
    val hasSearched: Boolean = false,
    val failed: Boolean = false,
    val genre: String? = null,
    val year: Int? = null,
    val category: String? = null,
    val filters: AlsaRioSearchFiltersDto? = null
)
