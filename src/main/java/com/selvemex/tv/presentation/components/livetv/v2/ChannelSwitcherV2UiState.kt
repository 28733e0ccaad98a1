package com.selvemex.tv.presentation.components.livetv.v2

/**
 * UI State for Channel Switcher V2
 */
data class ChannelSwitcherV2UiState(
    val channels: List<Channel>,
    val categories: List<Category>,
    val selectedCategory: String?,
    val favorites: Set<String>,
    val epgData: Map<String, List<EpgProgram>>,
    val nowMap: Map<String, EpgProgram?>,
    val nextMap: Map<String, EpgProgram?>,
    val isLoading: Boolean,
    val error: String?
)
