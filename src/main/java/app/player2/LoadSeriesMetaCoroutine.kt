/*
 * Loads metadata for one type and id through the view model in a way chosen by kind. Kind 0
 * applies the first real successful result, and kind 1 hands off to origin.loadMeta. Any other
 * kind also rebuilds the episode picker: it sets the loading flag, fetches, sorts, picks a season
 * and publishes lists or an error. Every state change goes through _playerUiState.update as a
 * copy.
 */
package app.player2

import app.error.ApiError
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import app.error.ErrorMessages.messageForApiError as errorMessage
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.Video
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoadSeriesMetaCoroutine(
    private val origin: PlayerViewModel2,
    private val async: String,
    private val playing: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form PlayerViewModel2 launches for a series (its base id and the compiled continuation
     * slot): both kinds rebuild the episode picker of that series.
     */
    constructor(origin: PlayerViewModel2, seriesId: String, completion: Continuation<*>?, kind: Int) :
        this(origin, "series", seriesId, 2)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (this.kind) {
            0 -> {
                // first suspends until an event other than CatalogEventNone arrives, so that
                // branch exists only for exhaustiveness; an ApiError leaves state untouched here.
                when (
                    val result = origin.metaRepository.observeApiItem(
                        type = this.async,
                        id = this.playing,
                    ).first { it !is CatalogEventNone }
                ) {
                    is CatalogSuccess<*> -> applyMeta(origin, result.data as Meta)
                    is ApiError, CatalogEventNone -> Unit
                }
                return
            }
            1 -> {
                origin.loadMeta(this.async, this.playing)
                return
            }
            else -> {
                // The loading flag is set and any old error cleared before the fetch suspends.
                origin.mutableUiState.update {
                    it.copy(
                        isEpisodesLoading = true,
                        metaError = null,
                    )
                }
                when (
                    val result = origin.metaRepository.observeApiItem(
                        type = this.async,
                        id = this.playing,
                    ).first { it !is CatalogEventNone }
                ) {
                    is CatalogSuccess<*> -> {
                        val meta = result.data as Meta
                        // Missing or non-positive seasons and episodes sort last; seasons 2, null,
                        // 1 order as 1, 2, null.
                        val sortedVideos = meta.videos
                            .sortedWith(compareBy<Video> { it.season?.takeIf { value -> value > 0 } ?: Int.MAX_VALUE }
                                .thenBy { it.episode?.takeIf { value -> value > 0 } ?: Int.MAX_VALUE })
                        applyMeta(origin, meta)
                        var selectedSeason = origin.currentSeason
                        // Null seasons are dropped, leaving distinct ascending values that may
                        // include 0 or negatives.
                        val seasons = sortedVideos.mapNotNull { it.season }.distinct().sorted()
                        // A pending season wins; otherwise keep the current one if it still exists,
                        // else fall back to the first positive season, the first season, or 1.
                        val pending = origin.pendingSeasonSelection
                        if (pending != null && pending in seasons) {
                            selectedSeason = pending
                        } else if (selectedSeason == null || selectedSeason !in seasons) {
                            // Example: current season 3 with seasons [0, 1, 2] and no usable
                            // pending value gives 1; an empty list gives 1.
                            selectedSeason = seasons.firstOrNull { it > 0 } ?: seasons.firstOrNull() ?: 1
                        }
                        val season = selectedSeason ?: 1
                        val filteredEpisodes = sortedVideos
                            .filter { (it.season ?: -1) == season }
                            .sortedWith(compareBy<Video> { it.episode?.takeIf { value -> value > 0 } ?: Int.MAX_VALUE })
                        // One update swaps every list and clears the flag together, so observers
                        // never see the new season with old episodes.
                        origin.mutableUiState.update {
                            it.copy(
                                isEpisodesLoading = false,
                                allEpisodes = sortedVideos,
                                seasons = seasons,
                                selectedSeason = season,
                                currentSeasonVideos = filteredEpisodes,
                                metaError = null,
                            )
                        }
                    }
                    is ApiError -> {
                        // errorMessage builds text from the ApiError using origin.context; earlier
                        // episode lists stay as they were.
                        origin.mutableUiState.update {
                            it.copy(
                                isEpisodesLoading = false,
                                metaError = errorMessage(result, origin.context),
                            )
                        }
                    }
                    CatalogEventNone -> Unit
                }
                return
            }
        }
    }
}

/**
 * Takes the loaded title's name and artwork over those the route passed; artwork the metadata
 * lacks keeps the passed value.
 */
internal fun applyMeta(viewModel: PlayerViewModel2, meta: Meta) {
    viewModel.contentName = meta.name
    meta.poster?.let { viewModel.poster = it }
    meta.background?.let { viewModel.backdrop = it }
    viewModel.mutableUiState.update {
        it.copy(
            contentName = viewModel.contentName,
            poster = viewModel.poster,
            backdrop = viewModel.backdrop,
            logo = meta.logo ?: it.logo,
        )
    }
}
