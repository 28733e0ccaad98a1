/*
 * Drives an ExoPlayer playback screen. It loads content by id, starts playback through
 * ExoPlayerManager and mirrors player state into one AdvancedPlayerUiState flow. loadContent asks
 * for a ContentStream first and falls back to ContentDetails on error. Each path launches a
 * coroutine that picks a playback route, then reads video and audio tracks back into state after
 * fixed delays. Callbacks registered in init push play state, position and errors into the same
 * flow, and a loop also started in init logs the live video format every two seconds. Watch
 * progress is saved from seekTo, from updatePosition at most every 15 seconds, and from
 * releasePlayer, which onCleared calls after stopping that loop.
 */
package com.selvemex.tv.presentation.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.UiState
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.presentation.player.toContentDetails
import com.selvemex.tv.domain.model.toContentItem
import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase
import app.errors.ErrorMessageMapper
import headers.StreamHeaders
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

/**
 * Hilt supplies the two loading use cases, the progress use case, the ExoPlayerManager that owns
 * the actual player, and the mapper that turns throwables into the user-facing string stored in
 * both contentState and error.
 */
@HiltViewModel
class AdvancedPlayerViewModel @Inject constructor(
    private val getContentDetailsUseCase: GetContentDetailsUseCase,
    private val getContentStreamUseCase: GetContentStreamUseCase,
    private val updateWatchProgressUseCase: UpdateWatchProgressUseCase,
    private val exoPlayerManager: ExoPlayerManager,
    private val errorHandler: ErrorMessageMapper
) : ViewModel() {

    /**
     * Wall-clock time of the last periodic save from updatePosition. Because it starts at 0, the
     * first updatePosition call always saves. Only updatePosition sets it, so saves from seekTo or
     * releasePlayer do not push the next periodic save back.
     */
    private var lastProgressSaveMs: Long = 0L

    /**
     * Handle for the loop started by startQualityMonitoring, kept so stopQualityMonitoring can
     * cancel it; null whenever no loop is running.
     */
    private var qualityMonitoringJob: Job? = null

    /**
     * The starting state is Loading with zeroed position, duration and buffer, full volume, normal
     * speed and quality "Auto". That label is the sentinel that changeQuality,
     * logCurrentVideoQuality and updateAvailableQualities all compare against.
     */
    private val _uiState = MutableStateFlow(
        AdvancedPlayerUiState(
            contentState = UiState.Loading,
            isPlaying = false,
            currentPosition = 0,
            duration = 0,
            bufferedPercentage = 0,
            volume = 1.0f,
            playbackSpeed = 1.0f,
            subtitlesEnabled = false,
            availableQualities = emptyList(),
            availableVideoQualities = emptyList(),
            selectedQuality = "Auto",
            availableAudioTracks = emptyList(),
            selectedAudioTrack = null,
            error = null,
            playerType = PlayerType.EXO // Always use ExoPlayer
        )
    )

    /**
     * Read-only view for the UI; every write in this class goes through _uiState.update, which
     * retries its lambda on contention, so concurrent single-field writes do not drop each other.
     */
    val uiState: StateFlow<AdvancedPlayerUiState> = _uiState.asStateFlow()

    /**
     * Callbacks are wired before the monitor starts. The monitor then runs for the whole ViewModel
     * lifetime, so until the manager holds a player it logs the null-player line every two
     * seconds.
     */
    init {
        timber.log.Timber.d("AdvancedPlayerViewModel initialized")
        setupPlayerCallbacks()
        startQualityMonitoring()
    }

    private fun setupPlayerCallbacks() {
        // Assigning these lambdas replaces whatever handlers the manager held before, so this
        // ViewModel is the only receiver of play-state, error and position events.
        exoPlayerManager.onPlayingChanged = { isPlaying ->
            _uiState.update { it.copy(isPlaying = isPlaying) }
        }

        // An error moves contentState to Error and clears isPlaying. The same message also goes
        // into error, so clearError can dismiss the message while contentState stays Error.
        exoPlayerManager.onPlayerError = { error ->
            val user = errorHandler.toUserMessage(error)
            Timber.e("Player error: $user", error)
            _uiState.update {
                it.copy(
                    contentState = UiState.Error(user),
                    isPlaying = false,
                    error = user
                )
            }
        }

        // Position pushed by the manager; updatePosition and seekTo also write this field, and the
        // latest write wins.
        exoPlayerManager.onPositionChanged = { position ->
            _uiState.update { it.copy(currentPosition = position) }
        }
    }

    /**
     * Log current video quality information
     */
    private fun logCurrentVideoQuality() {
        // Fetched fresh on every tick, so the log always reflects whichever player the manager
        // currently holds, including none after a release.
        val exoPlayer = getExoPlayer()
        if (exoPlayer == null) {
            Timber.d("🎥 CURRENT VIDEO QUALITY: ExoPlayer is null")
            return
        }

        try {
            val currentFormat = exoPlayer.videoFormat
            if (currentFormat != null) {
                val resolution = "${currentFormat.width}x${currentFormat.height}"
                // Both dimensions must reach a bucket's minimum, and the first matching bucket
                // from the top wins. Example: 1920x800 fails 1080p because 800 < 1080, but passes
                // 720p (1920 >= 1280, 800 >= 720), so it logs "720p HD". Anything below 640x360
                // logs the raw size.
                val quality = when {
                    currentFormat.width >= 3840 && currentFormat.height >= 2160 -> "4K UHD"
                    currentFormat.width >= 1920 && currentFormat.height >= 1080 -> "1080p FHD"
                    currentFormat.width >= 1280 && currentFormat.height >= 720 -> "720p HD"
                    currentFormat.width >= 854 && currentFormat.height >= 480 -> "480p"
                    currentFormat.width >= 640 && currentFormat.height >= 360 -> "360p"
                    else -> resolution
                }

                // Format.bitrate is in bits per second and is divided by 1024 twice. Example:
                // 5,000,000 gives 4.77. A bitrate of zero or below, including the unset value,
                // prints "unknown". The default locale may use a comma as the decimal mark.
                val bitrateMbps = if (currentFormat.bitrate > 0) {
                    "%.2f".format(Locale.getDefault(), currentFormat.bitrate / 1024.0 / 1024.0)
                } else "unknown"

                val frameRate = "%.1f".format(Locale.getDefault(), currentFormat.frameRate)
                val codec = currentFormat.codecs ?: "unknown"
                val container = currentFormat.containerMimeType ?: "unknown"

                val playbackState = exoPlayer.playbackState
                val isPlaying = exoPlayer.isPlaying

                // Describe the track currently selected for the video renderer
                val mappedTrackInfo = exoPlayerManager.trackSelector?.currentMappedTrackInfo
                val trackInfo = if (mappedTrackInfo != null) {
                    // Finds the first renderer whose type is video. Its index is then used
                    // directly as the slot in currentTrackSelections, since both are ordered by
                    // renderer.
                    val videoRendererIndex = (0 until mappedTrackInfo.rendererCount).firstOrNull { rendererIndex ->
                        mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO
                    }
                    if (videoRendererIndex != null) {
                        // The selection can be null when the renderer has no track selected.
                        // getIndexInTrackGroup(0) reports only the first track of the selection,
                        // which for an adaptive selection is one of several candidates.
                        val selection = exoPlayer.currentTrackSelections[videoRendererIndex]
                        if (selection != null && selection.length() > 0) {
                            "Selected track: renderer=$videoRendererIndex, track=${selection.getIndexInTrackGroup(0)}"
                        } else {
                            "No track selection found"
                        }
                    } else {
                        "No video renderer found"
                    }
                } else {
                    "TrackSelector not available"
                }

                // One summary line per tick; playbackState is the raw Player state integer, not a
                // name.
                Timber.d("🎥 CURRENT VIDEO QUALITY: $quality ($resolution) | $bitrateMbps Mbps | $frameRate fps | $container | Codec: $codec | Playing: $isPlaying | State: $playbackState")
                Timber.d("🎥 TRACK INFO: $trackInfo")

                // Check if UI selection matches actual video quality
                val uiSelectedQuality = _uiState.value.selectedQuality
                // Uses the same minimum thresholds as the bucket above, so an actual format at or
                // above the selected bucket counts as a match. Example: "480p" selected while
                // 1920x1080 plays logs a match. Labels outside the five known names, such as the
                // fallback "1080p", always count as matching.
                if (uiSelectedQuality != "Auto") {
                    Timber.d("🎯 UI SELECTED QUALITY: $uiSelectedQuality")
                    val matchesSelection = when (uiSelectedQuality) {
                        "4K UHD" -> currentFormat.width >= 3840 && currentFormat.height >= 2160
                        "1080p FHD" -> currentFormat.width >= 1920 && currentFormat.height >= 1080
                        "720p HD" -> currentFormat.width >= 1280 && currentFormat.height >= 720
                        "480p" -> currentFormat.width >= 854 && currentFormat.height >= 480
                        "360p" -> currentFormat.width >= 640 && currentFormat.height >= 360
                        else -> true
                    }
                    if (matchesSelection) {
                        Timber.d("✅ QUALITY MATCH: UI selection matches current format")
                    } else {
                        Timber.e("❌ QUALITY MISMATCH: UI shows '$uiSelectedQuality' but current format is ${currentFormat.width}x${currentFormat.height}!")
                    }
                } else {
                    Timber.d("🎯 UI QUALITY: Auto (Adaptive)")
                }

                // Also log available video tracks for reference
                val availableTracks = getAvailableVideoTracks()
                if (availableTracks.isNotEmpty()) {
                    val qualityList = availableTracks.joinToString(", ") { track ->
                        "${track.displayName} (${track.width}x${track.height})"
                    }
                    Timber.d("🎯 AVAILABLE QUALITIES: $qualityList")
                }
            } else {
                Timber.d("🎥 CURRENT VIDEO QUALITY: No video format available - player may not be prepared yet")
            }
        } catch (e: Exception) {
            Timber.e("Error getting video quality info: ${e.message}", e)
        }
    }

    /**
     * Start continuous quality monitoring
     */
    private fun startQualityMonitoring() {
        // Cancels any earlier loop first, so at most one monitor runs at a time.
        stopQualityMonitoring()
        qualityMonitoringJob = viewModelScope.launch {
            // The try covers only the logging call, so one failing tick does not end the loop.
            // delay sits outside it, so the CancellationException thrown by a cancelled delay is
            // not swallowed and stops the loop at the next sleep.
            while (isActive) {
                try {
                    logCurrentVideoQuality()
                } catch (e: Exception) {
                    Timber.e("Error monitoring video quality: ${e.message}", e)
                }
                delay(2000) // Check every 2 seconds
            }
        }
    }

    /**
     * Stop quality monitoring
     */
    private fun stopQualityMonitoring() {
        // cancel is cooperative; the loop ends at its next delay or isActive check.
        qualityMonitoringJob?.cancel()
        qualityMonitoringJob = null
    }

    /**
     * Update available video quality options from ExoPlayer tracks
     */
    private fun updateAvailableQualities() {
        try {
            // The list is "Auto" plus each distinct display name in track order. Example: tracks
            // 1080p, 720p, 720p give [Auto, 1080p, 720p]. Repeated labels collapse, and
            // changeQuality later picks the first track carrying the label.
            val videoTracks = getAvailableVideoTracks()
            val qualityOptions = mutableListOf("Auto")

            // Add specific quality options from available tracks
            videoTracks.forEach { track ->
                val qualityName = track.displayName
                if (!qualityOptions.contains(qualityName)) {
                    qualityOptions.add(qualityName)
                }
            }

            // availableVideoQualities keeps every track, duplicates included. Only the state's
            // selection is set back to Auto; this method does not call resetVideoQuality on the
            // manager.
            _uiState.update { it.copy(
                availableQualities = qualityOptions,
                availableVideoQualities = videoTracks,
                selectedQuality = "Auto" // Reset to auto when new tracks become available
            ) }

            Timber.d("AdvancedPlayerViewModel: Updated available qualities: ${qualityOptions.joinToString(", ")}")
        } catch (e: Exception) {
            Timber.e("AdvancedPlayerViewModel: Error updating available qualities: ${e.message}", e)
            // Fallback to default qualities if detection fails
            val fallbackQualities = listOf("Auto", "1080p", "720p", "480p")
            _uiState.update { it.copy(
                availableQualities = fallbackQualities,
                availableVideoQualities = emptyList(),
                selectedQuality = "Auto"
            ) }
        }
    }

    private fun updateWatchProgress() {
        // A save happens only when contentState is Success and duration is above zero. Duration is
        // written only by updatePosition, so nothing is saved before its first call or after
        // prepareForContentChange resets duration to 0. loadContent stores ContentDetails in both
        // of its success paths, which is what this cast reads back.
        val currentState = _uiState.value
        val content = (currentState.contentState as? UiState.Success)?.data as ContentDetails?

        if (content != null && currentState.duration > 0) {
            // A fraction of the duration, in whatever unit the manager reports. Example: position
            // 30,000 of duration 120,000 gives 0.25. The value is not clamped.
            val progress = currentState.currentPosition.toFloat() / currentState.duration

            // Launched so callers do not wait on the save. Failures are only logged. The save is
            // not cancellable, so the one made from onCleared still runs.
            viewModelScope.launch(kotlinx.coroutines.NonCancellable) {
                try {
                    // currentState was captured before the launch, so the save uses the values
                    // from call time even if the state changes while the request runs.
                    updateWatchProgressUseCase(
                        contentId = content.id,
                        progress = progress,
                        duration = currentState.duration,
                        contentType = content.type.toApiString(),
                        title = content.title
                    )

                    Timber.d("Watch progress updated for content: $progress")
                } catch (e: Exception) {
                    Timber.e("Failed to update watch progress", e)
                }
            }
        }
    }

    /**
     * selectedQuality is written before the lookup, so it holds the requested label whether or not
     * a matching track is found.
     */
    fun changeQuality(quality: String) {
        Timber.d("AdvancedPlayerViewModel: Changing quality to: $quality")
        _uiState.update { it.copy(selectedQuality = quality) }

        // Apply quality change to ExoPlayer
        if (quality == "Auto") {
            // Reset to automatic quality selection
            exoPlayerManager.resetVideoQuality()
            Timber.d("AdvancedPlayerViewModel: Reset to automatic video quality selection")
        } else {
            // Find the specific video track for the selected quality
            val targetTrack = getAvailableVideoTracks().find { track ->
                track.displayName == quality
            }

            if (targetTrack != null) {
                exoPlayerManager.selectVideoQuality(targetTrack)
                Timber.d("AdvancedPlayerViewModel: Selected video quality: ${targetTrack.displayName}")
            } else {
                Timber.e("AdvancedPlayerViewModel: Could not find video track for quality: $quality")
            }
        }
    }

    /**
     * Clears only the message field; contentState, including an Error, is left as is.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * This and the next three getters read straight from the manager on every call; nothing is
     * cached here.
     */
    fun getAvailableAudioTracks(): List<AudioTrack> {
        return exoPlayerManager.getAudioTracks()
    }

    fun getAvailableSubtitleOptions(): List<SubtitleOption> {
        return exoPlayerManager.getSubtitleTracks()
    }

    fun getAvailableVideoTracks(): List<VideoTrack> {
        return exoPlayerManager.getVideoTracks()
    }

    fun getExoPlayer(): androidx.media3.exoplayer.ExoPlayer? {
        return exoPlayerManager.getPlayer()
    }

    /**
     * Exposes the manager's own player state object rather than a copy held in this ViewModel.
     */
    fun getExoPlayerState() = exoPlayerManager.playerState

    /**
     * Each call launches a separate coroutine and none cancels an earlier one, so overlapping
     * loads can both write state and both start playback. The outer catch turns anything thrown
     * here, including from the conversions, into the Error state.
     */
    fun loadContent(contentId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(contentState = UiState.Loading, error = null) }

            try {
                timber.log.Timber.d("Loading content for playback: $contentId")

                // First try to get content as ContentStream
                val streamResult = getContentStreamUseCase(contentId)

                when (streamResult) {
                    is Result.Success -> {
                        val stream = streamResult.data
                        Timber.d("Content stream loaded successfully: ${stream.title}")

                        // Converted so updateWatchProgress can later read id, type and title from
                        // the Success data, the same shape the details fallback stores.
                        val contentDetails = stream.toContentDetails()
                        _uiState.update {
                            it.copy(contentState = UiState.Success(contentDetails), error = null)
                        }

                        // Playback starts in its own coroutine, so this returns at once; the
                        // return skips the details fallback.
                        startPlaybackWithContentStream(stream)
                        return@launch
                    }
                    is Result.Error -> {
                        // This failure is only logged; the message the user sees comes from the
                        // details attempt that follows.
                        val user = errorHandler.toUserMessage(streamResult.exception)
                        Timber.e("Failed to load content stream: $user", streamResult.exception)
                        Timber.d("Falling back to getContentDetails...")
                    }
                    is Result.Loading -> {
                        Timber.d("Unexpected loading state in content stream loading")
                        // Returns without touching state, so the screen stays in Loading and the
                        // fallback is not tried.
                        return@launch
                    }
                }

                // Fallback: try to get content as ContentDetails
                val detailsResult = getContentDetailsUseCase(contentId)

                when (detailsResult) {
                    is Result.Success -> {
                        val content = detailsResult.data
                        Timber.d("Content details loaded successfully: ${content.title}")

                        _uiState.update {
                            it.copy(contentState = UiState.Success(content), error = null)
                        }

                        // The details are converted to a ContentItem so header fields decide the
                        // route in startPlaybackWithContent.
                        startPlaybackWithContent(content.toContentItem())
                    }
                    is Result.Error -> {
                        val user = errorHandler.toUserMessage(detailsResult.exception)
                        Timber.e("Failed to load content details: $user", detailsResult.exception)
                        _uiState.update {
                            it.copy(
                                contentState = UiState.Error(user),
                                error = user
                            )
                        }
                    }
                    is Result.Loading -> {
                        // As with the stream attempt, a Loading result leaves contentState at
                        // Loading.
                        Timber.d("Unexpected loading state in content details fallback")
                    }
                }
            } catch (e: Exception) {
                val user = errorHandler.toUserMessage(e)
                Timber.e("Content loading exception: $user", e)
                _uiState.update {
                    it.copy(
                        contentState = UiState.Error(user),
                        error = user
                    )
                }
            }
        }
    }

    /**
     * Plays a bare URL with no headers, proxy or DoH, and refreshes only the quality list
     * afterwards; audio tracks are not re-read here.
     */
    private fun startPlayback(streamUrl: String, subtitleTracks: List<MediaItem.SubtitleConfiguration> = emptyList()) {
        viewModelScope.launch {
            try {
                Timber.d("▶ Using ExoPlayer for playback")
                _uiState.update { it.copy(playerType = PlayerType.EXO) }
                exoPlayerManager.playStream(
                    streamUrl = streamUrl,
                    subtitleTracks = subtitleTracks
                )

                // Wait for player to be ready, then update available qualities
                kotlinx.coroutines.delay(1500) // Give time for player to prepare
                // The wait is a fixed sleep, not a player event. If the manager has no tracks yet,
                // the list becomes just [Auto], and nothing in this coroutine reads it again.
                updateAvailableQualities()
            } catch (e: Exception) {
                val user = errorHandler.toUserMessage(e)
                Timber.e("Playback start exception: $user", e)
                _uiState.update {
                    it.copy(
                        contentState = UiState.Error(user),
                        error = user
                    )
                }
            }
        }
    }

    /**
     * Start playback with ContentItem (supports LiveTV headers)
     */
    private fun startPlaybackWithContent(content: ContentItem) {
        // Any non-null origin, user agent, referer or custom header map sends the whole item to
        // playContent. Otherwise playStream gets the URL with subtitles, proxy and DoH. When
        // streamUrl is null in that branch nothing is played, but the delays and track reads still
        // run.
        viewModelScope.launch {
            try {
                Timber.d("🎬 Starting playback with LiveTV headers support: ${content.title}")
                _uiState.update { it.copy(playerType = PlayerType.EXO) }

                // Check if content has LiveTV headers
                val hasLiveTvHeaders = content.origin != null ||
                                     content.userAgent != null ||
                                     content.referer != null ||
                                     content.customHeaders != null

                if (hasLiveTvHeaders) {
                    Timber.d("🔧 Using LiveTV headers for content: ${content.title}")
                    exoPlayerManager.playContent(content)
                } else {
                    Timber.d("📺 No LiveTV headers configured, using regular playback")
                    // Regular playback with subtitle support
                    content.streamUrl?.let { streamUrl ->
                        val subtitleConfigs = exoPlayerManager.buildSubtitleConfigs(
                            content.subtitleUrl,
                            content.subtitleTracks
                        )
                        exoPlayerManager.playStream(streamUrl, subtitleConfigs, content.proxyUrl, content.dohUrl)
                    }
                }

                // Wait for player to be ready, then update available qualities
                kotlinx.coroutines.delay(1500) // Give time for player to prepare
                updateAvailableQualities()

                // Update available audio tracks
                kotlinx.coroutines.delay(1000) // Additional delay for tracks to be detected
                // Read about 2.5 seconds after playback was requested. selectedAudioTrack is the
                // first track flagged selected, or null if none is.
                val audioTracks = getAvailableAudioTracks()
                _uiState.update { state ->
                    state.copy(
                        availableAudioTracks = audioTracks,
                        selectedAudioTrack = audioTracks.firstOrNull { it.isSelected }
                    )
                }
                Timber.d("🎵 Updated audio tracks: ${audioTracks.size} tracks available")
            } catch (e: Exception) {
                val user = errorHandler.toUserMessage(e)
                Timber.e("Playback start exception: $user", e)
                _uiState.update {
                    it.copy(
                        contentState = UiState.Error(user),
                        error = user
                    )
                }
            }
        }
    }

    /**
     * Start playback with ContentStream
     */
    private fun startPlaybackWithContentStream(stream: ContentStream) {
        // Routes are tried in order: hex drmKeys, then ExoPlayer-format drmKeysExo, then non-empty
        // headers, then plain playback. Example: a stream with both key fields takes the hex
        // branch, which passes drmKeysExo as null.
        viewModelScope.launch {
            try {
                Timber.d("🎬 Starting playback with ContentStream: ${stream.title}")
                // Clears any earlier message; contentState keeps the Success set by loadContent
                // unless this coroutine fails.
                _uiState.update { it.copy(error = null, playerType = PlayerType.EXO) }
                _uiState.update { it.copy(playerType = PlayerType.EXO) }

                // Build subtitle configurations
                val subtitleConfigs = exoPlayerManager.buildSubtitleConfigs(
                    stream.subtitleUrl,
                    stream.subtitleTracks
                )

                // Build the request headers for the stream
                val headers = StreamHeaders.buildHeadersWithDefaults(
                    stream.userAgent,
                    stream.referer,
                    stream.origin,
                    stream.customHeaders,
                    streamUrl = stream.streamUrl
                ).headers

                when {
                    !stream.drmKeys.isNullOrBlank() -> {
                        Timber.d("🔐 Using ClearKey DRM playback (hex keys)")
                        // Both DRM calls pass the same URL, proxy, DoH, subtitle, scheme, license
                        // and header values and differ only in which key field is supplied.
                        exoPlayerManager.setupDrmPlayer(
                            streamUrl = stream.streamUrl,
                            drmKeysExo = null,
                            drmKeys = stream.drmKeys,
                            proxyUrl = stream.proxyUrl,
                            subtitleConfigs = subtitleConfigs,
                            dohProviderUrl = stream.dohUrl,
                            headers = headers,
                            drmScheme = stream.drmType,
                            drmLicenseUrl = stream.licenseServerUrl,
                            drmHeaders = stream.drmHeaders,
                            customUserAgent = stream.userAgent
                        )
                    }
                    !stream.drmKeysExo.isNullOrBlank() -> {
                        Timber.d("🔐 Using DRM playback (ExoPlayer JSON)")
                        exoPlayerManager.setupDrmPlayer(
                            streamUrl = stream.streamUrl,
                            drmKeysExo = stream.drmKeysExo,
                            proxyUrl = stream.proxyUrl,
                            subtitleConfigs = subtitleConfigs,
                            dohProviderUrl = stream.dohUrl,
                            headers = headers,
                            drmScheme = stream.drmType,
                            drmLicenseUrl = stream.licenseServerUrl,
                            drmHeaders = stream.drmHeaders, // Pass DRM-specific headers
                            customUserAgent = stream.userAgent // Fallback userAgent
                        )
                    }
                    // drmKeys reaching this branch is null or blank, because non-blank keys took
                    // the first branch. type is fixed to MOVIE and updatedAt reuses
                    // createdAt.
                    headers.isNotEmpty() -> {
                        Timber.d("🔧 Using LiveTV headers for content: ${stream.title}")
                        // Convert ContentStream to ContentItem for playContent method
                        val contentItem = ContentItem(
                            id = stream.id,
                            title = stream.title,
                            description = stream.description,
                            imageUrl = stream.imageUrl,
                            backdropUrl = null,
                            year = stream.year,
                            rating = null,
                            genres = emptyList(),
                            type = ContentType.MOVIE,
                            streamUrl = stream.streamUrl,
                            createdAt = stream.createdAt,
                            updatedAt = stream.createdAt,
                            drmKeys = stream.drmKeys,
                            origin = stream.origin,
                            userAgent = stream.userAgent,
                            referer = stream.referer,
                            customHeaders = stream.customHeaders,
                            proxyUrl = stream.proxyUrl,
                            dohUrl = stream.dohUrl,
                            subtitleUrl = stream.subtitleUrl,
                            subtitleTracks = stream.subtitleTracks
                        )
                        // playContent gets the converted item with backdropUrl and rating null and
                        // genres empty.
                        exoPlayerManager.playContent(contentItem)
                    }
                    else -> {
                        Timber.d("📺 Using regular playback with analysis")
                        // Used only when there are no keys and StreamHeaders returned no headers.
                        exoPlayerManager.playStream(stream.streamUrl, subtitleConfigs, stream.proxyUrl, stream.dohUrl)
                    }
                }

                // Wait for player to be ready, then update available qualities
                kotlinx.coroutines.delay(1500) // Give time for player to prepare
                // Same fixed waits as startPlaybackWithContent: qualities after 1.5 seconds, audio
                // tracks one second later.
                updateAvailableQualities()

                // Update available audio tracks
                kotlinx.coroutines.delay(1000) // Additional delay for tracks to be detected
                val audioTracks = getAvailableAudioTracks()
                _uiState.update { state ->
                    state.copy(
                        availableAudioTracks = audioTracks,
                        selectedAudioTrack = audioTracks.firstOrNull { it.isSelected }
                    )
                }
                Timber.d("🎵 Updated audio tracks: ${audioTracks.size} tracks available")
            } catch (e: Exception) {
                val user = errorHandler.toUserMessage(e)
                Timber.e("ContentStream playback start exception: $user", e)
                _uiState.update {
                    it.copy(
                        contentState = UiState.Error(user),
                        error = user
                    )
                }
            }
        }
    }

    /**
     * Stops the monitor first so no tick queries a player being released, then saves progress and
     * releases through releasePlayer.
     */
    override fun onCleared() {
        super.onCleared()
        Timber.d("AdvancedPlayerViewModel cleared, releasing player resources")

        // Stop monitoring before releasing
        stopQualityMonitoring()
        // releasePlayer computes progress from the last state values before the manager lets go of
        // the player.
        releasePlayer()
    }

    /**
     * Unlike releasePlayer, this releases without saving watch progress. It resets playback fields
     * while keeping volume, playbackSpeed, subtitlesEnabled and playerType. The monitor loop and
     * lastProgressSaveMs are left untouched.
     */
    fun prepareForContentChange() {
        Timber.d("Preparing player for content change")

        // Stop current playback and clean up player
        try {
            exoPlayerManager.releasePlayer()
        } catch (e: Exception) {
            Timber.e(e, "Error releasing ExoPlayer before content change")
        }

        // Reset UI state for new content
        _uiState.update {
            it.copy(
                contentState = UiState.Loading,
                isPlaying = false,
                currentPosition = 0,
                duration = 0,
                bufferedPercentage = 0,
                availableQualities = emptyList(),
                availableVideoQualities = emptyList(),
                selectedQuality = "Auto",
                availableAudioTracks = emptyList(),
                selectedAudioTrack = null,
                error = null
            )
        }
    }

    /**
     * Public, so the UI may call it as well as onCleared, and each call can launch a save. Release
     * errors are logged and not rethrown.
     */
    fun releasePlayer() {
        Timber.d("Releasing player resources")

        // Always update watch progress before releasing
        updateWatchProgress()

        try { exoPlayerManager.releasePlayer() } catch (e: Exception) { Timber.e(e, "Error releasing ExoPlayer") }
    }

    /**
     * State's selectedAudioTrack becomes null rather than whichever track the refreshed list flags
     * as selected.
     */
    fun resetAudioTrack() {
        exoPlayerManager.resetAudioTrack()
        Timber.d("AdvancedPlayerViewModel: Audio track reset to auto")

        // Update the audio tracks list to reflect the reset state
        val audioTracks = getAvailableAudioTracks()
        _uiState.update { state ->
            state.copy(
                availableAudioTracks = audioTracks,
                selectedAudioTrack = null
            )
        }
    }

    /**
     * Turns subtitles off in the player without changing subtitlesEnabled in state.
     */
    fun resetSubtitles() {
        exoPlayerManager.disableSubtitles()
        Timber.d("AdvancedPlayerViewModel: Subtitles disabled")
    }

    /**
     * Position is written to state before the player reports it, so the save below uses the
     * target. Example: duration 100,000 and a seek to 40,000 saves 0.4 when content is loaded.
     */
    fun seekTo(position: Long) {
        exoPlayerManager.seekTo(position)
        _uiState.update { it.copy(currentPosition = position) }
        Timber.d("Seeked to position: $position")

        // Update watch progress after seeking
        updateWatchProgress()
    }

    /**
     * State records the argument as selected instead of reading isSelected from the refreshed
     * list.
     */
    fun selectAudioTrack(audioTrack: AudioTrack) {
        exoPlayerManager.selectAudioTrack(audioTrack)
        Timber.d("AdvancedPlayerViewModel: Audio track selected: ${audioTrack.label}")

        // Update the audio tracks list to reflect the selection
        val audioTracks = getAvailableAudioTracks()
        _uiState.update { state ->
            state.copy(
                availableAudioTracks = audioTracks,
                selectedAudioTrack = audioTrack
            )
        }
    }

    /**
     * Does not change subtitlesEnabled; the flag and the player's subtitle selection are tracked
     * separately.
     */
    fun selectSubtitleOption(option: SubtitleOption) {
        exoPlayerManager.selectSubtitle(option)
        Timber.d("AdvancedPlayerViewModel: Subtitle selected: ${option.label}")
    }

    /**
     * Applied to the player only if one exists; the state records the speed either way.
     */
    fun setPlaybackSpeed(speed: Float) {
        exoPlayerManager.getPlayer()?.setPlaybackSpeed(speed)
        _uiState.update { it.copy(playbackSpeed = speed) }
        Timber.d("Playback speed set to: $speed")
    }

    fun setVolume(volume: Float) {
        // Player volume is clamped to 0..1, so 1.5 becomes 1.0.
        exoPlayerManager.getPlayer()?.volume = volume.coerceIn(0f, 1f)
        _uiState.update { it.copy(volume = volume) }
        Timber.d("Volume set to: $volume")
    }

    fun toggleAudioSelector() {
        // This method can be used to trigger audio track refresh
        Timber.d("AdvancedPlayerViewModel: Audio selector toggle requested")

        // Update available audio tracks
        val audioTracks = getAvailableAudioTracks()
        // Uses the same rule as the post-start refresh: the first track flagged selected, or null.
        _uiState.update { state ->
            state.copy(
                availableAudioTracks = audioTracks,
                selectedAudioTrack = audioTracks.find { it.isSelected }
            )
        }
    }

    /**
     * isPlaying is not set here; it follows once the manager fires onPlayingChanged.
     */
    fun togglePlayPause() {
        exoPlayerManager.togglePlayPause()
        Timber.d("Play/pause toggled")
    }

    fun toggleSubtitles() {
        val current = _uiState.value.subtitlesEnabled
        val newValue = !current
        // Turning on only flips the flag; no subtitle track is re-enabled in the player.
        _uiState.update { it.copy(subtitlesEnabled = newValue) }
        Timber.d("Subtitles toggled: $newValue")
        // Disable subtitles in ExoPlayer when turned off (best effort)
        try { if (!newValue) { exoPlayerManager.disableSubtitles() } } catch (e: Exception) { }
    }

    /**
     * Reads position, duration and buffer from the manager; buffer is 0 without a player. Saves
     * are throttled. Example: last save at 100,000 ms, a call at 114,999 skips, and one at 115,000
     * saves and moves the mark.
     */
    fun updatePosition() {
        val position = exoPlayerManager.getCurrentPosition()
        val duration = exoPlayerManager.getDuration()
        val bufferedPercentage = exoPlayerManager.getPlayer()?.bufferedPercentage ?: 0

        _uiState.update {
            it.copy(
                currentPosition = position,
                duration = duration,
                bufferedPercentage = bufferedPercentage
            )
        }

        // Periodically save watch progress (every ~15 seconds)
        if (System.currentTimeMillis() - lastProgressSaveMs >= 15_000L) {
            lastProgressSaveMs = System.currentTimeMillis()
            updateWatchProgress()
        }
    }

    /**
     * Holds only a formatting helper; its output matches each entry of the available-qualities log
     * line.
     */
    companion object {
        /** A video track's label in the quality log: its display name and size. */
        @JvmStatic
        fun describeVideoTrack(track: VideoTrack): String = "${track.displayName} (${track.width}x${track.height})"
    }
}
