/*
 * Runs series playback for one screen. It loads a series and flattens its seasons into one episode
 * list, finds a stream for the chosen episode and prepares it on either ExoPlayer or mpv,
 * depending on the stored player preference. It publishes everything through a single
 * EpisodicPlayerUiState flow. Engine callbacks, attached in setupPlayerCallbacks, write position,
 * duration and playing state back into that flow, and a throttle shared through lastProgressSaveMs
 * sends watch progress at most about every 15 seconds from the regular paths. Overlay subtitles
 * are downloaded, parsed into cues and matched to the playback position. Seeks and play/pause only
 * reach an engine after playEpisode has set SuccessState.
 */
package com.selvemex.tv.presentation.screens.player

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.SubtitleTrack
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase
import com.selvemex.tv.domain.usecase.series.GetSeriesDetailsByContentIdUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase
import com.selvemex.tv.presentation.player.ExoPlayerManager
import com.selvemex.tv.presentation.player.MpvPlayerManager
import com.selvemex.tv.presentation.player.SubtitleCue
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import subtitles.SubtitleParser
import timber.log.Timber
import com.selvemex.tv.domain.usecase.user.GetContinueWatchingUseCase
import javax.inject.Inject

/**
 * Hilt supplies every collaborator. Both player managers are injected together, and usingMpv
 * decides which of them each control call is routed to.
 */
