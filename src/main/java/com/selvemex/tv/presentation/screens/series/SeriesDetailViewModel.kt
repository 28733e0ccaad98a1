/*
 * Drives the series detail screen through a single UI state flow that holds the series load
 * result, the season currently selected, and an optional item to resume watching. A load first
 * fetches the series details and keeps only the episodes that have a non-blank stream URL. It then
 * picks a default season and afterwards looks up resume progress. Resume progress comes from
 * per-user watch progress when that has a usable episode, otherwise from the continue-watching
 * history. A found item can move the selected season to the season of the resumed episode.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvemex.tv.core.utils.AppLogger
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.SeriesDetails
import com.selvemex.tv.domain.model.WatchHistoryItem
import com.selvemex.tv.domain.model.WatchProgress
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase
import com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase
import com.selvemex.tv.domain.usecase.user.GetWatchProgressUseCase

import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase

import app.i18n.ErrorResult
import uistate.Loaded
import uistate.Loading

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for series details screen.
 */
@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    private val getSeriesDetailsByContentIdUseCase: GetSeriesDetailsByContentIdUseCase,
    private val getEpisodeStreamUseCase: GetEpisodeStreamUseCase,
    private val getContentDetailsUseCase: GetContentDetailsUseCase,
    private val getContinueWatchingUseCase: GetContinueWatchingUseCase,
    private val getWatchProgressUseCase: GetWatchProgressUseCase
) : ViewModel() {

    /**
     * Starts in Loading with the other two fields null, so the screen shows a loader until the
     * first load finishes.
     */
    private val _uiState = MutableStateFlow(SeriesDetailUiState(Loading, null, null))
    val uiState: StateFlow<SeriesDetailUiState> = _uiState.asStateFlow()

    /**
     * A null item clears resumeItem but keeps the current season. A season number that matches
     * none of the loaded seasons, or details that are not Loaded, also leave selectedSeason
     * unchanged.
     */
    private fun applyResumeItem(item: WatchHistoryItem?) {
        _uiState.update { state ->
            val resumeSeason = item?.seasonNumber
                ?.let { seasonNumber ->
                    (state.seriesState as? Loaded)?.details?.seasons?.firstOrNull { season ->
                        season.seasonNumber == seasonNumber
                    }
                }
                ?: state.selectedSeason

            state.copy(
                resumeItem = item,
                selectedSeason = resumeSeason
            )
        }
    }

    /**
     * Failures end in an ErrorResult state, whether they come back as a failed result or as a
     * thrown exception, so callers never see this method throw an Exception.
     */
    private suspend fun loadSeriesDetails(contentId: String) {
        try {
            val result = getSeriesDetailsByContentIdUseCase(contentId)

            result.onFailure { error ->
                AppLogger.log(this, "Failed to load series details: ${error.message}")
                _uiState.update { it.copy(seriesState = ErrorResult(error.message ?: "Unknown error")) }
            }.onSuccess { details ->
                AppLogger.log(this, "Series details loaded successfully: ${details.content.title}")
                // The default season is chosen from the filtered seasons, so a season whose
                // episodes all lack streams is passed over. It is still used as the last fallback
                // when no season has episodes, and the selection is null when there are no seasons
                // at all.
                val playableDetails = withPlayableEpisodesOnly(details)
                val defaultSeason = playableDetails.seasons.firstOrNull { it.episodes.isNotEmpty() }
                    ?: playableDetails.seasons.firstOrNull()
                _uiState.update {
                    it.copy(
                        seriesState = Loaded(playableDetails),
                        selectedSeason = defaultSeason
                    )
                }
            }
        } catch (e: Exception) {
            AppLogger.log(this, "Exception loading series details: ${e.message}")
            _uiState.update { it.copy(seriesState = ErrorResult(e.message ?: "Unknown error")) }
        }
    }

    /**
     * Reads seriesState at call time to map the progress episode to its season and episode
     * numbers, so it gives full details only after details have been loaded.
     */
    private suspend fun refreshResumeProgressOnce(contentId: String) {
        // Use per-user watch progress first.
        val watchProgressItem = (getWatchProgressUseCase(contentId) as? Result.Success<WatchProgress?>)
            ?.data
            ?.let { progress ->
                val episodeId = progress.episodeId
                // Only progress strictly between 0 and 0.95 counts as resumable. For example, 0.5
                // is kept, while 0 (never started) and 0.97 (treated as finished) are dropped and
                // fall through to the history lookup.
                if (episodeId.isNullOrBlank() || !(progress.progress > 0f && progress.progress < 0.95f)) {
                    return@let null
                }

                // When the episode id matches no loaded episode, the item is still built, with
                // null season, episode number and title.
                val seriesDetails = (_uiState.value.seriesState as? Loaded)?.details
                val resumeEpisode = seriesDetails
                    ?.seasons
                    ?.flatMap { season -> season.episodes.map { episode -> season to episode } }
                    ?.firstOrNull { (_, episode) -> episode.id.toString() == episodeId }

                val season = resumeEpisode?.first
                val episode = resumeEpisode?.second
                WatchHistoryItem(
                    contentId = contentId,
                    episodeId = episodeId,
                    content = ContentItem(
                        id = contentId,
                        title = seriesDetails?.content?.title.orEmpty(),
                        description = seriesDetails?.content?.description,
                        imageUrl = seriesDetails?.content?.imageUrl,
                        backdropUrl = seriesDetails?.backdropUrl,
                        null,
                        year = seriesDetails?.content?.year,
                        null,
                        emptyList(),
                        type = ContentType.EPISODE,
                        originalType = "episode",
                        null
                    ),
                    watchedAt = progress.lastWatched,
                    progress = progress.progress,
                    duration = progress.duration,
                    episodeTitle = episode?.title,
                    seriesTitle = seriesDetails?.content?.title,
                    seasonNumber = season?.seasonNumber,
                    episodeNumber = episode?.episodeNumber
                )
            }

        // A non-Success watch-progress result, or a progress that fails the checks above, also
        // leads to the history fallback below.
        if (watchProgressItem != null) {
            applyResumeItem(watchProgressItem)
            return
        }

        // Fall back to the continue-watching history.
        when (val result = (getContinueWatchingUseCase.userRepository as com.selvemex.tv.data.repository.UserRepositoryImpl).getContinueWatching()) {
            is Result.Success -> {
                // Uses the same 0 to 0.95 window and non-blank episode rule as the watch-progress
                // path, and picks the most recent entry by watchedAt among this series' entries.
                val latestForSeries = result.data
                    .asSequence()
                    .filter {
                        it.contentId == contentId &&
                            !it.episodeId.isNullOrBlank() &&
                            it.progress > 0f &&
                            it.progress < 0.95f
                    }
                    .maxByOrNull { it.watchedAt }

                // When no entry matches, null is applied, which clears any resume item set by an
                // earlier pass.
                applyResumeItem(latestForSeries)
            }
            is Result.Error -> {
                // On error the state is left as it was, so an earlier resume item survives a
                // failed refresh.
                AppLogger.log(this, "Failed to refresh series resume progress: ${result.exception.message}")
            }
            is Result.Loading -> Unit
        }
    }

    /**
     * The coroutineScope makes the method wait for every stream lookup it starts, and a thrown
     * exception in any lookup cancels the others and propagates to the caller.
     */
    private suspend fun withPlayableEpisodesOnly(details: SeriesDetails): SeriesDetails = coroutineScope {
        val allEpisodes = details.seasons.flatMap { it.episodes }
        val playableStreamByEpisodeId = allEpisodes
            .map { episode ->
                async {
                    // Episodes that already carry a stream URL skip the network lookup. Others
                    // become playable only if the stream use case returns Success with a non-blank
                    // URL.
                    val streamUrl = if (!episode.streamUrl.isNullOrBlank()) {
                        episode.streamUrl
                    } else {
                        (getEpisodeStreamUseCase(episode.id.toString()) as? Result.Success)
                            ?.data
                            ?.streamUrl
                            ?.takeIf { it.isNotBlank() }
                    }
                    episode.id to streamUrl
                }
            }
            .awaitAll()
            .mapNotNull { (episodeId, streamUrl) -> streamUrl?.let { episodeId to it } }
            .toMap()

        // Seasons are kept even when they end up empty, so season numbering stays intact. For
        // example, a season with 3 episodes where one has a URL, one is fetched successfully and
        // one fails becomes 2 episodes with totalEpisodes 2.
        val filteredSeasons = details.seasons.map { season ->
            val playableEpisodes = season.episodes.mapNotNull { episode ->
                playableStreamByEpisodeId[episode.id]?.let { streamUrl ->
                    episode.copy(streamUrl = streamUrl)
                }
            }
            season.copy(
                episodes = playableEpisodes,
                totalEpisodes = season.episodes.count { playableStreamByEpisodeId.containsKey(it.id) }
            )
        }

        // totalSeasons counts only seasons that still have at least one playable episode after
        // filtering.
        details.copy(
            seasons = filteredSeasons,
            totalSeasons = filteredSeasons.count { it.episodes.isNotEmpty() }
        )
    }

    /**
     * Loads details only and does not refresh resume progress, unlike load.
     */
    fun loadSeriesDetailsByContentId(contentId: String) {
        viewModelScope.launch {
            AppLogger.log(this, "Loading series details for content ID: $contentId")
            _uiState.update { it.copy(seriesState = Loading) }
            try {
                loadSeriesDetails(contentId)
            } catch (e: Exception) {
                AppLogger.log(this, "Exception loading series details: ${e.message}")
                _uiState.update { it.copy(seriesState = ErrorResult(e.message ?: "Unknown error")) }
            }
        }
    }

    /**
     * The three passes run 0 ms, 1.5 s and then a further 3.5 s apart, about 5 s in total. Each
     * pass can overwrite the resume item, so a later answer from the repositories replaces an
     * earlier one.
     */
    fun refreshResumeProgress(contentId: String) {
        viewModelScope.launch {
            // Re-check a few times with increasing delays.
            for (delayMs in listOf(0L, 1500L, 3500L)) {
                if (delayMs > 0L) {
                    kotlinx.coroutines.delay(delayMs)
                }
                refreshResumeProgressOnce(contentId)
            }
        }
    }

    /** Details, then resume progress, as the series screen loads them on entry and on each resume. */
    fun load(contentId: String) {
        viewModelScope.launch {
            AppLogger.log(this, "Loading series details for content ID: $contentId")
            _uiState.update { it.copy(seriesState = Loading) }
            // Suspends until details are in state, whether Loaded or Error, so the resume lookup
            // that follows can map episodes to seasons.
            loadSeriesDetails(contentId)
            // Starts a separate coroutine without waiting for it, so this launch ends while the
            // resume passes continue.
            refreshResumeProgress(contentId)
        }
    }

    /** The error screen's retry: the same load again. */
    fun retry(contentId: String) = load(contentId)

    /**
     * Replaces the selected season directly. A later resume refresh that finds an item in another
     * known season can switch it again.
     */
    fun selectSeason(season: Season) {
        AppLogger.log(this, "Season selected: ${season.seasonNumber}")
        _uiState.update { it.copy(selectedSeason = season) }
    }
}
