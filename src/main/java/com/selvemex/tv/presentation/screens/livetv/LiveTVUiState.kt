/*
 * Live TV screen state: channel load result, error text, and optional last-played and selected
 * channel ids.
 */
package com.selvemex.tv.presentation.screens.livetv

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.Result

data class LiveTVUiState(
    val channelsState: Result<List<ContentItem>>,
    val error: String?,
    val lastPlayedChannelId: String? = null,
    val selectedChannelId: String? = null
)
