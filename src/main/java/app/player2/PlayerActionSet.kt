/*
 * PlayerActions: the stream and episode actions of PlayerViewModel2 that the player's event
 * dispatcher (PlaybackKt) and the detail actions call as PlayerActions.x(viewModel, ...): load and
 * filter the title's streams, open a season, load an episode's streams, play a chosen stream, play
 * the next episode, retry. Stream lists come from the view model's StreamRepository; a chosen
 * stream plays through PlayerUtils.startStream.
 */
package app.player2

import app.error.ApiError
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object PlayerActions {

    /** Closes the season dialog and the episode-stream list, then restarts the controls' auto-hide. */
    @JvmStatic
    fun resetState(viewModel: PlayerViewModel2) {
        viewModel.mutableUiState.update {
            it.copy(showSeasonDialog = false, showEpisodeStreams = false, episodeStreamsLoading = false)
        }
        viewModel.restartPollingJob()
    }

    /** Hides the stream panel and stops its load, then restarts the controls' auto-hide. */
    @JvmStatic
    fun clearJobAndReset(viewModel: PlayerViewModel2) {
        viewModel.streamsJob?.cancel()
        viewModel.streamsJob = null
        viewModel.mutableUiState.update {
            it.copy(showStreamPanel = false, streamsLoading = false, retryTimeline = emptyList())
        }
        viewModel.restartPollingJob()
    }

    /** Opens the stream panel over closed menus and loads the streams (reusing loaded ones). */
    @JvmStatic
    fun refreshStreams(viewModel: PlayerViewModel2) {
        viewModel.mutableUiState.update {
            it.copy(
                controlsVisible = true,
                settingsMenuVisible = false,
                audioMenuVisible = false,
                subtitleMenuVisible = false,
                speedMenuVisible = false,
                videoMenuVisible = false,
                moreMenuVisible = false,
                showSeasonDialog = false,
                showEpisodeStreams = false,
                showStreamPanel = true,
            )
        }
        loadStreams(viewModel, false)
    }

    /**
     * Loads the streams of what plays (the episode for a series, else the title). Streams already
     * loaded are kept unless [force] is set or the last load failed.
     */
    @JvmStatic
    fun loadStreams(viewModel: PlayerViewModel2, force: Boolean) {
        val state = viewModel.mutableUiState.value
        if (!force && (state.streamsLoading || (viewModel.availableStreams.isNotEmpty() && state.streamsError == null))) return
        val type = viewModel.contentType ?: "movie"
        val videoId = viewModel.currentVideoId ?: viewModel.contentId ?: return
        viewModel.streamsJob?.cancel()
        viewModel.mutableUiState.update { it.copy(streamsLoading = true, streamsError = null) }
        viewModel.streamsJob = viewModel.scope.launch {
            val result = viewModel.streamRepository.getStreams(type, videoId)
            @Suppress("UNCHECKED_CAST")
            val streams = (result as? CatalogSuccess<*>)?.data as? List<Stream>
            if (streams != null) {
                viewModel.availableStreams = streams
                val filter = viewModel.mutableUiState.value.selectedAddonFilter
                viewModel.mutableUiState.update {
                    it.copy(streamsLoading = false, streams = filterByAddon(streams, filter), streamsError = null)
                }
            } else {
                viewModel.mutableUiState.update {
                    it.copy(streamsLoading = false, streamsError = (result as? ApiError)?.message ?: "No streams found")
                }
            }
        }
    }

    /** Shows the loaded streams of [addonName] only (every stream for null). */
    @JvmStatic
    fun filterStreamsByAddon(viewModel: PlayerViewModel2, addonName: String?) {
        val all = viewModel.availableStreams.filterIsInstance<Stream>()
        viewModel.mutableUiState.update { it.copy(selectedAddonFilter = addonName, streams = filterByAddon(all, addonName)) }
    }

    private fun filterByAddon(streams: List<Stream>, addonName: String?): List<Stream> =
        if (addonName == null) streams else streams.filter { (it.sourceName ?: it.name) == addonName }

    /** Lists the episodes of [season] (sorted by episode); an unknown season is ignored. */
    @JvmStatic
    fun showSeason(viewModel: PlayerViewModel2, season: Int) {
        val state = viewModel.mutableUiState.value
        if (state.allEpisodes.isEmpty()) return
        if (state.seasons.isNotEmpty() && !state.seasons.contains(season)) return
        val videos = state.allEpisodes.filter { (it.season ?: -1) == season }.sortedWith(compareBy { it.episode })
        viewModel.mutableUiState.update { it.copy(selectedSeason = season, currentSeasonVideos = videos) }
    }

    /**
     * Selects [video] in the episode picker and loads its streams into the episode-stream list.
     * The streams already loaded for it are reused unless [force] is set.
     */
    @JvmStatic
    @JvmOverloads
    fun selectVideo(viewModel: PlayerViewModel2, video: Video?, force: Boolean = false) {
        if (video == null) return
        loadEpisodeStreams(viewModel, video, force, autoPlay = false)
    }

    /** Selects again the picker's episode (by id, else by season and episode), loading its streams afresh. */
    @JvmStatic
    fun selectNearestVideo(viewModel: PlayerViewModel2) {
        val state = viewModel.mutableUiState.value
        val id = state.selectedVideoId ?: state.playingVideoId
        val nearest = state.currentSeasonVideos.find { it.id == id }
            ?: state.allEpisodes.find { it.id == id }
            ?: state.currentSeasonVideos.find { it.season == state.playingSeason && it.episode == state.playingEpisode }
            ?: state.allEpisodes.find { it.season == state.playingSeason && it.episode == state.playingEpisode }
        if (nearest != null) selectVideo(viewModel, nearest, true)
    }

    /** Plays the episode after the one playing with the first stream it has. */
    @JvmStatic
    fun playNextEpisode(viewModel: PlayerViewModel2) {
        val next = viewModel.mutableUiState.value.nextEpisode ?: return
        viewModel.stopNextEpisodeCountdown()
        viewModel.mutableUiState.update {
            it.copy(
                nextEpisodePromptVisible = false,
                nextEpisodeCountdownActive = false,
                nextEpisodeCountdownSeconds = null,
                nextEpisodeCountdownLabel = null,
            )
        }
        loadEpisodeStreams(viewModel, next, force = true, autoPlay = true)
    }

    private fun loadEpisodeStreams(viewModel: PlayerViewModel2, video: Video, force: Boolean, autoPlay: Boolean) {
        val state = viewModel.mutableUiState.value
        viewModel.mutableUiState.update {
            it.copy(selectedVideoId = video.id, selectedSeason = video.season ?: it.selectedSeason, showEpisodeStreams = !autoPlay)
        }
        if (!force && state.selectedVideoId == video.id && state.episodeStreams.isNotEmpty()) return
        val type = viewModel.contentType ?: "series"
        viewModel.episodesJob?.cancel()
        viewModel.mutableUiState.update { it.copy(episodeStreamsLoading = true, episodeStreamsError = null, episodeStreams = emptyList()) }
        viewModel.episodesJob = viewModel.scope.launch {
            val result = viewModel.streamRepository.getStreams(type, video.id)
            @Suppress("UNCHECKED_CAST")
            val streams = (result as? CatalogSuccess<*>)?.data as? List<Stream>
            viewModel.mutableUiState.update {
                it.copy(
                    episodeStreamsLoading = false,
                    episodeStreams = streams.orEmpty(),
                    episodeStreamsError = if (streams == null) (result as? ApiError)?.message ?: "No streams found" else null,
                )
            }
            if (autoPlay) {
                streams?.firstOrNull { !it.url.isNullOrBlank() }?.let { startStream(viewModel, it, video) }
            }
        }
    }

    /** Plays an episode stream chosen in the episode-stream list, as the picker's selected episode. */
    @JvmStatic
    fun playStream(viewModel: PlayerViewModel2, stream: Stream) {
        val state = viewModel.mutableUiState.value
        val video = state.currentSeasonVideos.find { it.id == state.selectedVideoId }
            ?: state.allEpisodes.find { it.id == state.selectedVideoId }
        if (stream.url.isNullOrBlank()) {
            viewModel.mutableUiState.update { it.copy(episodeStreamsError = "Invalid stream URL") }
            return
        }
        startStream(viewModel, stream, video)
    }

    /** Plays a stream chosen in the stream panel for what plays now. */
    @JvmStatic
    fun playStreamDirect(viewModel: PlayerViewModel2, stream: Stream) {
        if (stream.url.isNullOrBlank()) {
            viewModel.mutableUiState.update { it.copy(streamsError = "Invalid stream URL") }
            return
        }
        startStream(viewModel, stream, null)
    }

    /**
     * Starts [stream] (of [video] when one is given, which becomes the playing episode): the
     * pickers close, the old stream's tracks and error are dropped.
     */
    private fun startStream(viewModel: PlayerViewModel2, stream: Stream, video: Video?) {
        val url = stream.url ?: return
        val headers = PlaybackSourceFactory.normalizeHeaders(stream.behaviorHints?.proxyHeaders?.request ?: emptyMap())
        if (video != null) {
            viewModel.currentVideoId = video.id
            viewModel.currentSeason = video.season
            viewModel.currentEpisode = video.episode
            viewModel.currentEpisodeTitle = video.title
        }
        viewModel.filename = stream.behaviorHints?.filename
        viewModel.streamDescription = stream.description
        viewModel.drmConfig = PlayerUtils.buildDrmConfig(
            stream.drmType, stream.licenseServerUrl, stream.drmHeaders, stream.drmKey, stream.drmKeyId,
        )
        viewModel.resumePositionMs = 0L
        viewModel.maxDuration = 0L
        viewModel.pendingSeekPositionMs = null
        PlaybackRecovery.reset(viewModel)
        viewModel.mutableUiState.update {
            it.copy(
                streamName = stream.name ?: stream.title,
                selectedStreamUrl = url,
                audioTracks = emptyList(),
                subtitleTracks = emptyList(),
                videoTracks = emptyList(),
                selectedAudioIndex = -1,
                selectedSubtitleIndex = -1,
                selectedVideoTrackIndex = -1,
                playingSeason = viewModel.currentSeason,
                playingEpisode = viewModel.currentEpisode,
                playingVideoId = viewModel.currentVideoId,
                playingVideoTitle = viewModel.currentEpisodeTitle,
                showSeasonDialog = false,
                showEpisodeStreams = false,
                episodeStreamsLoading = false,
                showStreamPanel = false,
                streamsLoading = false,
                playbackError = null,
                error = null,
                nextEpisodePromptVisible = false,
                nextEpisodePromptDismissed = false,
            )
        }
        PlayerUtils.startStream(viewModel, url, headers, true)
    }

    /** Clears the error and prepares the current stream again. */
    @JvmStatic
    fun retryPlayback(viewModel: PlayerViewModel2) {
        viewModel.hasError = false
        viewModel.mutableUiState.update {
            it.copy(error = null, playbackError = null, playbackErrorMessage = null, playbackErrorDetails = null)
        }
        if (PlayerUtils.isExternalEngine(viewModel)) {
            viewModel.activeFlags?.loadFile(viewModel.playbackUrl, viewModel.requestHeaders)
        } else {
            PlayerUtils.preparePlayback(viewModel)
        }
    }
}
