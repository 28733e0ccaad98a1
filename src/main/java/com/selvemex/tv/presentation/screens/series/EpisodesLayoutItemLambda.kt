/*
 * Builds the composable that renders one episode in a lazy list. Given an index, it looks up the
 * episode, attaches focus and key handling to the first row only, and draws the row with
 * episodeRow. The season number falls back to 0 when no season is given. A resume progress value
 * is shown only on the episode whose id matches; every other row gets 0.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Season

internal fun EpisodesLayoutItemLambda(
    items: List<Episode>,
    focusRequester: FocusRequester,
    onFirstItemKey: () -> Unit,
    season: Season?,
    progress: SeriesResumeInfo?,
    onEpisodeClick: (Episode) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val episode = items[index]
    var modifier = Modifier as Modifier

    // The first episode takes focus and handles key events before they reach it.
    if (index == 0) {
        // Keying remember on onFirstItemKey means a new handler is built only when that callback
        // changes.
        modifier =
            modifier
                .focusRequester(focusRequester)
                .onPreviewKeyEvent(remember(onFirstItemKey) { FirstEpisodeKeyHandler(onFirstItemKey) })
    }

    episodeRow(
        episode = episode,
        seasonNumber = season?.seasonNumber ?: 0,
        progress =
            if (progress != null && progress.episodeId == episode.id.toString()) {
                // The ids are compared as strings, so episode.id is converted with toString before
                // the match.
                progress.progress
            } else {
                0f
            },
        onClick = { onEpisodeClick(episode) },
        modifier = modifier,
    )
}
