/*
 * Extension functions on the player view model that pick streams and episodes: they read and write
 * the view model's mutable fields and its `mutableUiState` flow, and launch the actual loading as
 * coroutine tasks on `scope`. Stream and episode loads are keyed by a pipe-joined request key,
 * compared with the last key, so a repeated call for the same content reuses what is already shown
 * unless it is forced or nothing is present. Starting a stream follows a fixed order: cancel the
 * details job, reset playback, normalise headers, clear stream state, apply the stream, start
 * metadata loading, reset retry and track state, publish the new UI state, then start the stream.
 * Panel helpers close the other menus and open one panel before loading its data.
 */
package app.player2

import app.player2.PlayerErrors.resetReconnectState
import app.profile2.AddonSearchTask
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Copies one stream's URL, headers and behaviour hints into the view model fields that later
 * playback reads. `resolveHeaders` returns a pair: the first value is the decoded URL and the
 * second is the request headers. The final resolved URL is built from `decodedUrl`, `filename` and
 * the response headers, so those must be set before it. The selected subtitle and audio and the
 * pending video and stream are cleared, so nothing from the previous stream carries over.
 */
internal fun PlayerViewModel2.applyStream(stream: Stream, streamUrl: String, headers: Map<String, String>?) {
    val resolved = PlaybackSourceFactory.extractUrlHeaders(streamUrl, headers.orEmpty())
    sourceUrl = resolved.first
    requestHeaders = resolved.second
    // When the stream gives no filename hint, the filename passed in `streamParams` is used.
    filename = stream.behaviorHints?.filename ?: args.filename
    // Missing response proxy headers become an empty map, so `httpHeaders` is never null after
    // this call.
    val responseHeaders = stream.behaviorHints?.proxyHeaders?.response ?: emptyMap()
    extraHeaders = responseHeaders
    playbackUrl = PlaybackSourceFactory.buildPlaybackUrl(sourceUrl, filename, responseHeaders)
    bingeGroup = stream.behaviorHints?.bingeGroup
    videoHash = stream.behaviorHints?.videoHash
    videoSize = stream.behaviorHints?.videoSize
    addonName = stream.sourceName
    addonLogo = stream.addonLogo
    streamDescription = stream.description
    externalSubtitles = stream.subtitles
    streamInfo = PlayerUtils.buildStreamInfo(stream)
    selectedSubtitle = null
    audioSelection = null
    pendingVideo = null
    pendingStreamUrl = null
}

/**
 * Closes the season dialog and the episode-stream list, clears their loading flag, then restarts
 * the polling job.
 */
internal fun PlayerViewModel2.resetState() {
    mutableUiState.update { current ->
        current.copy(
            showSeasonDialog = false,
            showEpisodeStreams = false,
            episodeStreamsLoading = false
        )
    }
    restartPollingJob()
}

/**
 * Hides the stream panel, clears its loading flag and the retry timeline, cancels `autoJob`, then
 * restarts polling.
 */
internal fun PlayerViewModel2.clearJobAndReset() {
    mutableUiState.update { current ->
        current.copy(
            showStreamPanel = false,
            streamsLoading = false,
            retryTimeline = emptyList()
        )
    }
    autoJob?.cancel()
    restartPollingJob()
}

/**
 * Always filters from `allStreams`, not from the list on screen, so switching filters never
 * narrows an already filtered list; a null name shows every stream. The chosen filter is stored
 * together with the result.
 */
internal fun PlayerViewModel2.filterStreamsByAddon(addonName: String?) {
    val stream = mutableUiState.value.allStreams
    val filtered = if (addonName != null) {
        stream.filter { stream -> stream.sourceName == addonName }
    } else {
        stream
    }
    mutableUiState.update { current ->
        current.copy(
            selectedAddonFilter = addonName,
            streams = filtered
        )
    }
}

internal fun PlayerViewModel2.fetchSeriesEpisodes() {
    val contentType = contentType
    val contentId = contentId
    // Only content whose type is exactly "series" or "tv" (case-sensitive) and whose id is
    // non-blank has episodes to fetch.
    if (contentType == null || contentType.isBlank() || contentId == null || contentId.isBlank() || !listOf("series", "tv").contains(contentType)) return
    // Nothing is reloaded when episodes are already present, and nothing starts while the state
    // reports busy.
    if (mutableUiState.value.allEpisodes.isNotEmpty() || mutableUiState.value.isEpisodesLoading) return
    scope.launch(
        block = LoadSeriesMetaCoroutine(
            origin = this,
            async = contentType,
            playing = contentId,
            kind = 2
        )
    )
}

