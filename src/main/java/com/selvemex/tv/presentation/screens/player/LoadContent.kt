/*
 * Loads a series for the player through the view model's details use case and turns it into a
 * ContentDetails of type SERIES. It writes the result into the view model's shared state, both
 * currentContent and the content state of _uiState. It then starts one episode through
 * playEpisode. The content state moves from PlayerWindowHelper to SuccessState, or to ErrorState
 * on failure.
 */
package com.selvemex.tv.presentation.screens.player

import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.SeriesDetails
import timber.log.Timber

internal suspend fun loadContent(viewModel: EpisodicPlayerViewModel, contentId: String, episodeId: String?, autoPlay: Boolean) {
    try {
        Timber.d("EpisodicPlayerViewModel: Loading content $contentId, episode $episodeId")

        // The state is set before the fetch, so the UI changes while the use case is still
        // running. Each copy keeps every other field of the UI state as it is.
        viewModel._uiState.value = viewModel._uiState.value.copy(contentState = ContentState.PlayerWindowHelper)

        // Episodes are flattened across seasons in season order, so the default episode is the
        // first one of the first season that has any. The updatedAt field is filled from
        // createdAt.
        viewModel.getSeriesDetailsUseCase(contentId).fold(
            onSuccess = { seriesDetail: SeriesDetails ->
                val content = ContentDetails(
                    id = seriesDetail.content.id.toString(),
                    title = seriesDetail.content.title,
                    description = seriesDetail.content.description,
                    imageUrl = seriesDetail.content.imageUrl,
                    posterUrl = seriesDetail.content.imageUrl,
                    backdropUrl = seriesDetail.backdropUrl,
                    null,
                    year = seriesDetail.content.year,
                    null,
                    genres = emptyList(),
                    type = ContentType.SERIES,
                    null,
                    null,
                    null,
                    null,
                    null,
                    episodes = seriesDetail.seasons.flatMap { it.episodes },
                    seasons = seriesDetail.seasons,
                    null,
                    createdAt = seriesDetail.createdAt,
                    updatedAt = seriesDetail.createdAt
                )

                viewModel.currentContent = content
                viewModel._uiState.value = viewModel._uiState.value.copy(contentState = ContentState.SuccessState(content))

                // Plays the requested episode, or the first one when none is given
                val episodeToPlay: Episode? = if (episodeId != null) {
                    // Ids are compared as strings. If no episode matches, nothing plays, even
                    // though the state is already SuccessState.
                    content.episodes?.find { it.id.toString() == episodeId }
                } else {
                    // A series with no episodes gives null here, so playEpisode is not called.
                    content.episodes?.firstOrNull()
                }

                episodeToPlay?.let { viewModel.playEpisode(it, autoPlay = autoPlay) }

                Timber.d("EpisodicPlayerViewModel: Successfully loaded ${content.title}")
            },
            onFailure = { e: Throwable ->
                Timber.d("EpisodicPlayerViewModel: Failed to load content: ${e.message}")
                viewModel._uiState.value = viewModel._uiState.value.copy(contentState = ContentState.ErrorState("Error al cargar el contenido: ${e.message}"))
            }
        )

    } catch (e: Exception) {
        // This catches exceptions thrown outside the Result, such as those from the use case call
        // itself or from playEpisode inside onSuccess. Both are reported as ErrorState with the
        // exception message.
        Timber.d("EpisodicPlayerViewModel: Exception loading content: ${e.message}")
        viewModel._uiState.value = viewModel._uiState.value.copy(contentState = ContentState.ErrorState("Error inesperado: ${e.message}"))
    }
}
