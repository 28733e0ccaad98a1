package com.selvemex.tv.presentation.components.livetv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.screens.livetv.ChannelSwitcher
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel

/**
 * The classic channel sidebar (channel_switcher_v2 off). It shows the same panel as
 * [ChannelSwitcher], laid out with the caller's modifier; the programs come from the caller,
 * which loads them through [epgViewModel].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChannelSidebar(
    isVisible: Boolean,
    channels: List<ContentStream>,
    currentChannelId: String?,
    onChannelSelected: (ContentStream) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    epgViewModel: EPGViewModel,
    currentPrograms: Map<String, EPGProgram?>,
    nextPrograms: Map<String, EPGProgram?>,
    categories: List<String>,
    selectedCategory: String?,
    onCategorySelected: (String?) -> Unit,
) {
    ChannelSwitcher(
        isVisible, channels, currentChannelId, onChannelSelected, onDismiss,
        currentPrograms, nextPrograms, categories, selectedCategory, onCategorySelected, modifier,
    )
}
