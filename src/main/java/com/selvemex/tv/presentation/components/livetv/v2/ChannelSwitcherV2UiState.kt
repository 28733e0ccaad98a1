package com.selvemex.tv.presentation.components.livetv.v2

import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGData
import com.selvemex.tv.domain.model.EPGProgram

/**
 * UI State for Channel Switcher V2
 */
data class ChannelSwitcherV2UiState(
    val channels: List<ContentStream> = emptyList(),
    val availableCategories: List<String> = emptyList(),
    val selectedCategory: String? = null,
    val favorites: Set<String> = emptySet(),
    val epgData: Map<String, EPGData> = emptyMap(),
    val nowMap: Map<String, EPGProgram?> = emptyMap(),
    val nextMap: Map<String, EPGProgram?> = emptyMap(),
    val isLoading: Boolean = false,
    val error: String? = null
)
