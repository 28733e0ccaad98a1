/*
 * Holds the selected category, home data loading state, category list and optional error text.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.Category
import com.selvemex.tv.domain.model.UiState

data class HomeUiState(
    val selectedCategory: String,
    val contentState: UiState<HomeData>,
    val categories: List<Category>,
    val error: String?
)