/**
 * Series or TV content with a known season and episode requests the episode's video id, falling
 * back to the content id. Anything else requests the content id, with the type defaulting to
 * "movie". With no usable id the call returns without doing anything.
 */
internal fun PlayerViewModel2.loadStreams(force: Boolean) {
    val type = contentType
    val kind = if (type != null) ContentType.fromString(type) else null
    val currentSeason = this.currentSeason
    val currentEpisode = this.currentEpisode
    val requestType: String
    val requestVideoId: String
    val season: Int?
    val episode: Int?
    if (type != null && (kind == ContentType.SERIES || kind == ContentType.TV) && currentSeason != null && currentEpisode != null) {
        requestType = type
        requestVideoId = currentVideoId ?: contentId ?: return
        season = currentSeason
        episode = currentEpisode
    } else {
        requestType = type ?: "movie"
        requestVideoId = contentId ?: return
        episode = null
        season = null
    }
    // Missing season or episode becomes -1. For example, type "series" with id "a", season 1 and
    // episode 2 gives "series|a|1|2", and a movie "m" gives "movie|m|-1|-1".
    val requestKey = "$requestType|$requestVideoId|${season ?: -1}|${episode ?: -1}"
    val currentState = mutableUiState.value
    // Results count as present when streams were loaded or an error was recorded.
    val hasResults = !(currentState.allStreams.isEmpty() && currentState.streamsError == null)
    // A new key, or a forced call, always starts a search. A same-key call with results present
    // does nothing. A same-key call without results starts a search only when no load is already
    // running.
    if ((force || requestKey != lastRequestKey || !hasResults) &&
        (force || !currentState.streamsLoading || requestKey != lastRequestKey)
    ) {
        val isNewRequest = requestKey != lastRequestKey
        // Both jobs are cancelled so an older search cannot keep writing results after a new one
        // starts.
        streamsJob?.cancel()
        autoJob?.cancel()
        streamsJob = scope.launch(
            block = AddonSearchTask(
                viewModel = this,
                requestKey = requestKey,
                requestType = requestType,
                requestVideoId = requestVideoId,
                requestSeason = season,
                requestEpisode = episode,
                force = force,
                isNewRequest = isNewRequest
            )
        )
        return
    }
}

internal fun PlayerViewModel2.selectVideo(video: Video) {
    applyVideo(video, force = false)
}

/**
 * The key uses the configured content type and the video's id, season and episode, with -1 for a
 * missing season or episode. A blank or missing type records an error and loads nothing.
 */
internal fun PlayerViewModel2.applyVideo(video: Video, force: Boolean) {
    val requestType = contentType
    if (requestType == null || requestType.isBlank()) {
        mutableUiState.update { current ->
            current.copy(
                episodeStreamsError = "Missing content type"
            )
        }
        return
    }
    val requestVideoId = video.id
    val requestSeason = video.season
    val season = requestSeason ?: -1
    val requestEpisode = video.episode
    val requestKey = "$requestType|$requestVideoId|$season|${requestEpisode ?: -1}"
    val currentState = mutableUiState.value
    // Results count as present when streams were loaded or an error was recorded.
    val hasResults = !(currentState.episodeStreams.isEmpty() && currentState.episodeStreamsError == null)
    // Unlike `loadStreams`, this check does not test for a load in progress: a same-key call made
    // before any results exist cancels `episodeJob` and starts it again.
    if (force || requestKey != lastVideoKey || !hasResults) {
        val isNewRequest = requestKey != lastVideoKey
        episodesJob?.cancel()
        episodesJob = scope.launch(
            block = LoadVideoJob(
                viewModel = this,
                requestKey = requestKey,
                requestType = requestType,
                video = video,
                force = force,
                isNewRequest = isNewRequest
            )
        )
        return
    }
    // Same key with results already present: the episode-stream list reopens with the existing
    // streams, and only the selection fields are updated.
    mutableUiState.update { current ->
        current.copy(
            showEpisodeStreams = true,
            episodeStreamsLoading = false,
            selectedVideoId = video.id,
            selectedEpisodeSeason = video.season,
            selectedEpisode = video.episode,
            selectedEpisodeTitle = video.title
        )
    }
}

