package com.selvemex.tv.presentation.screens.series

import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.Episode

/** The series-detail destination, under the names the navigation uses; hands on to SeriesDetailScreen. */
@Composable
fun seriesDetailScreen(
    seriesId: String,
    resumeEpisodeId: String,
    resumeProgress: Float,
    resumeSeason: Int?,
    resumeEpisode: Int?,
    resumeEpisodeTitle: String,
    onBack: () -> Unit,
    playEpisode: (Episode) -> Unit,
    playEpisodeFromBeginning: (Episode) -> Unit,
) {
    SeriesDetailScreen(
        seriesId = seriesId,
        resumeEpisodeId = resumeEpisodeId,
        resumeProgress = resumeProgress,
        resumeSeasonNumber = resumeSeason,
        resumeEpisodeNumber = resumeEpisode,
        resumeEpisodeTitle = resumeEpisodeTitle,
        onNavigateBack = onBack,
        onPlayEpisode = playEpisode,
        onRestartEpisode = playEpisodeFromBeginning,
    )
}
