package com.selvemex.tv.presentation.screens.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.stream.StreamHelpers
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.data.local.datastore.UserPreferencesManager
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.EpisodeStream
import com.selvemex.tv.domain.model.PlaybackSource
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.domain.repository.ContentRepository
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase
import com.selvemex.tv.domain.usecase.content.GetScheduleStreamUseCase
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase
import com.selvemex.tv.domain.usecase.player.GetPlaybackProgressUseCase
import com.selvemex.tv.domain.usecase.player.SavePlaybackProgressUseCase
import com.selvemex.tv.domain.usecase.series.GetEpisodeStreamUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase
import com.selvemex.tv.presentation.player.ExoPlayerManager
import com.selvemex.tv.presentation.player.MpvPlayerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * The general player (films, live TV, schedules and episodes). It fetches the stream through the
 * content use cases, plays it on ExoPlayer or, when the user prefers it, on mpv, keeps the screen
 * state (position, tracks, selectors, the live TV channel list and its categories) and saves
 * progress locally and to the backend. The larger steps live in this package as extensions
 * (loadContentStreamBody, clearInfoMessageAfterDelay, updateTracksAfterDelay).
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    internal val exoPlayerManager: ExoPlayerManager,
    internal val mpvPlayerManager: MpvPlayerManager,
    internal val getContentStreamUseCase: GetContentStreamUseCase,
    private val getScheduleStreamUseCase: GetScheduleStreamUseCase,
    private val getEpisodeStreamUseCase: GetEpisodeStreamUseCase,
    private val getLiveTVChannelsUseCase: GetLiveTVChannelsUseCase,
    private val getTvChannelCategoriesUseCase: GetTvChannelCategoriesUseCase,
    internal val savePlaybackProgressUseCase: SavePlaybackProgressUseCase,
    internal val getPlaybackProgressUseCase: GetPlaybackProgressUseCase,
    internal val updateWatchProgressUseCase: UpdateWatchProgressUseCase,
    private val userPreferencesManager: UserPreferencesManager,
    internal val tokenManager: TokenManager,
    internal val userAgentManager: DynamicUserAgentManager,
    internal val okHttpClient: OkHttpClient,
    private val contentRepository: ContentRepository,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        PlayerUiState(
            PlayerContentState.Loading, false, 0L, 0L, null, null, emptyList(), null, false, false, 0,
            null, false, false, null, emptyList(), false,
        ),
    )
    val uiState: StateFlow<PlayerUiState> = _uiState.asStateFlow()

    internal val _liveTVChannels = MutableStateFlow<List<ContentStream>>(emptyList())
    val liveTVChannels: StateFlow<List<ContentStream>> = _liveTVChannels.asStateFlow()
    private val _channelCategories = MutableStateFlow<List<String>>(emptyList())
    val channelCategories: StateFlow<List<String>> = _channelCategories.asStateFlow()
    private val _selectedChannelCategory = MutableStateFlow<String?>(null)
    val selectedChannelCategory: StateFlow<String?> = _selectedChannelCategory.asStateFlow()
    private var allChannels: List<ContentStream> = emptyList()

    private val _isChannelSidebarVisible = MutableStateFlow(false)
    val isChannelSidebarVisible: StateFlow<Boolean> = _isChannelSidebarVisible.asStateFlow()
    private val _isAudioSelectorVisible = MutableStateFlow(false)
    val isAudioSelectorVisible: StateFlow<Boolean> = _isAudioSelectorVisible.asStateFlow()
    private val _isSubtitleSelectorVisible = MutableStateFlow(false)
    val isSubtitleSelectorVisible: StateFlow<Boolean> = _isSubtitleSelectorVisible.asStateFlow()
    private val _isQualitySelectorVisible = MutableStateFlow(false)
    val isQualitySelectorVisible: StateFlow<Boolean> = _isQualitySelectorVisible.asStateFlow()

    private val _availableQualities = MutableStateFlow<List<VideoTrack>>(emptyList())
    val availableQualities: StateFlow<List<VideoTrack>> = _availableQualities.asStateFlow()
    private val _selectedQuality = MutableStateFlow<VideoTrack?>(null)
    val selectedQuality: StateFlow<VideoTrack?> = _selectedQuality.asStateFlow()
    private val _availableSubtitleOptions = MutableStateFlow<List<SubtitleOption>>(emptyList())
    val availableSubtitleOptions: StateFlow<List<SubtitleOption>> = _availableSubtitleOptions.asStateFlow()

    /** The engine in use: "exo" or "mpv". */
    internal val _playerType = MutableStateFlow("exo")
    val playerType: StateFlow<String> = _playerType.asStateFlow()
    val preferredPlayerTypeFlow: Flow<String> get() = userPreferencesManager.getPreferredPlayerType()
    val hwdecModeFlow: Flow<String> get() = userPreferencesManager.getHwdecMode()
    @set:JvmName("assignPreferredPlayerType")
    var preferredPlayerType: String = "auto"

    internal val _exoPlayerState = MutableStateFlow<ExoPlayer?>(null)
    val exoPlayerState: StateFlow<ExoPlayer?> = _exoPlayerState.asStateFlow()
    /** Bumped whenever the video view has to be built again (engine switch, new player). */
    private val _surfaceKey = MutableStateFlow(0)
    val surfaceKey: StateFlow<Int> = _surfaceKey.asStateFlow()

    @get:JvmName("currentChannelIdValue")
    var currentChannelId: String? = null

    fun getCurrentChannelId(): String? = currentChannelId
    var currentEpisodeId: String? = null
        private set
    internal var isLiveTVMode = false
        private set
    private var currentContentId: String? = null
    private var currentContentType: String? = null
    private var currentTitle: String = ""
    private var currentCategory: String = ""

    // Live TV fallback: which of the channel's sources is playing, how often the list was cycled.
    internal var currentPlaybackSourceIndex = 0
    internal var currentPlaybackCycleCount = 0
    internal var currentPlaybackSourceRetried = false
    internal var currentSourceRenderedFrame = false

    private var progressJob: Job? = null
    private var loadJob: Job? = null

    init {
        exoPlayerManager.onPlayingChanged = { playing -> handlePlayingChanged(this, playing) }
        exoPlayerManager.onPositionChanged = { position -> handlePositionChanged(this, position) }
        exoPlayerManager.onFirstFrame = {
            currentSourceRenderedFrame = true
            viewModelScope.launch { updateTracksAfterDelay() }
        }
        exoPlayerManager.onEnded = {
            _uiState.update { it.copy(isPlaying = false, isPlaybackEnded = true) }
            saveProgress()
        }
        exoPlayerManager.onError = { error -> handlePlaybackError(this, error) }
        mpvPlayerManager.onPlayingChanged = { playing -> handlePlayingChanged(this, playing) }
        mpvPlayerManager.onDurationChanged = { duration -> handleLengthChanged(this, duration) }
        mpvPlayerManager.onError = { error -> handleStreamError(this, error) }
        viewModelScope.launch { preferredPlayerType = userPreferencesManager.getPreferredPlayerType().first() }
        viewModelScope.launch { mpvPlayerManager.hwdecMode = userPreferencesManager.getHwdecMode().first() }
    }

    // ---- loading ----

    /** Loads by kind: "episode", "schedule", anything else is content (with an optional stream link). */
    fun loadContent(contentId: String?, contentType: String? = null, streamLinkId: Long? = null, startFromBeginning: Boolean = false) {
        val id = contentId ?: run {
            _uiState.update { it.copy(contentState = PlayerContentState.Error("Contenido no disponible")) }
            return
        }
        currentContentId = id
        when (contentType) {
            "episode" -> loadEpisodeStream(id)
            "schedule" -> loadScheduleStream(id)
            else -> loadContentStream(id, streamLinkId, startFromBeginning)
        }
    }

    fun retry(contentId: String?) {
        _uiState.update { it.copy(retryCount = it.retryCount + 1) }
        loadContent(currentEpisodeId.takeIf { currentContentType == "episode" } ?: contentId ?: currentContentId, currentContentType)
    }

    fun loadContentStream(contentId: String, streamLinkId: Long? = null, startFromBeginning: Boolean = false) {
        currentEpisodeId = null
        currentContentType = null
        currentContentId = contentId
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadContentStreamBody(contentId, streamLinkId, startFromBeginning) }
    }

    fun loadScheduleStream(scheduleId: String) {
        currentEpisodeId = null
        currentContentType = "schedule"
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(contentState = PlayerContentState.Loading, error = null) }
            when (val result = getScheduleStreamUseCase(scheduleId)) {
                is Result.Success -> {
                    currentChannelId = result.data.id
                    setLiveTVMode(true)
                    _uiState.update { it.copy(contentState = PlayerContentState.Success(result.data)) }
                    playContentStream(result.data)
                }
                is Result.Error -> _uiState.update {
                    it.copy(contentState = PlayerContentState.Error(result.exception.message ?: "Failed to load stream"))
                }
                is Result.Loading -> Unit
            }
        }
    }

    fun loadEpisodeStream(episodeId: String) {
        currentEpisodeId = episodeId
        currentContentType = "episode"
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(contentState = PlayerContentState.Loading, error = null) }
            setLiveTVMode(false)
            when (val result = getEpisodeStreamUseCase(episodeId)) {
                is Result.Success -> {
                    val episode = result.data
                    currentTitle = episode.title
                    currentCategory = "episode"
                    _uiState.update { it.copy(contentState = PlayerContentState.Success(episode)) }
                    playUrl(episode.streamUrl, emptyMap())
                    getPlaybackProgressUseCase(episodeId)?.let { p ->
                        if (p.position > 0 && p.position < p.duration * 0.95) seekTo(p.position)
                    }
                }
                is Result.Error -> _uiState.update {
                    it.copy(contentState = PlayerContentState.Error(result.exception.message ?: "Failed to load episode"))
                }
                is Result.Loading -> Unit
            }
        }
    }

    /** A stream chosen by link id: the content's playback source with that id, played in its place. */
    internal suspend fun loadSpecificStream(contentId: String, streamLinkId: Long): ContentStream? {
        val stream = (getContentStreamUseCase(contentId) as? Result.Success)?.data ?: return null
        val source = stream.playbackSources.firstOrNull { it.id == streamLinkId.toString() } ?: return null
        return withPlaybackSource(stream, source)
    }

    internal fun withPlaybackSource(stream: ContentStream, source: PlaybackSource): ContentStream = stream.copy(
        streamUrl = source.streamUrl,
        drmKeys = source.drmKeys ?: stream.drmKeys,
        drmKeysExo = source.drmKeysExo ?: stream.drmKeysExo,
        drmType = source.drmType ?: stream.drmType,
        licenseServerUrl = source.licenseServerUrl ?: stream.licenseServerUrl,
        drmHeaders = source.drmHeaders ?: stream.drmHeaders,
        proxyUrl = source.proxyUrl ?: stream.proxyUrl,
        dohUrl = source.dohUrl ?: stream.dohUrl,
        origin = source.origin ?: stream.origin,
        userAgent = source.userAgent ?: stream.userAgent,
        referer = source.referer ?: stream.referer,
        customHeaders = source.customHeaders ?: stream.customHeaders,
        sourceLabel = source.label,
    )

    internal fun resetLiveTvFallbackState() {
        currentPlaybackSourceIndex = 0
        currentPlaybackCycleCount = 0
        currentPlaybackSourceRetried = false
        currentSourceRenderedFrame = false
    }

    internal fun setLiveTVMode(live: Boolean) {
        isLiveTVMode = live
        _uiState.update { it.copy(isLiveTV = live) }
    }

    fun isLiveTV(): Boolean = isLiveTVMode

    internal suspend fun playContentStream(stream: ContentStream) {
        currentTitle = stream.title
        currentCategory = stream.categoryId
        val headers = StreamHelpers.streamHeaders(stream.origin, stream.userAgent, stream.referer, stream.customHeaders)
        val authorize = stream.requiresAuth || stream.isInternalStream
        val subtitles = exoPlayerManager.buildSubtitleConfigs(stream.subtitleUrl, stream.subtitleTracks)
        val protected = !stream.licenseServerUrl.isNullOrBlank() || !stream.drmKeys.isNullOrBlank() || !stream.drmKeysExo.isNullOrBlank()
        if (protected) {
            // mpv has no DRM, so protected streams always play on ExoPlayer.
            _uiState.update { it.copy(isPlaybackEnded = false, isBuffering = true, error = null) }
            if (_playerType.value == "mpv") mpvPlayerManager.release()
            _playerType.value = "exo"
            _exoPlayerState.value = exoPlayerManager.setupDrmPlayer(
                streamUrl = stream.streamUrl,
                drmKeysExo = stream.drmKeysExo,
                drmKeys = stream.drmKeys,
                proxyUrl = stream.proxyUrl,
                subtitleConfigs = subtitles,
                dohProviderUrl = stream.dohUrl,
                headers = headers,
                drmScheme = stream.drmType,
                drmLicenseUrl = stream.licenseServerUrl,
                drmHeaders = stream.drmHeaders,
                authorize = authorize,
            )
            _surfaceKey.value++
            startProgressTicker()
        } else {
            playUrl(stream.streamUrl, headers, subtitles, authorize)
        }
    }

    private fun playUrl(
        url: String,
        headers: Map<String, String>,
        subtitles: List<androidx.media3.common.MediaItem.SubtitleConfiguration> = emptyList(),
        authorize: Boolean = false,
    ) {
        _uiState.update { it.copy(isPlaybackEnded = false, isBuffering = true, error = null) }
        if (preferredPlayerType == "mpv" && MpvPlayerManager.isApiSupported()) {
            exoPlayerManager.releasePlayer()
            _exoPlayerState.value = null
            _playerType.value = "mpv"
            mpvPlayerManager.load(url, LinkedHashMap(headers))
        } else {
            if (_playerType.value == "mpv") mpvPlayerManager.release()
            _playerType.value = "exo"
            _exoPlayerState.value = exoPlayerManager.playStream(url, subtitles, headers = headers, authorize = authorize)
        }
        _surfaceKey.value++
        startProgressTicker()
    }

    /**
     * Marks whether the stream brings subtitle tracks of its own. Fetching and parsing them for the
     * on-screen overlay is FetchAndParseSubtitlesBody, which joins once headers.buildHeaders and
     * subtitles.parseSubtitleCues are in the tree; until then ExoPlayer shows the side-loaded
     * tracks itself.
     */
    internal suspend fun fetchAndParseSubtitles() {
        _uiState.update { it.copy(subtitleTracksAvailable = it.subtitleTracks.any { t -> t.active }) }
    }

    private fun startProgressTicker() {
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            var ticks = 0
            while (isActive) {
                delay(1_000)
                if (_playerType.value == "exo") {
                    val position = exoPlayerManager.getCurrentPosition()
                    val duration = exoPlayerManager.getDuration()
                    val buffered = exoPlayerManager.getPlayer()?.bufferedPercentage ?: 0
                    _uiState.update { it.copy(currentPosition = position, duration = duration, bufferedPercentage = buffered) }
                }
                if (++ticks % 30 == 0) saveProgress()
            }
        }
    }

    private fun onPlaybackFailed(error: Throwable) {
        Timber.e(error, "PlayerViewModel: playback failed")
        _uiState.update { it.copy(error = error.message ?: "Error de reproducción", isBuffering = false, isPlaying = false) }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    // ---- live TV ----

    internal suspend fun loadLiveTVChannels(categoryId: String? = null) {
        val channels = (getLiveTVChannelsUseCase() as? Result.Success)?.data.orEmpty()
        allChannels = channels.mapNotNull { it.toChannelStream(categoryId) }
        _channelCategories.value = (getTvChannelCategoriesUseCase() as? Result.Success)?.data.orEmpty()
        applyChannelFilter()
    }

    private fun ContentItem.toChannelStream(categoryId: String?): ContentStream? {
        val url = streamUrl?.takeIf { it.isNotBlank() } ?: return null
        return ContentStream(
            id = id, categoryId = categoryId ?: "2", title = title, description = description, imageUrl = imageUrl,
            streamUrl = url, tmdbId = tmdbId, year = year, channelNumber = null, channelCategory = channelCategory,
            createdAt = createdAt, drmKeys = drmKeys, drmKeysExo = null, origin = origin, userAgent = userAgent,
            referer = referer, customHeaders = customHeaders, proxyUrl = proxyUrl, dohUrl = dohUrl,
            subtitleUrl = subtitleUrl, subtitleTracks = subtitleTracks,
        )
    }

    private fun applyChannelFilter() {
        val category = _selectedChannelCategory.value
        _liveTVChannels.value = if (category == null) allChannels else allChannels.filter { it.channelCategory == category }
    }

    fun selectChannelCategory(category: String?) {
        _selectedChannelCategory.value = category?.takeIf { it != _selectedChannelCategory.value }
        applyChannelFilter()
    }

    /** Zaps to [channel]: saves where the previous one was and loads the new channel's stream. */
    fun switchToChannel(channel: ContentStream) {
        if (channel.id == currentChannelId && _uiState.value.contentState is PlayerContentState.Success) return
        saveProgress()
        _isChannelSidebarVisible.value = false
        loadContentStream(channel.id)
    }

    fun playChannel(channel: ContentStream) = switchToChannel(channel)

    private fun switchBy(step: Int) {
        val channels = _liveTVChannels.value
        if (channels.isEmpty()) return
        val index = channels.indexOfFirst { it.id == currentChannelId }
        val target = if (index < 0) channels.first() else channels[(index + step).mod(channels.size)]
        switchToChannel(target)
    }

    fun switchToNextChannel() = switchBy(1)
    fun switchToPreviousChannel() = switchBy(-1)

    fun showChannelSidebar() { _isChannelSidebarVisible.value = true }
    fun hideChannelSidebar() { _isChannelSidebarVisible.value = false }

    // ---- controls and tracks ----

    fun togglePlayPause() {
        if (_playerType.value == "mpv") mpvPlayerManager.togglePause() else exoPlayerManager.togglePlayPause()
    }

    fun pause() { if (_uiState.value.isPlaying) togglePlayPause() }
    fun resume() { if (!_uiState.value.isPlaying) togglePlayPause() }

    fun seekTo(positionMs: Long) {
        if (_playerType.value == "mpv") mpvPlayerManager.seekTo(positionMs) else exoPlayerManager.seekTo(positionMs)
        _uiState.update { it.copy(currentPosition = positionMs, isPlaybackEnded = false) }
    }

    fun replay() {
        seekTo(0L)
        resume()
    }

    fun replayFromBeginning() = replay()

    internal fun updateAvailableTracks() {
        if (_playerType.value == "mpv") {
            _uiState.update { it.copy(availableAudioTracks = mpvPlayerManager.getAvailableAudioTracks()) }
            _availableSubtitleOptions.value = mpvPlayerManager.getAvailableSubtitleOptions()
            _availableQualities.value = mpvPlayerManager.getAvailableVideoTracks()
        } else {
            val audio = exoPlayerManager.getAudioTracks()
            _uiState.update { s -> s.copy(availableAudioTracks = audio, selectedAudioTrack = audio.firstOrNull { it.isSelected }) }
            val subs = exoPlayerManager.getSubtitleTracks()
            _availableSubtitleOptions.value = subs
            _uiState.update { it.copy(hasEmbeddedSubtitles = subs.isNotEmpty()) }
            _availableQualities.value = exoPlayerManager.getVideoTracks()
        }
        _selectedQuality.value = _availableQualities.value.firstOrNull { it.isSelected }
    }

    fun selectAudioTrack(track: AudioTrack) {
        if (_playerType.value == "mpv") mpvPlayerManager.selectAudioTrack(track) else exoPlayerManager.selectAudioTrack(track)
        _uiState.update { it.copy(selectedAudioTrack = track) }
    }

    fun resetAudioTrack() = exoPlayerManager.resetAudioTrack()

    fun selectSubtitleOption(option: SubtitleOption) {
        if (_playerType.value == "mpv") mpvPlayerManager.selectSubtitleTrack(option) else exoPlayerManager.selectSubtitle(option)
        _uiState.update { it.copy(externalSubtitlesEnabled = true, hasSubtitleSelection = true, selectedSubtitleTrackIndex = option.trackIndex) }
    }

    /** A choice from the subtitle list; the overlay's own entries carry renderer index -1. */
    fun selectSubtitle(option: SubtitleOption) =
        if (option.rendererIndex == -1) setComposeSubtitlesEnabled(true, option) else selectSubtitleOption(option)

    fun setComposeSubtitlesEnabled(enabled: Boolean, option: SubtitleOption? = null) {
        _uiState.update {
            it.copy(
                composeSubtitlesEnabled = enabled,
                showSubtitleOverlay = enabled,
                selectedSubtitleTrackIndex = if (enabled) option?.trackIndex ?: it.selectedSubtitleTrackIndex else null,
            )
        }
    }

    fun disableSubtitles() {
        if (_playerType.value == "mpv") mpvPlayerManager.disableSubtitles() else exoPlayerManager.disableSubtitles()
        _uiState.update { it.copy(externalSubtitlesEnabled = false, hasSubtitleSelection = false) }
    }

    fun setSubtitlesEnabled(enabled: Boolean) {
        if (enabled) setComposeSubtitlesEnabled(true) else { disableSubtitles(); setComposeSubtitlesEnabled(false) }
    }

    fun selectVideoQuality(track: VideoTrack) {
        if (_playerType.value == "mpv") mpvPlayerManager.selectVideoTrack(track) else exoPlayerManager.selectVideoQuality(track)
        _selectedQuality.value = track
    }

    fun selectQuality(track: VideoTrack) = selectVideoQuality(track)

    fun resetVideoQuality() = selectAutoQuality()

    fun selectAutoQuality() {
        if (_playerType.value == "mpv") mpvPlayerManager.selectAutoVideoTrack() else exoPlayerManager.resetVideoQuality()
        _selectedQuality.value = null
    }

    fun showAudioSelector() { updateAvailableTracks(); _isAudioSelectorVisible.value = true }
    fun hideAudioSelector() { _isAudioSelectorVisible.value = false }
    fun showSubtitleSelector() { updateAvailableTracks(); _isSubtitleSelectorVisible.value = true }
    fun hideSubtitleSelector() { _isSubtitleSelectorVisible.value = false }
    fun showQualitySelector() { updateAvailableTracks(); _isQualitySelectorVisible.value = true }
    fun hideQualitySelector() { _isQualitySelectorVisible.value = false }

    // ---- episodes ----

    fun playEpisode(episode: Episode) = loadEpisodeStream(episode.id.toString())
    fun navigateToEpisode(episode: Episode) = playEpisode(episode)

    /** Choosing a season from the controls starts its first episode. */
    fun selectSeason(season: Season) {
        season.episodes.minByOrNull { it.episodeNumber }?.let(::playEpisode)
    }

    // ---- engines ----

    fun setPreferredPlayerType(type: String) {
        preferredPlayerType = type
        viewModelScope.launch { userPreferencesManager.saveUserPreferredPlayerType(type) }
    }

    fun updatePlayerType(type: String) = setPreferredPlayerType(type)

    fun setHwdecMode(mode: String) {
        mpvPlayerManager.hwdecMode = mode
        viewModelScope.launch { userPreferencesManager.saveUserHwdecMode(mode) }
    }

    fun updateHwdecMode(mode: String) = setHwdecMode(mode)

    fun attachMpvSurface(surface: android.view.Surface) = mpvPlayerManager.attachSurface(surface)
    fun detachMpvSurface() = mpvPlayerManager.detachSurface()

    // ---- progress and teardown ----

    /** Saves the position of what is playing (not live channels) locally and to the backend. */
    private fun saveProgress() {
        val contentId = currentEpisodeId ?: currentContentId ?: return
        if (isLiveTVMode) return
        val state = _uiState.value
        if (state.currentPosition <= 0L || state.duration <= 0L) return
        val title = currentTitle
        val category = currentCategory
        val scope = if (viewModelScope.isActive) viewModelScope else CoroutineScope(Dispatchers.Main.immediate)
        scope.launch {
            runCatching { saveCurrentProgress(contentId, state.currentPosition, state.duration, title, category) }
                .onFailure { Timber.w(it, "PlayerViewModel: progress not saved") }
        }
    }

    fun releasePlayer() {
        saveProgress()
        progressJob?.cancel()
        exoPlayerManager.releasePlayer()
        _exoPlayerState.value = null
        if (_playerType.value == "mpv") mpvPlayerManager.release()
    }

    fun onPlayerDestroyed() = releasePlayer()

    override fun onCleared() {
        releasePlayer()
        super.onCleared()
    }

    /** The engines' event handlers, under the names PlayerCallbacks (kinds 7 and up) calls them. */
    companion object {
        internal fun handlePlaybackError(viewModel: PlayerViewModel, error: Throwable) = viewModel.onPlaybackFailed(error)

        internal fun handleStreamError(viewModel: PlayerViewModel, error: Throwable) = viewModel.onPlaybackFailed(error)

        internal fun handlePositionChanged(viewModel: PlayerViewModel, position: Long) =
            viewModel._uiState.update { it.copy(currentPosition = position) }

        internal fun handleTimeChanged(viewModel: PlayerViewModel, position: Long) =
            viewModel._uiState.update { it.copy(currentPosition = position) }

        internal fun handlePlayingChanged(viewModel: PlayerViewModel, playing: Boolean) =
            viewModel._uiState.update { it.copy(isPlaying = playing, isBuffering = false) }

        internal fun handleLengthChanged(viewModel: PlayerViewModel, duration: Long) =
            viewModel._uiState.update { it.copy(duration = duration) }

        internal fun handleBufferingChanged(viewModel: PlayerViewModel, buffering: Boolean) =
            viewModel._uiState.update { it.copy(isBuffering = buffering) }

        /** [buffered] is the buffered position in ms, shown as a share of the duration. */
        internal fun handleBufferedChanged(viewModel: PlayerViewModel, buffered: Long) =
            viewModel._uiState.update {
                it.copy(bufferedPercentage = if (it.duration > 0L) (buffered * 100 / it.duration).toInt().coerceIn(0, 100) else 0)
            }
    }
}