internal fun PlayerViewModel2.loadStreamMetadata(
    stream: Stream,
    currentUrl: String,
    headers: Map<String, String>?
) {
    // Metadata loads only when addon search is enabled and both `contentType` and `videoId` are
    // non-blank; the cache key is "type|id".
    if (!addonSearchEnabled) return
    // Lowercasing with `Locale.ROOT` keeps the key the same whatever the device locale is.
    val type = contentType?.lowercase(Locale.ROOT)
    val id = currentVideoId
    val prefix = if (type != null && !type.isBlank() && id != null && !id.isBlank()) "$type|$id" else null
    if (prefix == null) return
    // The addon name is the first non-blank value among the stream name, the stream's addon name
    // and `defaultName`.
    val addonName = stream.name?.ifBlank { null } ?: stream.sourceName?.ifBlank { null } ?: this.addonName?.ifBlank { null } ?: this.addonName
    scope.launch(
        block = StreamLinkSaveTask(
            viewModel = this,
            cacheKey = prefix,
            currentUrl = currentUrl,
            addonName = addonName,
            headers = headers,
            stream = stream
        )
    )
}

internal fun PlayerViewModel2.loadVideoDetails() {
    // Needs both a pending selection and a content type. It starts only when track info is absent
    // or complete, subtitles are not loading and the UI has no pending video. It replaces any
    // earlier details job.
    val requestedVideo = pendingVideoSelection ?: return
    val requestedType = contentType ?: return
    val currentState = mutableUiState.value
    val trackInfo = currentState.trackInfo
    if ((trackInfo == null || trackInfo.isComplete) && !currentState.isLoadingSubtitle && currentState.pendingVideo == null) {
        detailsJob?.cancel()
        detailsJob = scope.launch(
            block = VideoStreamLoader(
                viewModel = this,
                requestedVideo = requestedVideo,
                requestedType = requestedType
            )
        )
    }
}

internal fun PlayerViewModel2.selectNearestVideo() {
    val currentState = mutableUiState.value
    val targetId = currentState.selectedVideoId
    val selectedSeason = currentState.selectedEpisodeSeason
    val selectedEpisode = currentState.selectedEpisode
    val selectedCurrentVideo = currentState.currentSeasonVideos
    val visibleVideos = currentState.allEpisodes
    // Search order: the id in the current season, the id in all videos, then season plus episode
    // in the current season, then in all videos. `sequenceOf` receives values that are already
    // computed, so all four searches run before the first non-null result is taken.
    val nearestVideo = sequenceOf(
        selectedCurrentVideo.find { video -> video.id == targetId },
        visibleVideos.find { video -> video.id == targetId },
        selectedCurrentVideo.find { video -> video.season == selectedSeason && video.episode == selectedEpisode },
        visibleVideos.find { video -> video.season == selectedSeason && video.episode == selectedEpisode }
    ).filterNotNull().firstOrNull()

    if (nearestVideo != null) {
        // Forcing the call makes `applyVideo` fetch streams again even when the key matches the
        // last one.
        applyVideo(nearestVideo, force = true)
    }
}

internal fun PlayerViewModel2.showSeason(season: Int) {
    val allEpisodes = mutableUiState.value.allEpisodes
    if (allEpisodes.isEmpty()) return
    val knownSeasons = mutableUiState.value.seasons
    // When no seasons are known, any season number is accepted; when seasons are known, an unknown
    // one is ignored.
    if (knownSeasons.isEmpty().not() && !knownSeasons.contains(season)) return
    // Videos with a null season count as -1, so `showSeason(-1)` lists them. `compareBy` puts
    // videos with a null episode first.
    val currentSeasonVideos = allEpisodes.filter { video ->
        (video.season ?: -1) == season
    }.sortedWith(compareBy { video -> video.episode })
    mutableUiState.update { current ->
        current.copy(
            selectedSeason = season,
            currentSeasonVideos = currentSeasonVideos
        )
    }
}

/**
 * Closes every menu and opens the season dialog and the episode list on the video's season,
 * keeping the current season when the video has none. It then fetches episodes if none are loaded
 * and applies the video.
 */
