/*
 * Bundles the detail screen's state: content loading state, favorite flag, optional watch progress
 * and optional error message.
 */
package com.selvemex.tv.presentation.screens.detail

import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.model.WatchProgress

data class ContentDetailUiState(
    val contentState      : UiState<com.selvemex.tv.domain.model.ContentDetails>,
    val isFavorite        : Boolean,
    val watchProgress     : WatchProgress?,
    val errorMessage      : String?
)
