package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.Composable

/**
 * The general player destination. The navigation hands over the stream link it was opened with;
 * PlayerScreen passes its third argument on to the view model's loadContent, which picks that
 * stream link (or the default one when null), so it goes in that slot.
 */
@Composable
fun playerScreen(
    contentId: String,
    type: String,
    streamLinkId: Long?,
    startFromBeginning: Boolean,
    onNavigateBack: () -> Unit,
    onNavigateToCategory: () -> Unit,
) {
    PlayerScreen(contentId, type, streamLinkId, startFromBeginning, onNavigateBack, onNavigateToCategory)
}
