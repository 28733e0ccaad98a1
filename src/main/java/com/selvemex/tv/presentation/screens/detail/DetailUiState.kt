/*
 * Snapshot the detail screen renders: content load state, stream versions, picker visibility and
 * error.
 */
package com.selvemex.tv.presentation.screens.detail

import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.UiState

data class DetailUiState(
    val contentState: UiState<ContentDetails>,
    val availableStreams: List<StreamLinkInfo>,
    val showStreamPicker: Boolean,
    val error: String?
)