internal fun PlayerViewModel2.setVideoAndReset(video: Video, force: Boolean) {
    mutableUiState.update { current ->
        current.copy(
            isOverlayVisible = true,
            settingsMenuVisible = false,
            audioMenuVisible = false,
            subtitleMenuVisible = false,
            speedMenuVisible = false,
            videoMenuVisible = false,
            moreMenuVisible = false,
            streamInfoVisible = false,
            showSeasonDialog = true,
            selectedSeason = video.season ?: current.selectedSeason,
            showEpisodeStreams = true,
            showStreamPanel = false
        )
    }
    fetchSeriesEpisodes()
    applyVideo(video, force)
}

internal fun PlayerViewModel2.ensureEpisodeSelected() {
    mutableUiState.update { current ->
        current.copy(
            isOverlayVisible = true,
            settingsMenuVisible = false,
            audioMenuVisible = false,
            subtitleMenuVisible = false,
            speedMenuVisible = false,
            videoMenuVisible = false,
            moreMenuVisible = false,
            streamInfoVisible = false,
            showSeasonDialog = true
        )
    }
    // The season being played wins over the UI selection. Without episodes or a season, episodes
    // are fetched instead of showing a season.
    val preferredSeason = currentSeason ?: mutableUiState.value.selectedSeason
    val episodes = mutableUiState.value.allEpisodes
    if (episodes.isEmpty() || preferredSeason == null) {
        fetchSeriesEpisodes()
        return
    }
    showSeason(preferredSeason)
}

/**
 * Switches the overlay to the stream panel and loads without forcing, so existing results for the
 * same key are reused.
 */
internal fun PlayerViewModel2.refreshStreams() {
    mutableUiState.update { current ->
        current.copy(
            isOverlayVisible = true,
            settingsMenuVisible = false,
            audioMenuVisible = false,
            subtitleMenuVisible = false,
            speedMenuVisible = false,
            videoMenuVisible = false,
            moreMenuVisible = false,
            streamInfoVisible = false,
            showSeasonDialog = false,
            showEpisodeStreams = false,
            showStreamPanel = true
        )
    }
    loadStreams(force = false)
}

internal fun PlayerViewModel2.playStreamWithVideo(stream: Stream, video: Video?) {
    val streamUrl = stream.url
    // An invalid URL is reported in `episodeStreamsError`, the error field of the episode-stream
    // list.
    if (streamUrl == null || streamUrl.isBlank()) {
        mutableUiState.update { current ->
            current.copy(
                episodeStreamsError = "Invalid stream URL"
            )
        }
        return
    }
    detailsJob?.cancel()
    detailsJob = null
    resetPlaybackState()
    val headers = PlaybackSourceFactory.normalizeHeaders(stream.behaviorHints?.proxyHeaders?.request.orEmpty())
    // When no video is passed, it is found in the current season list by `selectedVideoId`; this
    // is read before the resets below.
    val selectedVideo = video ?: mutableUiState.value.currentSeasonVideos.find { candidate -> candidate.id == mutableUiState.value.selectedVideoId }
    resetPlaybackForNewStream()
    PlayerUtils.clearStreamState(this, updateCache = false)
    applyStream(stream, streamUrl, headers)
    // The playing id, like the fields below, prefers the chosen video, then the UI selection; it
    // is set before the metadata load, which keeps the stream's link under it.
    currentVideoId = selectedVideo?.id ?: mutableUiState.value.selectedVideoId ?: currentVideoId
    loadStreamMetadata(stream, streamUrl, headers)
    pendingStreamAutoPlay = null
    pendingStreamPreload = false
    pendingStreamPreloadStarted = false
    pendingStreamPreloadStartPositionMs = null
    preserveCurrentPositionOnPrepare = false
    resetReconnectState(this)
    retryCount = 0
    isRecovering = false
    hasRetryHint = false
    retryJob?.cancel()
    retryJob = null
    cancelPendingJob()
    resetTrackState()
    // Each playing field prefers the chosen video, then the UI selection, and otherwise keeps its
    // current value.
    currentSeason = selectedVideo?.season ?: mutableUiState.value.selectedEpisodeSeason ?: currentSeason
    currentEpisode = selectedVideo?.episode ?: mutableUiState.value.selectedEpisode ?: currentEpisode
    currentEpisodeTitle = selectedVideo?.title ?: mutableUiState.value.selectedEpisodeTitle ?: currentEpisodeTitle
    lastSavedPosition = 0L
    // Track lists are emptied and the selected indices are set to -1 until the new stream reports
    // its tracks.
    mutableUiState.update { current ->
        current.copy(
            isStarted = true,
            streamName = stream.name ?: stream.sourceName,
            selectedStreamUrl = streamUrl,
            audioTracks = emptyList(),
            subtitleTracks = emptyList(),
            videoTracks = emptyList(),
            selectedAudioIndex = -1,
            selectedSubtitleIndex = -1,
            selectedVideoTrackIndex = -1,
            showSeasonDialog = false,
            playingSeason = currentSeason,
            playingEpisode = currentEpisode,
            playingVideoId = currentVideoId,
            playingVideoTitle = currentEpisodeTitle,
            showEpisodeStreams = false,
            episodeStreamsLoading = false,
            episodeStreamsError = null,
            playbackError = null,
            showSubtitleList = false,
            subtitlesLoaded = false,
            isLoadingSubtitle = false,
            subtitleError = null,
            pendingVideo = null
        )
    }
    PlayerUtils.applyStreamMetadata(this, stream)
    PlayerUtils.setLoadingFlag(this, true)
    // The episode overview is looked up with the season and episode just assigned; a blank or
    // missing overview leaves the earlier description in place.
    val description = mutableUiState.value.allEpisodes.find { it.season == currentSeason && it.episode == currentEpisode }?.overview
    if (!description.isNullOrBlank()) {
        mutableUiState.update { current ->
            current.copy(
                videoDescription = description
            )
        }
    }
    // `StreamStartTask` is launched before the stream starts.
    scope.launch(block = StreamStartTask(viewModel = this))
    PlayerUtils.startStream(this, streamUrl, headers, useProxy = true)
}

