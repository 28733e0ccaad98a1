/*
 * Holds everything a category screen shows in one immutable snapshot: the content page's load
 * state, sort and filter choices, grid size, paging and search flags, and the chosen backdrop.
 */
package com.selvemex.tv.presentation.screens.category

import com.selvemex.tv.domain.model.UiState

data class CategoryUiState(
    val categoryId: String,
    val categoryName: String,
    val categorySlug: String?,
    val contentState: UiState<com.selvemex.tv.domain.model.ContentPage>,
    val selectedSort: String,
    val selectedFilter: String?,
    val sortAscending: Boolean,
    val isLargeGrid: Boolean,
    val isLoadingMore: Boolean,
    val isSearchMode: Boolean,
    val searchQuery: String,
    val selectedBackdrop: String?,
    val error: String?
)
