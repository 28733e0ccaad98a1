/*
 * Moves focus to the episode list after a 120 ms wait. Nothing happens unless the mode is Episodes
 * and at least one episode exists.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.Episode
import kotlinx.coroutines.delay

internal suspend fun focusEpisodesAfterDelay(
    episodes: List<Episode>,
    modeState: MutableState<SeriesDetailMode>,
    requester: FocusRequester,
) {
    if (modeState.value != SeriesDetailMode.Episodes || episodes.isEmpty()) {
        return
    }

    delay(120)

    // Any exception thrown by requestFocus is caught and dropped.
    runCatching {
        requester.requestFocus()
    }
}
