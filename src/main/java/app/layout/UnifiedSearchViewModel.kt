/*
 * The unified search view model: one query searches movies, series and live channels at once
 * through the backend's unified search, with the genre, year and language (category) filters held
 * in uiState. At construction it loads the filter options the backend offers. A new search cancels
 * the one still running, so a late reply never overwrites a newer query's results.
 */
package app.layout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AlsaRioMapper
import app.account.XuiRepository
import com.alsario.tvv3.domain.model.ContentType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnifiedSearchViewModel(
    val repository: XuiRepository
) : ViewModel() {
    val uiState = MutableStateFlow(UnifiedSearchUiState())

    private var searchJob: Job? = null
    private var lastQuery: String? = null

    init {
        viewModelScope.launch {
            // Only a successful result sets the filters; on failure uiState is left as it was.
            repository.fetchVod().onSuccess { dtoFilters ->
                uiState.update { it.copy(filters = dtoFilters) }
            }
        }
    }

    /** Searches [query] after [delayMs] (none when zero), replacing any search still running. */
    fun search(query: String, delayMs: Long = 0L) {
        lastQuery = query
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (delayMs > 0L) delay(delayMs)
            uiState.update { it.copy(isSearching = true, failed = false) }
            val filters = uiState.value
            // 60 results a list; year, language (category) and genre come from the current state.
            val result = repository.fetchStreamUrl(filters.year, 60, query, filters.category, filters.genre)
            coroutineContext.ensureActive()
            result.onSuccess { dto ->
                val movies = dto.movies.map { AlsaRioMapper.toMetaPreview(it, ContentType.MOVIE).toMetaPreview() }
                val series = dto.series.map { AlsaRioMapper.toMetaPreview(it, ContentType.SERIES).toMetaPreview() }
                val live = dto.live.map { AlsaRioMapper.toMetaPreview(it, ContentType.TV).toMetaPreview() }
                val counts = dto.counts
                uiState.update { current ->
                    var tab = current.tab
                    val selected = when (tab) {
                        SearchTab.MOVIES -> movies
                        SearchTab.SERIES -> series
                        SearchTab.LIVE -> live
                    }
                    // An empty tab moves to the first tab with results: movies, then series, then live.
                    if (selected.isEmpty()) {
                        if (movies.isNotEmpty()) {
                            tab = SearchTab.MOVIES
                        } else if (series.isNotEmpty()) {
                            tab = SearchTab.SERIES
                        } else if (live.isNotEmpty()) {
                            tab = SearchTab.LIVE
                        }
                    }
                    // Server counts win when present; the list sizes are the fallback.
                    current.copy(
                        tab = tab,
                        movies = movies,
                        series = series,
                        live = live,
                        movieCount = counts?.movies ?: movies.size,
                        seriesCount = counts?.series ?: series.size,
                        liveCount = counts?.live ?: live.size,
                        isSearching = false,
                        hasSearched = true
                    )
                }
            }
            // A failure only sets the flags and keeps the lists of the previous result.
            result.onFailure {
                uiState.update { it.copy(isSearching = false, hasSearched = true, failed = true) }
            }
        }
    }

    fun selectTab(tab: SearchTab) {
        uiState.update { it.copy(tab = tab) }
    }

    /** Drops the genre, year and language filters and searches the last query again. */
    fun clearFilters() {
        uiState.update { it.copy(genre = null, year = null, category = null) }
        lastQuery?.let { search(it) }
    }
}
