package com.selvemex.tv.presentation.screens.season

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selvemex.tv.domain.model.EpisodeDetails

// Item content for the season episodes list.
internal class SeasonEpisodesItemContent(
    private val episodes: List<EpisodeDetails>,
    private val onEpisodeClick: (EpisodeDetails) -> Unit,
) {
    /**
     * Renders the episode at index as an EpisodeCard; a click passes that episode to
     * onEpisodeClick.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Index must lie within episodes or the lookup throws.
        val episode = episodes[index]
        // Remembered so the click lambda is reused while the callback and episode stay the same.
        val onEpisodeClickEtInvoke = remember(onEpisodeClick, episode) { { onEpisodeClick(episode); Unit } }
        EpisodeCard(
            episode,
            onEpisodeClickEtInvoke,
        )
    }
}