@HiltViewModel
class EpisodicPlayerViewModel @Inject constructor(
    private val getContentDetailsUseCase: GetContentDetailsUseCase,
    private val getSeriesDetailsUseCase: GetSeriesDetailsByContentIdUseCase,
    private val getEpisodeStreamUseCase: GetEpisodeStreamUseCase,
    internal val updateWatchProgressUseCase: UpdateWatchProgressUseCase,
    private val getContinueWatchingUseCase: GetContinueWatchingUseCase,
    private val exoPlayerManager: ExoPlayerManager,
    internal val mpvPlayerManager: MpvPlayerManager,
    private val userPreferencesManager: UserPreferencesManager,
    internal val tokenManager: TokenManager,
    private val okHttpClient: OkHttpClient
) : ViewModel() {

    /**
     * Holds all screen state. Coroutine paths change it through update, while the engine callbacks
     * assign a modified copy of value directly.
     */
    private val _uiState = MutableStateFlow(EpisodicPlayerUiState())
    val uiState: StateFlow<EpisodicPlayerUiState> = _uiState.asStateFlow()

    /**
     * After a load, this holds the series details with episodes replaced by the flattened season
     * list. playNextEpisode and playPreviousEpisode step through that list.
     */
    private var currentContent: ContentDetails? = null
    /**
     * The episode being played. updateWatchProgress does nothing while this is null, and
     * observePreferences only changes usingMpv while it is null.
     */
    private var currentEpisode: Episode? = null

    private var progressTickerJob: kotlinx.coroutines.Job? = null
    private var subtitleTickerJob: kotlinx.coroutines.Job? = null
    private var subtitleFetchJob: kotlinx.coroutines.Job? = null
    /**
     * True only when the last parse produced at least one cue. The overlay update and the overlay
     * ticker both require it.
     */
    private var subtitleCuesLoaded: Boolean = false
    private var parsedSubtitleCues: List<SubtitleCue> = emptyList()
    /**
     * Starting at 0 means the first throttled check after a reset always passes, because the
     * current time minus 0 is far beyond 15 000 ms.
     */
    private var lastProgressSaveMs: Long = 0L
    /**
     * Picks the engine that every control, track query and callback setup talks to. playEpisode
     * sets it from preferredPlayerType, and observePreferences sets it before any episode has been
     * chosen.
     */
    private var usingMpv: Boolean = false
    /**
     * playEpisode compares this exactly to "mpv". "auto" and any other value prepare ExoPlayer.
     */
    internal var preferredPlayerType: String = "auto"
    /**
     * Gates the overlay separately from whether cues exist. Turning it off hides text without
     * discarding the parsed cues.
     */
    private var composeSubtitlesEnabled: Boolean = true

    /**
     * Exposes the stored player type so the screen can show it. This ViewModel reads the same
     * preference through its own collector.
     */
    val preferredPlayerTypeFlow: Flow<String> = userPreferencesManager.getPreferredPlayerType()

    val hwdecModeFlow: Flow<String> = userPreferencesManager.getHwdecMode()

    /**
     * observePreferences fills preferredPlayerType asynchronously. A playEpisode that runs before
     * the first emission still sees "auto".
     */
    init {
        observePlayerState()
        observePreferences()
    }

    /**
     * With an episodeId, the series list fills content state and the episode's own stream lookup
     * drives playback, even if the details call failed. Without one, the series list is loaded and
     * its first playable episode is started.
     */
    fun loadContent(contentId: String, episodeId: String? = null, autoPlay: Boolean = false) {
        viewModelScope.launch {
            _uiState.update { it.copy(playerState = LoadingState) }

            // Clears the previous episode's state so progress saves and overlay cues cannot carry
            // over into the new load.
            currentContent = null
            currentEpisode = null
            lastProgressSaveMs = 0L
            resetSubtitleState()

            try {
                if (episodeId != null) {
                    // The series and its episodes fill the screen's content state and the
                    // previous/next steps.
                    val details = getContentDetailsUseCase(contentId)
                    if (details is Result.Success) {
                        // If the series lookup succeeds, its seasons are flattened in order. If it
                        // fails, the episodes embedded in the content details are used, or an
                        // empty list.
                        val episodes = getSeriesDetailsUseCase(contentId)
                            .fold({ it.seasons.flatMap { season -> season.episodes } }, { details.data.episodes.orEmpty() })
                        currentContent = details.data.copy(episodes = episodes)
                        _uiState.update { it.copy(episodes = episodes, contentState = SuccessState(currentContent)) }
                    } else if (details is Result.Error) {
                        _uiState.update { it.copy(contentState = ErrorState(details.exception.message ?: "Failed to load content")) }
                    }
                    // Load specific episode
                    val episodeResult = getEpisodeStreamUseCase(
                        EpisodePlaybackRequest(
                            episodeId = episodeId,
                            contentId = contentId
                        )
                    )

                    when (episodeResult) {
                        is Result.Success -> {
                            val payload = episodeResult.data

                            // Stores the payload's resume point for the screen. playEpisode works
                            // out its own resume point from continue-watching data instead.
                            _uiState.update { it.copy(watchedPositionSeconds = payload.resumePositionSeconds) }

                            // autoPlay is forwarded. When it is true, resolveResumePositionMs
                            // skips the saved position, so playback starts from the beginning.
                            playEpisode(payload.episode, autoPlay)
                        }
                        is Result.Error -> {
                            _uiState.update {
                                it.copy(playerState = ErrorState(episodeResult.exception.message ?: "Failed to load episode"))
                            }
                        }
                        is Result.Loading -> {
                            _uiState.update { it.copy(playerState = LoadingState) }
                        }
                    }
                } else {
                    // Load content and get series details
                    val contentResult = getContentDetailsUseCase(contentId)
                    // A content failure on this path ends the load and marks both content and
                    // player as failed.
                    if (contentResult is Result.Error) {
                        _uiState.update {
                            val error = ErrorState(contentResult.exception.message ?: "Failed to load content")
                            it.copy(contentState = error, playerState = error)
                        }
                        return@launch
                    }

                    currentContent = (contentResult as Result.Success).data

                    // Then get series details
                    val seriesResult = getSeriesDetailsUseCase(contentId)
                        .fold({ Result.Success(it.seasons.flatMap { season -> season.episodes }) }, { Result.Error(it) })
                    when (seriesResult) {
                        is Result.Success -> {
                            val episodes = seriesResult.data
                            currentContent = currentContent?.copy(episodes = episodes)
                            _uiState.update { it.copy(episodes = episodes, contentState = SuccessState(currentContent)) }

                            // Prefers the first episode that has a stream URL. For [A without URL,
                            // B with URL], B plays. If none has a URL, the first one is passed on
                            // and playEpisode reports that it has no stream.
                            if (episodes.isNotEmpty()) {
                                val firstEpisode = episodes
                                    .firstOrNull { !it.streamUrl.isNullOrBlank() }
                                    ?: episodes.firstOrNull()
                                if (firstEpisode != null) {
                                    playEpisode(firstEpisode, autoPlay)
                                } else {
                                    _uiState.update {
                                        it.copy(playerState = ErrorState("No playable episode available"))
                                    }
                                }
                            } else {
                                _uiState.update {
                                    it.copy(playerState = ErrorState("No episodes available"))
                                }
                            }
                        }
                        is Result.Error -> {
                            // The content itself loaded, so it stays shown while only the player
                            // reports the episode failure.
                            _uiState.update {
                                it.copy(
                                    contentState = SuccessState(currentContent),
                                    playerState = ErrorState(seriesResult.exception.message ?: "Failed to load episodes")
                                )
                            }
                        }
                        is Result.Loading -> {
                            _uiState.update { it.copy(playerState = LoadingState) }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the use cases or playback start lands here and is shown as a
                // player error.
                Timber.e(e, "EpisodicPlayerViewModel: Error loading content")
                _uiState.update {
                    it.copy(playerState = ErrorState("Failed to load content: ${e.message}"))
                }
            }
        }
    }

    /**
     * Each call starts a new coroutine. The subtitle reset and the zeroed position and duration
     * come first, so the screen never shows the previous episode's timing.
     */
    fun playEpisode(episode: Episode, autoPlay: Boolean = false) {
        viewModelScope.launch {
            currentEpisode = episode
            resetSubtitleState()
            // currentEpisodeId is kept as a string, which is the form the other lookups compare
            // against.
            _uiState.update { it.copy(currentEpisode = episode, currentEpisodeId = episode.id.toString(), playerState = LoadingState, currentPosition = 0L, duration = 0L) }

            val streamUrl = episode.streamUrl
            if (streamUrl.isNullOrBlank()) {
                _uiState.update {
                    it.copy(playerState = ErrorState("Episode has no playable stream URL"))
                }
                return@launch
            }

            // Worked out before preparing. episode.duration is only the fallback when the saved
            // entry carries no duration.
            val resumePositionMs = resolveResumePositionMs(episode, episode.duration, autoPlay)

            // first() reads the current stored decoding mode once for this preparation.
            val hwdecMode = userPreferencesManager.getHwdecMode().first()
            val playerType = preferredPlayerType
            // mpv is released only when moving away from it. Moving from ExoPlayer to mpv leaves
            // the ExoPlayer manager as it is here.
            if (usingMpv && playerType != "mpv") mpvPlayerManager.release()
            usingMpv = playerType == "mpv"

            // Setup player callbacks before preparing
            setupPlayerCallbacks()

            // Add timeout for player preparation
            val prepareResult = kotlinx.coroutines.withTimeoutOrNull(60000L) {
                // Both branches produce a Result. mpv's prepareMedia returns one itself, and
                // ExoPlayer's call is wrapped in runCatching so a thrown exception becomes a
                // failure.
                if (playerType == "mpv") {
                    mpvPlayerManager.prepareMedia(streamUrl, hwdecMode)
                } else {
                    runCatching { exoPlayerManager.prepareMedia(streamUrl) }
                }
            }

            if (prepareResult == null) {
                Timber.w("EpisodicPlayerViewModel: Player preparation timed out for ${playerType}")
                _uiState.update {
                    it.copy(playerState = ErrorState("Player initialization timed out"))
                }
                return@launch
            }

            prepareResult.fold(
                onSuccess = {
                    // Mark the player as ready
                    _uiState.update {
                        // Must be set before play and seek below. seekTo and togglePlayPause
                        // ignore calls until the state is SuccessState. It carries the ExoPlayer the
                        // screen's PlayerView shows (null with mpv, which draws on its own view).
                        it.copy(playerState = SuccessState(if (playerType == "mpv") null else exoPlayerManager.getPlayer()))
                    }

                    if (playerType == "mpv") {
                        mpvPlayerManager.play()
                    } else {
                        exoPlayerManager.play()
                    }

                    if (resumePositionMs != null && resumePositionMs > 0) {
                        seekToWhenReady(resumePositionMs)
                    }

                    fetchAndParseSubtitles()

                    updateAvailableTracks()
                    scheduleEarlyProgressSaves(episode, episode.duration)
                },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(playerState = ErrorState(error.message ?: "Failed to prepare media"))
                    }
                }
            )
        }
    }

    /**
     * Only logs. Engine events reach the state through the lambdas assigned in
     * setupPlayerCallbacks.
     */
    private fun observePlayerState() {
        // Player callbacks are attached in setupPlayerCallbacks when player is prepared
        Timber.d("EpisodicPlayerViewModel: Player state observation initialized")
    }

    /**
     * Both collectors run for the ViewModel's whole life, since they are launched in
     * viewModelScope from init.
     */
    private fun observePreferences() {
        viewModelScope.launch {
            userPreferencesManager.getPreferredPlayerType().collect { type ->
                preferredPlayerType = type.ifBlank { "auto" }
                val normalized = preferredPlayerType.lowercase()
                // Once an episode is set, usingMpv is left alone here, so a new player choice
                // takes effect at the next playEpisode.
                if (currentEpisode == null) usingMpv = normalized == "mpv"
            }
        }
        viewModelScope.launch {
            // A decoding-mode change is applied live only to mpv, then the track lists are reread.
            // ExoPlayer ignores it.
            userPreferencesManager.getHwdecMode().collect { mode ->
                if (usingMpv) {
                    mpvPlayerManager.setHardwareDecodingMode(mode)
                    updateAvailableTracks()
                }
            }
        }
    }

    /**
     * Each call overwrites the chosen engine's lambdas, so repeated calls from initializePlayer
     * and playEpisode do not stack handlers.
     */
    private fun setupPlayerCallbacks() {
        if (usingMpv) {
            // mpv positions do not update the overlay text here. The overlay depends on the
            // subtitle ticker instead.
            mpvPlayerManager.onPositionChanged = { position ->
                _uiState.value = _uiState.value.copy(currentPosition = position)
                if (System.currentTimeMillis() - lastProgressSaveMs >= 15000L) {
                    lastProgressSaveMs = System.currentTimeMillis()
                    updateWatchProgress()
                }
            }

            mpvPlayerManager.onDurationChanged = { duration ->
                _uiState.value = _uiState.value.copy(duration = duration)
            }

            // Starting playback starts the ticker, which returns early if it is already running,
            // and saves at once. Pausing saves and stops the ticker. Neither transition save goes
            // through the throttle.
            mpvPlayerManager.onPlayingChanged = { isPlaying ->
                val wasPlaying = _uiState.value.isPlaying
                _uiState.value = _uiState.value.copy(isPlaying = isPlaying)
                if (isPlaying) {
                    startProgressTicker()
                }
                if (!isPlaying && wasPlaying) {
                    updateWatchProgress()
                    stopProgressTicker()
                } else if (isPlaying && !wasPlaying) {
                    updateWatchProgress()
                }
            }

            // Replacing playerState with an error also makes seekTo and togglePlayPause ignore
            // later calls.
            mpvPlayerManager.onError = { error ->
                val errorMsg = "Playback error: ${error.message}"
                Timber.d("EpisodicPlayerViewModel: $errorMsg")
                _uiState.value = _uiState.value.copy(playerState = ErrorState(errorMsg))
            }

            // Initialize tracks once when file is fully loaded
            mpvPlayerManager.onFileLoaded = {
                viewModelScope.launch {
                    Timber.d("EpisodicPlayerViewModel: MPV file loaded, initializing tracks")
                    updateAvailableTracks()
                    // Refresh again after a series of delays while tracks settle
                    refreshAvailableTracksDeferred()
                }
            }

            // Handle hardware decoding failure differently - don't show as error
            mpvPlayerManager.onHardwareDecodingFailed = {
                Timber.w("EpisodicPlayerViewModel: MPV hwdec fallback detected, showing info message")
                // Don't set error state, only show an info message
                _uiState.value = _uiState.value.copy(
                    infoMessage = "Using software decoding for this file"
                )
                // Refresh tracks after fallback
                viewModelScope.launch {
                    refreshAvailableTracksDeferred()
                }
            }

            Timber.d("EpisodicPlayerViewModel: MPV callbacks setup complete")
        } else {
            // For ExoPlayer, each position callback also updates the overlay text directly.
            exoPlayerManager.onPositionChanged = { position ->
                _uiState.value = _uiState.value.copy(currentPosition = position)
                updateSubtitleForPosition(position)

                if (System.currentTimeMillis() - lastProgressSaveMs >= 15000) {
                    lastProgressSaveMs = System.currentTimeMillis()
                    updateWatchProgress()
                }
            }
            exoPlayerManager.onPlayingChanged = { isPlaying ->
                val wasPlaying = _uiState.value.isPlaying
                _uiState.value = _uiState.value.copy(isPlaying = isPlaying)
                if (isPlaying) {
                    startProgressTicker()
                }

                if (!isPlaying && wasPlaying) {
                    updateWatchProgress()
                    stopProgressTicker()
                } else if (isPlaying && !wasPlaying) {
                    // Save progress immediately when playback starts
                    updateWatchProgress()
                }
            }
            // Same as mpv: an error state blocks further seeks and play/pause.
            exoPlayerManager.onError = { error ->
                val errorMsg = "Playback error: ${error.message}"
                Timber.d("EpisodicPlayerViewModel: $errorMsg")
                _uiState.value = _uiState.value.copy(playerState = ErrorState(errorMsg))
            }
            exoPlayerManager.onDurationChanged = { duration ->
                _uiState.value = _uiState.value.copy(duration = duration)
            }

            Timber.d("EpisodicPlayerViewModel: Player callbacks setup complete")
        }
    }

    /**
     * Allows only one ticker. The loop ends by itself once isPlaying turns false, even without
     * stopProgressTicker.
     */
    private fun startProgressTicker() {
        if (progressTickerJob?.isActive == true) return
        progressTickerJob = viewModelScope.launch {
            while (_uiState.value.isPlaying) {
                // Only ExoPlayer is polled. Values of 0 or less are ignored so an unready player
                // cannot wipe a known position or duration. mpv relies on its callbacks.
                if (!usingMpv) {
                    val livePosition = exoPlayerManager.getCurrentPosition().takeIf { it > 0L }
                    val liveDuration = exoPlayerManager.getDuration().takeIf { it > 0L }

                    if (livePosition != null || liveDuration != null) {
                        _uiState.update { state ->
                            state.copy(
                                currentPosition = livePosition ?: state.currentPosition,
                                duration = liveDuration ?: state.duration
                            )
                        }
                    }
                }

                // Shares lastProgressSaveMs with the position callbacks, so the ticker and
                // callbacks together save at most once per 15 s.
                if (System.currentTimeMillis() - lastProgressSaveMs >= 15000) {
                    lastProgressSaveMs = System.currentTimeMillis()
                    updateWatchProgress()
                }
                kotlinx.coroutines.delay(1000)
            }
        }
    }

    private fun stopProgressTicker() {
        progressTickerJob?.cancel()
        progressTickerJob = null
    }

    /**
     * Progress is position over duration. For example, 600 000 ms of 2 400 000 ms gives 0.25.
     * Nothing is sent when either value is 0 or less.
     */
    internal fun updateWatchProgress() {
        val state = _uiState.value
        val episode = currentEpisode ?: return

        // ExoPlayer's live values are preferred when positive. mpv uses only the values its
        // callbacks last wrote.
        val currentPos = if (usingMpv) {
            state.currentPosition
        } else {
            exoPlayerManager.getCurrentPosition().takeIf { it > 0L } ?: state.currentPosition
        }

        val totalDur = if (usingMpv) {
            state.duration
        } else {
            exoPlayerManager.getDuration().takeIf { it > 0L } ?: state.duration
        }

        if (currentPos > 0 && totalDur > 0) {
            val progress = currentPos.toFloat() / totalDur.toFloat()
            // Falls back to the episode id when no content has been loaded.
            val contentId = currentContent?.id ?: episode.id.toString()
            // NonCancellable stands in for the scope's job as parent, so the save still runs after
            // viewModelScope is cancelled, as in onCleared.
            viewModelScope.launch(kotlinx.coroutines.NonCancellable) {
                when (
                    val result = updateWatchProgressUseCase(
                        contentId = contentId,
                        progress = progress,
                        duration = totalDur,
                        episodeId = episode.id.toString(),
                        subtitleUrl = null
                    )
                ) {
                    is Result.Error -> Timber.e(result.exception, "EpisodicPlayerViewModel: Failed updating watch progress")
                    is Result.Success,
                    is Result.Loading -> Unit
                }
            }
        }
    }

    /**
     * Cancels any earlier download so only the newest response can replace the cues. Without a
     * track or URL, it returns without touching the existing cues.
     */
    private fun fetchAndParseSubtitles(subtitleOption: SubtitleOption? = null) {
        val track = resolveSubtitleTrack(subtitleOption) ?: return
        val subtitleUrl = track.url ?: return

        subtitleFetchJob?.cancel()
        subtitleFetchJob = viewModelScope.launch {
            try {
                val token = tokenManager.getToken().first()
                val request = Request.Builder()
                    .url(subtitleUrl)
                    .apply {
                        // The bearer token is attached only to hosts accepted by
                        // isLikelyInternalStream.
                        if (!token.isNullOrBlank() && isLikelyInternalStream(subtitleUrl)) {
                            addHeader("Authorization", "Bearer $token")
                        }
                    }
                    .build()

                // The blocking call runs on the IO dispatcher. A non-successful response or
                // missing body gives null, and the coroutine ends quietly.
                val body = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    okHttpClient.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) return@withContext null
                        response.body?.string()
                    }
                } ?: return@launch

                // A parse with no cues turns the overlay off and reports no external subtitles.
                parsedSubtitleCues = SubtitleParser.parse(body)
                subtitleCuesLoaded = parsedSubtitleCues.isNotEmpty()
                composeSubtitlesEnabled = subtitleCuesLoaded
                _uiState.update {
                    it.copy(
                        hasExternalSubtitles = subtitleCuesLoaded,
                        externalSubtitlesEnabled = subtitleCuesLoaded
                    )
                }
                // Shows the cue for the current position immediately, then hands over to the
                // ticker.
                updateSubtitleForPosition(_uiState.value.currentPosition)
                startSubtitleTicker()
                Timber.d("EpisodicPlayerViewModel: Parsed ${parsedSubtitleCues.size} subtitle cues for overlay")
            } catch (e: Exception) {
                Timber.w(e, "EpisodicPlayerViewModel: Error fetching subtitle overlay")
            }
        }
    }

    /**
     * Only active tracks with a URL count, in the same filtered order that toSubtitleOptions
     * numbers.
     */
    private fun resolveSubtitleTrack(subtitleOption: SubtitleOption?): SubtitleTrack? {
        val activeTracks = _uiState.value.subtitleTracks.filter { it.active && !it.url.isNullOrBlank() }
        // For overlay options, trackIndex indexes the filtered list. With [a inactive, b active, c
        // active], trackIndex 1 selects c.
        if (subtitleOption != null && subtitleOption.rendererIndex == -1) {
            return activeTracks.getOrNull(subtitleOption.trackIndex)
        }
        // Other options match on language or label, ignoring case.
        if (subtitleOption != null) {
            return activeTracks.firstOrNull { track ->
                track.language.equals(subtitleOption.language, ignoreCase = true) ||
                    track.label.equals(subtitleOption.label, ignoreCase = true)
            }
        }
        // With no option, the default track wins, then the first one.
        return activeTracks.firstOrNull { it.isDefault } ?: activeTracks.firstOrNull()
    }

    /**
     * Ranges are inclusive at both ends, and the first matching cue wins when cues overlap.
     * Between cues the text becomes null, which clears the overlay.
     */
    private fun updateSubtitleForPosition(positionMs: Long) {
        if (!subtitleCuesLoaded || parsedSubtitleCues.isEmpty() || !composeSubtitlesEnabled) return
        val active = parsedSubtitleCues.firstOrNull { positionMs in it.startMs..it.endMs }?.text
        // The state is only written when the text changes, so unchanged ticks do not re-emit.
        if (active != _uiState.value.currentSubtitleText) {
            _uiState.update { it.copy(currentSubtitleText = active) }
        }
    }

    /**
     * Each check repeats every 250 ms. The loop stops once cues are cleared or the overlay is
     * turned off.
     */
    private fun startSubtitleTicker() {
        if (!subtitleCuesLoaded || parsedSubtitleCues.isEmpty() || !composeSubtitlesEnabled) return
        if (subtitleTickerJob?.isActive == true) return
        subtitleTickerJob = viewModelScope.launch {
            while (subtitleCuesLoaded && parsedSubtitleCues.isNotEmpty() && composeSubtitlesEnabled) {
                // Reads the ExoPlayer position when a player object exists, and otherwise the last
                // position in the UI state.
                updateSubtitleForPosition(exoPlayerManager.player?.currentPosition ?: _uiState.value.currentPosition)
                kotlinx.coroutines.delay(250)
            }
        }
    }

    /**
     * externalSubtitlesEnabled returns to true, so the next successful parse shows cues without
     * the user turning them on.
     */
    private fun resetSubtitleState() {
        subtitleTickerJob?.cancel()
        subtitleFetchJob?.cancel()
        subtitleTickerJob = null
        subtitleFetchJob = null
        subtitleCuesLoaded = false
        parsedSubtitleCues = emptyList()
        composeSubtitlesEnabled = true
        _uiState.update {
            it.copy(
                hasExternalSubtitles = false,
                currentSubtitleText = null,
                externalSubtitlesEnabled = true
            )
        }
    }

    /**
     * A null or blank URL counts as internal. A URL with no host, or any parse exception, counts
     * as external.
     */
    private fun isLikelyInternalStream(url: String?): Boolean {
        if (url.isNullOrBlank()) return true
        return try {
            val host = android.net.Uri.parse(url)?.host?.lowercase() ?: return false
            val backendHost = try {
                Uri.parse("https://backend.example/api/").host?.lowercase()
            } catch (_: Exception) {
                null
            }
            // Matches the configured backend host, localhost, or a private or loopback IPv4
            // literal.
            host.equals(backendHost, ignoreCase = true) ||
                host == "localhost" ||
                isPrivateIpv4Address(host)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Needs exactly four numeric parts, each 1 to 3 digits and at most 255. The return inside the
     * inline map lambda leaves the whole function.
     */
    private fun isPrivateIpv4Address(host: String): Boolean {
        val parts = host.split('.')
        if (parts.size != 4) return false
        val octets = parts.map { part ->
            if (part.isEmpty() || part.length > 3 || !part.all { it.isDigit() }) return false
            part.toInt().takeIf { it <= 255 } ?: return false
        }
        return octets[0] == 127 ||
            octets[0] == 10 ||
            (octets[0] == 192 && octets[1] == 168) ||
            (octets[0] == 172 && octets[1] in 16..31)
    }

    /**
     * Duration comes from the argument, then the UI state. With neither, nothing is saved.
     */
    internal fun markEpisodeAsLastPlayed(episode: Episode, playbackDurationMs: Long?) {
        val contentId = currentContent?.id ?: episode.id.toString()
        val safeDuration = when {
            playbackDurationMs != null && playbackDurationMs > 0L -> playbackDurationMs
            _uiState.value.duration > 0L -> _uiState.value.duration
            else -> return
        }
        val livePosition = if (usingMpv) {
            _uiState.value.currentPosition
        } else {
            exoPlayerManager.getCurrentPosition().takeIf { it > 0L } ?: _uiState.value.currentPosition
        }.coerceAtLeast(1_000L)

        // Capped at 94 % of the duration, which keeps the entry under the 0.95 limit in
        // resolveResumePositionMs. For 2 400 000 ms, the cap is 2 256 000 ms, giving progress
        // 0.94.
        val playedMs = livePosition.coerceAtMost((safeDuration * 0.94f).toLong())
        val progress = (playedMs.toFloat() / safeDuration.toFloat())
        viewModelScope.launch {
            updateWatchProgressUseCase(
                contentId = contentId,
                progress = progress,
                duration = safeDuration,
                episodeId = episode.id.toString(),
                subtitleUrl = null
            )
        }
    }

    /**
     * Runs once after preparation. At that point the position is usually near zero, so the 1 s
     * floor applies. 1000 ms out of 2 400 000 ms gives about 0.0004, which resolveResumePositionMs
     * later turns into no resume.
     */
    private fun scheduleEarlyProgressSaves(episode: Episode, playbackDurationMs: Long?) {
        viewModelScope.launch {
            markEpisodeAsLastPlayed(episode, playbackDurationMs)
        }
    }

    private fun seekToWhenReady(positionMs: Long) {
        seekTo(positionMs)
        // Repeat the seek while the player finishes preparing
        viewModelScope.launch {
            // Seeks at 0, 500 and 1500 ms after the call. Seeks made before SuccessState are
            // ignored by seekTo.
            delay(500L)
            seekTo(positionMs)
            delay(1000L)
            seekTo(positionMs)
        }
    }

    private suspend fun resolveResumePositionMs(
        episode: Episode,
        fallbackDuration: Long?,
        hasExplicitResumePosition: Boolean
    ): Long? {
        // Returns null whenever the caller passes autoPlay as true, so no saved position is looked
        // up. playEpisode fetches overlay subtitles whatever this returns.
        if (hasExplicitResumePosition) return null
        // Keeps continue-watching entries for this episode, and for the current content when one
        // is known. Progress must be strictly between 0 and 0.95, and the newest entry by
        // watchedAt is used.
        return try {
            val contentId = currentContent?.id

            val latestProgress = getContinueWatchingUseCase().let { result ->
                when (result) {
                    is Result.Success -> result.data
                        .filter {
                            it.episodeId == episode.id.toString() &&
                                (contentId == null || it.contentId == contentId) &&
                                it.progress > 0f &&
                                it.progress < 0.95f
                        }
                        .maxByOrNull { it.watchedAt }
                    else -> null
                }
            } ?: return null

            // The entry's own duration is preferred. Without any positive duration there is
            // nothing to resume.
            val effectiveDuration = latestProgress.duration.takeIf { it > 0L }
                ?: fallbackDuration?.takeIf { it > 0L }
                ?: return null

            // For example, progress 0.4 over 2 400 000 ms gives 960 000 ms. Anything at 10 000 ms
            // or less is not resumed.
            val resumeMs = (latestProgress.progress.coerceIn(0f, 1f) * effectiveDuration)
                .toLong()
                .takeIf { it > 10_000L }
                ?: return null

            // Positions in the last 5 % are not resumed. At 2 400 000 ms, the boundary is 2 280
            // 000 ms.
            val tailBoundary = (effectiveDuration * 0.95f).toLong()
            resumeMs.takeIf { it < tailBoundary }
        } catch (e: Exception) {
            Timber.w(e, "EpisodicPlayerViewModel: Failed to resolve resume position")
            null
        }
    }

    // Playback control methods
    fun playNextEpisode(currentEpisodeId: String? = null) {
        // The given id is looked up in the loaded list, falling back to the playing episode.
        val currentEp = currentContent?.episodes?.firstOrNull { it.id.toString() == currentEpisodeId } ?: currentEpisode ?: return
        val allEpisodes = currentContent?.episodes ?: return
        // Only consider episodes with valid stream URLs
        val validEpisodes = allEpisodes.filter { !it.streamUrl.isNullOrBlank() }
        // If the current episode has no stream URL, it is not in the filtered list. The index is
        // then -1 and nothing plays.
        val currentIndex = validEpisodes.indexOfFirst { it.id == currentEp.id }

        // On the last playable episode, nothing happens.
        if (currentIndex >= 0 && currentIndex < validEpisodes.size - 1) {
            val nextEpisode = validEpisodes[currentIndex + 1]
            playEpisode(nextEpisode, autoPlay = false)
        }
    }

    fun playPreviousEpisode(currentEpisodeId: String? = null) {
        val currentEp = currentContent?.episodes?.firstOrNull { it.id.toString() == currentEpisodeId } ?: currentEpisode ?: return
        val allEpisodes = currentContent?.episodes ?: return
        // Only consider episodes with valid stream URLs
        val validEpisodes = allEpisodes.filter { !it.streamUrl.isNullOrBlank() }
        val currentIndex = validEpisodes.indexOfFirst { it.id == currentEp.id }

        // On the first playable episode, or when the current one is not found, nothing happens.
        if (currentIndex > 0) {
            val prevEpisode = validEpisodes[currentIndex - 1]
            playEpisode(prevEpisode, autoPlay = false)
        }
    }

    /**
     * Ignored until playEpisode has set SuccessState. An error state also blocks it.
     */
    fun togglePlayPause() {
        val currentState = _uiState.value.playerState
        if (currentState is SuccessState) {
            if (usingMpv) {
                mpvPlayerManager.togglePause()
            } else {
                exoPlayerManager.togglePlayPause()
            }
        } else {
            Timber.d("EpisodicPlayerViewModel: Player not ready for play/pause")
        }
    }

    /**
     * Calls made during loading or after an error are logged and dropped. seekToWhenReady repeats
     * its seek for this reason.
     */
    fun seekTo(positionMs: Long) {
        val currentState = _uiState.value.playerState
        if (currentState is SuccessState) {
            if (usingMpv) {
                mpvPlayerManager.seekTo(positionMs)
            } else {
                exoPlayerManager.seekTo(positionMs)
            }
        } else {
            Timber.d("EpisodicPlayerViewModel: Player not ready for seeking")
        }
    }

    /**
     * Turns off both the overlay and the engine's own subtitle rendering, then refreshes the
     * selection shown.
     */
    fun disableSubtitles() {
        setComposeSubtitlesEnabled(enabled = false)
        if (usingMpv) {
            mpvPlayerManager.disableSubtitles()
        } else {
            exoPlayerManager.disableSubtitles()
        }
        updateAvailableTracks()
    }

    /**
     * Disabling cancels the ticker but keeps the parsed cues. Enabling downloads again, and
     * startSubtitleTicker returns at once until that parse sets the flags, after which
     * fetchAndParseSubtitles starts it.
     */
    fun setComposeSubtitlesEnabled(enabled: Boolean, subtitleOption: SubtitleOption? = null) {
        composeSubtitlesEnabled = enabled
        if (!enabled) {
            subtitleTickerJob?.cancel()
            _uiState.update {
                it.copy(
                    currentSubtitleText = null,
                    externalSubtitlesEnabled = false
                )
            }
            return
        }
        _uiState.update { it.copy(externalSubtitlesEnabled = true) }
        fetchAndParseSubtitles(subtitleOption)
        startSubtitleTicker()
    }

    /**
     * On ExoPlayer, renderer index -1 marks an overlay entry made by toSubtitleOptions. Any other
     * index is an engine track.
     */
    fun selectSubtitleOption(option: SubtitleOption) {
        if (usingMpv) {
            mpvPlayerManager.selectSubtitleTrack(option)
        } else {
            if (option.rendererIndex == -1) {
                Timber.d("EpisodicPlayerViewModel: Subtitle metadata option selected for Compose overlay: ${option.displayName}")
                setComposeSubtitlesEnabled(enabled = true, subtitleOption = option)
                updateAvailableTracks()
            } else {
                // Non-MPV selection must not force-fetch Compose overlay cues.
                // We intentionally disable app-level text popup for ExoPlayer tracks.
                setComposeSubtitlesEnabled(enabled = false)

                exoPlayerManager.selectSubtitle(option)
            }
        }
        updateAvailableTracks()
    }

    /**
     * The track list is reread afterwards so the selected flag in the UI state follows the engine.
     */
    fun selectAudioTrack(audioTrack: AudioTrack) {
        if (usingMpv) {
            mpvPlayerManager.selectAudioTrack(audioTrack)
        } else {
            exoPlayerManager.selectAudioTrack(audioTrack)
        }
        Timber.d("EpisodicPlayerViewModel: Audio track selected: ${audioTrack.label}")
        updateAvailableTracks()
    }

    /**
     * mpv returns to automatic audio selection and ExoPlayer resets its override. The list is then
     * reread.
     */
    fun resetAudioTrack() {
        if (usingMpv) {
            mpvPlayerManager.selectAutoAudioTrack()
        } else {
            exoPlayerManager.resetAudioTrack()
        }
        Timber.d("EpisodicPlayerViewModel: Audio track reset to auto")
        updateAvailableTracks()
    }

    /**
     * The engine applies the chosen quality, and the track lists are reread so selectedQuality
     * follows it.
     */
    fun selectVideoQuality(quality: com.selvemex.tv.domain.model.VideoTrack) {
        if (usingMpv) {
            mpvPlayerManager.selectVideoTrack(quality)
        } else {
            exoPlayerManager.selectVideoQuality(quality)
        }
        updateAvailableTracks()
    }

    fun resetVideoQuality() {
        if (usingMpv) {
            mpvPlayerManager.selectAutoVideoTrack()
        } else {
            exoPlayerManager.resetVideoQuality()
        }
        updateAvailableTracks()
    }

    /**
     * Surface calls are ignored while ExoPlayer is in use.
     */
    fun attachMpvSurface(surface: android.view.Surface) {
        if (usingMpv) {
            mpvPlayerManager.attachSurface(surface)
        }
    }

    fun detachMpvSurface() {
        if (usingMpv) {
            mpvPlayerManager.detachSurface()
        }
    }

    /**
     * Only stores the value. The collector in observePreferences picks it up, and the next
     * playEpisode uses it.
     */
    fun updatePlayerType(type: String) {
        viewModelScope.launch {
            userPreferencesManager.saveUserPreferredPlayerType(type)
        }
    }

    fun updateHwdecMode(mode: String) {
        viewModelScope.launch {
            userPreferencesManager.saveUserHwdecMode(mode)
        }
    }

    /**
     * Reads straight from the active engine, not from the UI state.
     */
    fun getAvailableAudioTracks(): List<com.selvemex.tv.domain.model.AudioTrack> {
        return if (usingMpv) {
            mpvPlayerManager.getAvailableAudioTracks()
        } else {
            exoPlayerManager.getAudioTracks()
        }
    }

    fun isUsingMpv(): Boolean = usingMpv

    /** The screen's entry: arms the engine callbacks; mpv is started here when it is the chosen engine. */
    fun initializePlayer(context: android.content.Context) {
        Timber.d("EpisodicPlayerViewModel: Initializing player for ${context.packageName}")
        if (usingMpv) mpvPlayerManager.initialize()
        setupPlayerCallbacks()
    }

    /** The screen leaving: saves progress and releases both engines. */
    fun releasePlayer() = onPlayerDestroyed()

    /**
     * Same teardown as releasePlayer.
     */
    fun onDestroy() = onPlayerDestroyed()

    /** The host pausing: saves progress and pauses playback. */
    fun onPause() {
        updateWatchProgress()
        // Pauses only when playing, so pausing the host never starts playback.
        if (_uiState.value.isPlaying) togglePlayPause()
    }

    /** The host resuming without a reload: the track lists are read again. */
    fun onResume() = updateAvailableTracks()

    fun selectEpisode(episodeId: String) {
        val episode = _uiState.value.episodes.firstOrNull { it.id.toString() == episodeId } ?: return
        // Episodes that already have a stream URL play directly.
        if (!episode.streamUrl.isNullOrBlank()) return playEpisode(episode)
        // The series listing may give an episode no stream URL: its own stream lookup does, as when
        // the episode is opened from the season list (loadContent).
        viewModelScope.launch {
            val found = getEpisodeStreamUseCase(EpisodePlaybackRequest(episodeId, currentContent?.id.orEmpty()))
            // If the lookup fails, the listing's episode is used. playEpisode then reports it as
            // having no stream URL.
            playEpisode((found as? Result.Success)?.data?.episode ?: episode)
        }
    }

    /** A season from the controls starts at its lowest-numbered episode. */
    fun selectSeason(season: Season) {
        season.episodes.minByOrNull { it.episodeNumber }?.let { playEpisode(it) }
    }

    fun onAudioMenuOpened() = toggleAudioSelector()

    /**
     * Opening the menu rereads tracks so the list reflects the engine's current state.
     */
    fun onSubtitleMenuOpened() = updateAvailableTracks()

    /** A choice from the subtitle list; the overlay's own entries carry renderer index -1. */
    fun selectSubtitle(option: SubtitleOption) =
        if (option.rendererIndex == -1) setComposeSubtitlesEnabled(true, option) else selectSubtitleOption(option)

    /**
     * Alias for selectVideoQuality.
     */
    fun selectQuality(quality: VideoTrack) = selectVideoQuality(quality)

    fun selectAutoQuality() = resetVideoQuality()

    /**
     * Only rereads the track lists. Nothing in the UI state is toggled.
     */
    fun toggleAudioSelector() {
        Timber.d("EpisodicPlayerViewModel: Audio selector toggle requested")
        updateAvailableTracks()
    }

    /**
     * Flips autoPlayNext in the UI state.
     */
    fun toggleAutoPlay() {
        _uiState.value = _uiState.value.copy(autoPlayNext = !_uiState.value.autoPlayNext)
    }

    /**
     * Progress is saved before the engines are released, so ExoPlayer's live position can still be
     * read.
     */
    fun onPlayerDestroyed() {
        // Save final watch progress
        updateWatchProgress()

        // Stop progress ticker
        stopProgressTicker()
        subtitleTickerJob?.cancel()
        subtitleFetchJob?.cancel()

        // Release player resources
        exoPlayerManager.releasePlayer()
        mpvPlayerManager.release()
    }

    /**
     * Waits are cumulative, so reads happen about 0.5, 2, 5, 10 and 18 s after the call. Each call
     * starts its own sequence.
     */
    private fun refreshAvailableTracksDeferred() {
        viewModelScope.launch {
            val retryDelays = listOf(500L, 1_500L, 3_000L, 5_000L, 8_000L)
            retryDelays.forEach { delayMs ->
                delay(delayMs)
                updateAvailableTracks()
            }
        }
    }

    /**
     * Everything is read from the active engine and written in one state copy. The selected entry
     * is the first one flagged as selected.
     */
    internal fun updateAvailableTracks() {
        val audioTracks = if (usingMpv) {
            mpvPlayerManager.getAvailableAudioTracks()
        } else {
            exoPlayerManager.getAudioTracks()
        }
        val subtitleOptions = if (usingMpv) {
            mpvPlayerManager.getAvailableSubtitleOptions()
        } else {
            exoPlayerManager.getSubtitleTracks()
        }
        val videoTracks = if (usingMpv) {
            mpvPlayerManager.getAvailableVideoTracks()
        } else {
            exoPlayerManager.getVideoTracks()
        }

        // When the engine has no subtitle options, the URL-backed tracks are listed as overlay
        // options.
        val effectiveSubtitleOptions = if (subtitleOptions.isNotEmpty()) {
            subtitleOptions
        } else {
            // Fallback: expose URL-backed metadata tracks
            toSubtitleOptions(_uiState.value.subtitleTracks)
        }

        val selectedAudio = audioTracks.firstOrNull { it.isSelected }
        val selectedSubtitle = effectiveSubtitleOptions.firstOrNull { it.isSelected }
        val selectedVideo = videoTracks.firstOrNull { it.isSelected }

        _uiState.value = _uiState.value.copy(
            availableAudioTracks = audioTracks,
            selectedAudioTrack = selectedAudio,
            availableSubtitleOptions = effectiveSubtitleOptions,
            selectedSubtitleOption = selectedSubtitle,
            availableQualities = videoTracks,
            selectedQuality = selectedVideo
        )
    }

    /**
     * Keeps the same filter and order as resolveSubtitleTrack, so trackIndex here indexes that
     * list. A blank label falls back to the upper-cased language, so "en" becomes "EN".
     */
    private fun toSubtitleOptions(tracks: List<SubtitleTrack>): List<SubtitleOption> {
        return tracks
            .filter { it.active && !it.url.isNullOrBlank() }
            .mapIndexed { index, track ->
                SubtitleOption(
                    rendererIndex = -1,
                    groupIndex = 0,
                    trackIndex = index,
                    language = track.language,
                    label = track.label.ifBlank { track.language.uppercase() },
                    isSelected = track.isDefault
                )
            }
    }

    /**
     * viewModelScope is already cancelled here. The progress save still runs because
     * updateWatchProgress launches it with NonCancellable, and both engines are then released.
     */
    override fun onCleared() {
        updateWatchProgress()
        stopProgressTicker()
        subtitleTickerJob?.cancel()
        subtitleFetchJob?.cancel()
        super.onCleared()
        exoPlayerManager.releasePlayer()
        mpvPlayerManager.release()
    }
}
