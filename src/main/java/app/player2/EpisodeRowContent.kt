/*
 * Returns the item lambda for a lazy episode row. Each index maps to a Video and gets current,
 * selected and completed flags from the player state. It then renders an EpisodeCard that reports
 * clicks with that video.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alsario.tvv3.domain.model.Video

fun EpisodeRowContent(
    videos: List<Video>,
    seriesState: PlayerUiState,
    currentSelectedIndex: Int,
    focusedEpisodeIndex: Int,
    wrapperModifier: Modifier,
    onVideoSelected: (Video) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val video = videos[i]
    val isCurrent = video.season == seriesState.currentSeason && video.episode == seriesState.currentEpisode
    val isSelected = if (currentSelectedIndex >= 0) {
        // An explicit selected index wins. Otherwise, when any episode is focused, the current
        // episode is selected. Failing both, index 0 is.
        i == currentSelectedIndex
    } else if (focusedEpisodeIndex >= 0) {
        isCurrent
    } else {
        i == 0
    }
    val seasonNumber = video.season
    val episodeNumber = video.episode
    val episodeKey = if (seasonNumber != null && episodeNumber != null) Pair(seasonNumber, episodeNumber) else null
    val isCompleted = if (episodeKey != null) {
        // Stored progress or the completedEpisodes set marks completion. Without both season and
        // episode the result is false.
        val progress = seriesState.progressByEpisode[episodeKey]
        (progress != null && progress.isCompleted()) || seriesState.completedEpisodes.contains(episodeKey)
    } else {
        false
    }
    EpisodeCard(
        video,
        isCurrent,
        isCompleted,
        seriesState.autoPlay,
        wrapperModifier,
        isSelected,
    ) { onVideoSelected(video) }
}