internal fun PlayerViewModel2.playStream(stream: Stream) {
    playStreamWithVideo(stream, video = null)
}

/**
 * Uses the same reset order as `playStreamWithVideo`, with these differences: it leaves the video
 * id, season and episode as they are and does not touch `pendingStreamAutoPlay`. It reports errors
 * in `streamsError`, closes the stream panel, and calls `resetSubtitleFlagFor` instead of
 * `setLoadingFlag`.
 */
internal fun PlayerViewModel2.playStreamDirect(stream: Stream) {
    val streamUrl = stream.url
    if (streamUrl == null || streamUrl.isBlank()) {
        mutableUiState.update { current ->
            current.copy(
                streamsError = "Invalid stream URL"
            )
        }
        return
    }
    detailsJob?.cancel()
    detailsJob = null
    resetPlaybackState()
    val headers = PlaybackSourceFactory.normalizeHeaders(stream.behaviorHints?.proxyHeaders?.request.orEmpty())
    resetPlaybackForNewStream()
    PlayerUtils.clearStreamState(this, updateCache = false)
    applyStream(stream, streamUrl, headers)
    loadStreamMetadata(stream, streamUrl, headers)
    preserveCurrentPositionOnPrepare = false
    resetReconnectState(this)
    retryCount = 0
    isRecovering = false
    hasRetryHint = false
    retryJob?.cancel()
    retryJob = null
    cancelPendingJob()
    resetTrackState()
    pendingStreamPreload = false
    pendingStreamPreloadStarted = false
    pendingStreamPreloadStartPositionMs = null
    lastSavedPosition = 0L
    mutableUiState.update { current ->
        current.copy(
            isStarted = true,
            streamName = stream.name ?: stream.sourceName,
            selectedStreamUrl = streamUrl,
            audioTracks = emptyList(),
            subtitleTracks = emptyList(),
            videoTracks = emptyList(),
            selectedAudioIndex = -1,
            selectedSubtitleIndex = -1,
            selectedVideoTrackIndex = -1,
            showStreamPanel = false,
            streamsLoading = false,
            streamsError = null,
            playbackError = null
        )
    }
    PlayerUtils.applyStreamMetadata(this, stream)
    PlayerUtils.resetSubtitleFlagFor(this)
    PlayerUtils.startStream(this, streamUrl, headers, useProxy = true)
}
