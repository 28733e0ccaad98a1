/*
 * Holds the search screen's state and runs content searches through the use case, publishing every
 * change through one SearchUiState flow. Query edits are written to the state first. Two routes
 * then lead to performSearch: a derived flow of non-blank queries collected from init, and an
 * explicit search(). performSearch reads the query when it is called and launches its own
 * coroutine. Each write-back compares the state's current query with that captured one, so results
 * for a query the user has since changed are dropped.
 */
package com.selvemex.tv.presentation.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.PaginationInfo
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import com.selvemex.tv.domain.model.SearchResult
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.usecase.content.SearchContentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.errors.ErrorMessageMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * SearchViewModel - Manages search functionality
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchContentUseCase: SearchContentUseCase,
    private val errorHandler: ErrorMessageMapper
) : ViewModel() {
    
    /**
     * The initial state is an empty Success with zeroed pagination, the same shape that
     * updateQuery and clearQuery restore, so the UI starts out showing no results rather than
     * loading.
     */
    private val _uiState = MutableStateFlow(
        SearchUiState(
            query = "",
            searchState = UiState.Success(
                SearchResult(
                    results = emptyList(),
                    pagination = PaginationInfo(0, 0, 0, false, false),
                    suggestions = emptyList()
                )
            ),
            suggestions = emptyList(),
            error = null
        )
    )
    
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    // Query changes from the UI state that trigger a search
    private val searchQueryFlow = kotlinx.coroutines.flow.c_2.e(
        kotlinx.coroutines.flow.c_2.f(_uiState.map { it.query })
    ).filter { it.isNotBlank() }
    
    init {
        AppLogger.d(this, "SearchViewModel initialized")
        
        // Collection lasts as long as viewModelScope; each emission calls performSearch, which
        // reads the query again from the state instead of using the emitted value.
        viewModelScope.launch {
            searchQueryFlow.collect { performSearch() }
        }
    }

    /**
     * Update search query - simple and immediate
     */
    fun updateQuery(query: String) {
        // The query is written before the blank check so that any search already in flight sees
        // the change and discards its result.
        _uiState.update { it.copy(query = query) }
        AppLogger.d(this, "Search query updated: $query")
        
        // Only searchState is reset on a blank query; an earlier message in the error field stays
        // until clearError or a later search clears it.
        if (query.isBlank()) {
            _uiState.update {
                it.copy(
                    searchState = UiState.Success(
                        SearchResult(
                            results = emptyList(),
                            pagination = PaginationInfo(0, 0, 0, false, false),
                            suggestions = emptyList()
                        )
                    )
                )
            }
        }
    }

    /**
     * Submit search - executes the search unless the query is blank
     */
    fun search() {
        // A blank submit never starts a request or switches the state to Loading.
        val currentQuery = _uiState.value.query
        if (currentQuery.isNotBlank()) {
            performSearch()
        }
    }

    /**
     * Perform actual search operation
     */
    fun performSearch() {
        // The query is captured here, outside the coroutine, so every later comparison uses the
        // text as it was when the search was requested.
        val query = _uiState.value.query
        
        viewModelScope.launch {
            _uiState.update {
                // Example: a search for "ab" is launched and the user then types "abc"; when the
                // "ab" call returns, the state's query is "abc", so each update keeps the state
                // unchanged and only the "abc" search writes results.
                if (it.query != query) it else it.copy(
                    searchState = UiState.Loading,
                    error = null
                )
            }
            
            try {
                AppLogger.d(this, "Performing search: $query")
                
                // Only the first page is requested, up to 200 items, with no type filter; live TV
                // (category "2") is left out.
                val searchQuery = SearchQuery(
                    query = query,
                    page = 1,
                    limit = 200,
                    excludeCategories = listOf("2")
                )
                
                val result = searchContentUseCase(searchQuery)
                
                when (result) {
                    is Result.Success -> {
                        AppLogger.d(this, "Search completed: ${result.data.results.size} results")
                        _uiState.update {
                            if (it.query != query) it else it.copy(
                                searchState = UiState.Success(result.data),
                                error = null
                            )
                        }
                    }
                    
                    is Result.Error -> {
                        // A Result.Error and a thrown exception map to a user message the same
                        // way, and the message is stored both as the Error search state and in the
                        // error field.
                        val errorMessage = errorHandler.toUserMessage(result.exception)
                        AppLogger.e(this, "Search failed: $errorMessage", result.exception)
                        
                        _uiState.update {
                            if (it.query != query) it else it.copy(
                                searchState = UiState.Error(errorMessage),
                                error = errorMessage
                            )
                        }
                    }
                    
                    is Result.Loading -> {
                        // This shouldn't happen in direct calls
                        AppLogger.d(this, "Unexpected loading state in search")
                    }
                }
                
            } catch (e: Exception) {
                val errorMessage = errorHandler.toUserMessage(e)
                AppLogger.e(this, "Search exception: $errorMessage", e)
                
                _uiState.update {
                    if (it.query != query) it else it.copy(
                        searchState = UiState.Error(errorMessage),
                        error = errorMessage
                    )
                }
            }
        }
    }
    
    /**
     * Clear search suggestions - suggestions are disabled for simple search
     */
    private fun loadSuggestions() {
        _uiState.update { it.copy(suggestions = emptyList()) }
        AppLogger.d(this, "Search suggestions disabled for simple search")
    }
    
    /**
     * Clear error state
     */
    fun clearError() {
        // Only the error field is cleared; a searchState already in Error is left as it is.
        _uiState.update { it.copy(error = null) }
    }
    
    /**
     * Clear search query
     */
    fun clearQuery() {
        // Query and results are reset in one update, so observers never see an empty query paired
        // with old results; suggestions and error keep their values.
        _uiState.update {
            it.copy(
                query = "",
                searchState = UiState.Success(
                    SearchResult(
                        results = emptyList(),
                        pagination = PaginationInfo(0, 0, 0, false, false),
                        suggestions = emptyList()
                    )
                )
            )
        }
        AppLogger.d(this, "Search query cleared")
    }

}
