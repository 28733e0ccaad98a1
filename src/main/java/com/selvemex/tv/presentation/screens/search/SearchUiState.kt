package com.selvemex.tv.presentation.screens.search

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.SearchResult
import com.selvemex.tv.domain.model.UiState

/**
 * Search UI State
 */
data class SearchUiState(
    val query: String,
    val searchState: UiState<SearchResult>,
    val suggestions: List<ContentItem>,
    val error: String?
)
