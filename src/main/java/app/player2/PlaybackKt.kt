/*
 * Holds the player view model's playback helpers as extension functions that read and write the
 * shared `mutableUiState` flow and the view model's job, engine and timing fields.
 * `handlePlayerEvent` is the central dispatcher: every UI event first passes through
 * `updateControls`, then is routed to seek, track, audio, subtitle, menu, engine or live-channel
 * handling. Playback runs on one of two engines, `player` or the external engine, and most
 * actions branch on `PlayerUtils.isExternalEngine`. Timed UI behaviour (pause overlay, control
 * auto-hide, subtitle delay overlay, toasts, position ticking) is driven by coroutine jobs. Each
 * `restart*` helper cancels the previous job before launching a new one, so at most one of each
 * runs.
 */
package app.player2

import android.os.SystemClock
import androidx.media3.common.Player
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.domain.model.WatchProgress
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Returns the last path segment of a URL only when it looks like a file name. For example,
 * `a/b/movie.mkv?token=1` gives `movie.mkv`, while a URL with no dot in its last segment, or
 * ending in a slash, gives null.
 */
fun fileNameFromUrl(url: String): String? {
    // Passing `url` as the fallback keeps the whole string when there is no query part.
    val withoutQuery = url.substringBefore('?', url)
    // With no slash at all the fallback is an empty candidate, which the blank check then rejects.
    val candidate = withoutQuery.substringAfterLast('/', "")
    return candidate.takeIf { !it.isBlank() && it.contains('.') }
}

/**
 * Throttles progress checks to once every 1.5 s and shows the next-episode
 * prompt once the configured credits threshold has been crossed.
 */
fun PlayerViewModel2.saveProgressThrottled(posMs: Long, durMs: Long) {
    // Uses the monotonic elapsed-time clock, so wall-clock changes cannot stall or speed up the
    // throttle.
    val now = SystemClock.elapsedRealtime()
    if (now - lastProgressCheckMs < 1500L) return
    // The timestamp is stored before the `hasStarted` check, so calls made before playback
    // starts still consume the throttle window.
    lastProgressCheckMs = now

    if (!hasStarted) return
    val state = mutableUiState.value
    val nextEpisode = state.nextEpisode
    val promptVisible = state.nextEpisodePromptVisible
    // The prompt logic runs only when both a next-episode entry and a target are known; otherwise
    // a leftover visible prompt is hidden in the else branch.
    if (nextEpisode != null && nextEpisodeTarget != null) {
        // Once the prompt is showing or the user dismissed it, it is not evaluated again, so it
        // never re-triggers after dismissal.
        if (promptVisible || state.nextEpisodePromptDismissed) return
        // Falls back to `maxDuration` when the player reports no positive duration; with
        // neither known there is nothing to measure against.
        val dur = durMs.takeIf { it > 0L } ?: maxDuration
        if (dur <= 0L) return
        val crossed = when (completionThresholdType) {
            // The percent setting is clamped to 97–99.5. For example, at 98 and a 3,000,000 ms
            // duration, the prompt crosses once the position reaches 2,940,000 ms.
            NextEpisodeThresholdMode.PERCENTAGE ->
                posMs.toDouble() / dur >= completionPercent.coerceIn(97f, 99.5f) / 100.0
            // The minutes setting is clamped to 1–3.5. For example, 2 minutes becomes 120,000 ms,
            // so with a 3,000,000 ms duration the prompt crosses from position 2,880,000 ms
            // onward.
            NextEpisodeThresholdMode.SECONDS_BEFORE_END ->
                dur - posMs <= (completionRemaining.coerceIn(1f, 3.5f) * 60_000f).toLong()
        }
        if (!crossed) return
        mutableUiState.update { it.copy(nextEpisodePromptVisible = true) }
        // Auto-advance needs both the episode's own eligibility and the user's auto-play
        // preference; otherwise only the prompt is shown.
        if (nextEpisode.available && isAutoPlayNext) {
            PlayerActions.playNextEpisode(this)
        }
    } else if (promptVisible) {
        mutableUiState.update { it.copy(nextEpisodePromptVisible = false) }
    }
}

/**
 * Shifts the subtitle delay by `deltaMs`. With `notify` set, the delay overlay is shown (unless
 * the change came from the menu); without it, the overlay is closed and the controls are shown.
 */
fun PlayerViewModel2.adjustSubtitleDelay(deltaMs: Int, notify: Boolean) {
    val state = mutableUiState.value
    // The result is clamped to ±60 s. For example, a current delay of 59,500 ms plus 1,000 ms
    // yields 60,000 ms.
    val nextDesiredDelay = (state.subtitleDelayMs + deltaMs).coerceIn(-60000, 60000)
    // A menu-originated change only counts when notifying; silent adjustments never keep the menu
    // context.
    val fromMenu = notify && state.subtitleMenuVisible
    // The shared delay is held in microseconds, so milliseconds are multiplied by 1000.
    syncOffsetUs.set(nextDesiredDelay * 1000L)

    // The external engine keeps its own subtitle delay, so it has to be told separately in
    // milliseconds.
    if (PlayerUtils.isExternalEngine(this)) {
        activeFlags?.setSubtitleDelayMs(nextDesiredDelay)
    }

    if (notify) {
        mutableUiState.update {
            it.copy(
                controlsVisible = if (fromMenu) it.controlsVisible else false,
                subtitleDelayOverlayVisible = !fromMenu,
                subtitleDelayMs = nextDesiredDelay
            )
        }
    } else {
        // The silent path closes the overlay, so its pending hide timer is no longer needed.
        subtitleDelayHideJob?.cancel(null)
        mutableUiState.update {
            it.copy(
                controlsVisible = true,
                subtitleDelayOverlayVisible = false,
                subtitleDelayMs = nextDesiredDelay
            )
        }
    }
    // Reassigns the player's track selection parameters, rebuilt unchanged, so the player receives
    // a parameter update after the delay change.
    player?.let { player ->
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().build()
    }
    // Only when the overlay is being shown does it get a fresh auto-hide timer; every other path
    // clears any leftover hide job below.
    if (notify && !fromMenu) {
        restartSubtitleJob()
        return
    }
    subtitleDelayHideJob?.cancel(null)
    subtitleDelayHideJob = null
}

/**
 * Applies an amplification level from 0 to 10 dB to the in-app gain processor and to the external
 * engine when that engine is active, then records the level in state.
 */
fun PlayerViewModel2.setAudioBoost(amplificationDb: Int) {
    val db = amplificationDb.coerceIn(0, 10)
    val processor = volumeProcessor
    val clampedDb = db.coerceIn(0, 10)
    // dB to linear gain
    processor.volume = if (clampedDb == 0) 1.0f else 10.0.pow(clampedDb / 20.0).toFloat()
    if (PlayerUtils.isExternalEngine(this)) {
        activeFlags?.setAudioFilters(db)
    }
    mutableUiState.update { it.copy(audioAmplificationDb = db) }
}

/**
 * Snapshots the currently selected audio and subtitle tracks plus the stream's metadata fields
 * into the data shown on the stream info panel.
 */
fun PlayerViewModel2.buildStreamDetails(): StreamInfoData {
    val state = mutableUiState.value
    val audioTrack = state.audioTracks.filterIsInstance<TrackInfo2>().firstOrNull { it.isSelected }
    val subtitleTrack = state.subtitleTracks.filterIsInstance<TrackInfo2>().firstOrNull { it.isSelected }
    val addonSubtitle = state.selectedAddonSubtitle
    // A frame rate of zero or less is reported as unknown (null) rather than as 0.
    val frameRate = state.activeFrameRate?.takeIf { it > 0f }
    val channelLabel = audioTrack?.channels?.let { channels ->
        when (channels) {
            1 -> "Mono"
            2 -> "Stereo"
            6 -> "5.1"
            8 -> "7.1"
            else -> if (channels > 0) "${channels}ch" else null
        }
    }
    // For language the embedded track wins over the addon subtitle, while the source label below
    // prefers the addon when both are present.
    val subtitleLanguage = subtitleTrack?.language ?: addonSubtitle?.lang
    val subtitleLanguageCode = subtitleTrack?.language ?: addonSubtitle?.lang
    val subtitleSource = when {
        addonSubtitle != null -> context.getString(R.string.stream_info_subtitle_source_addon)
        subtitleTrack != null -> context.getString(R.string.stream_info_subtitle_source_embedded)
        else -> null
    }
    // Arguments are positional, so their order must match the `StreamInfoData` constructor
    // exactly.
    return StreamInfoData(
        addonName,
        addonLogo,
        streamName,
        streamDescription,
        filename,
        videoSize,
        videoMime,
        videoWidth,
        videoHeight,
        frameRate,
        videoBitrate,
        audioTrack?.label,
        channelLabel,
        audioTrack?.bitrate,
        audioTrack?.language,
        subtitleLanguage,
        subtitleTrack?.label,
        subtitleLanguageCode,
        subtitleSource
    )
}

/**
 * Stops the pending pause-overlay timer and hides the pause overlay, whether or not it was
 * showing.
 */
fun PlayerViewModel2.cancelPendingAction() {
    overlayJob?.cancel(null)
    overlayJob = null
    mutableUiState.update { it.copy(pauseOverlayVisible = false) }
}

/**
 * Works out a duration value for progress saving. It returns 0 when no duration is known or when
 * `rawPosMs` exceeds the duration, and returns the duration in every other case. For example, with
 * a 1,000,000 ms duration, 400,000 gives 1,000,000 and 1,200,000 on the in-app player gives 0.
 */
fun PlayerViewModel2.clampSeekPosition(rawPosMs: Long): Long {
    // Takes the larger of the live duration and `maxDuration`, so a player that has lost its
    // duration still yields the last known value.
    val dur = maxOf(PlayerUtils.durationMs(this), maxDuration)
    if (dur <= 0L) return 0L
    if (PlayerUtils.isExternalEngine(this)) {
        // On the external engine, a position within 500 ms of the end (or past it) returns the
        // duration before the overshoot check below can return 0.
        if (rawPosMs >= dur - 500L) return dur
    } else {
        // An ended in-app player likewise returns the duration regardless of the raw position.
        if (player?.playbackState == Player.STATE_ENDED) return dur
    }
    if (dur < rawPosMs) return 0L
    return dur
}

/**
 * Cancels the subtitle delay overlay's hide timer and hides the overlay immediately.
 */
fun PlayerViewModel2.cancelSubtitleJob() {
    subtitleDelayHideJob?.cancel(null)
    subtitleDelayHideJob = null
    mutableUiState.update { it.copy(subtitleDelayOverlayVisible = false) }
}

/**
 * Every event first goes through `updateControls`. That call can dismiss the pause overlay, but it
 * does not stop the event itself from being handled.
 */
fun PlayerViewModel2.handlePlayerEvent(event: SessionItem) {
    updateControls()
    when (event) {
        PlayPauseToggleAction -> {
            // The external engine path also stops the position ticker and auto-skip job on pause
            // and restarts them on resume; the in-app player path needs neither.
            if (PlayerUtils.isExternalEngine(this)) {
                if (PlayerUtils.isExternalEnginePlaying(this)) {
                    // `isPaused` must be set before `restartAutoHideJob`, because that
                    // function only schedules the pause overlay when this flag is true.
                    isPaused = true
                    PlayerUtils.setExternalEnginePaused(this, true)
                    cancelPositionTicker()
                    cancelAutoSkipJob()
                    restartAutoHideJob()
                } else {
                    isPaused = false
                    cancelPendingAction()
                    PlayerUtils.setExternalEnginePaused(this, false)
                    startPositionTicker()
                    startAutoSkipJob()
                    // On resume the controls auto-hide timer is restarted so the controls fade
                    // away while playing.
                    restartPollingJob()
                }
            } else {
                player?.let { player ->
                    if (player.isPlaying) {
                        isPaused = true
                        player.pause()
                        restartAutoHideJob()
                    } else {
                        isPaused = false
                        cancelPendingAction()
                        player.play()
                    }
                }
            }
            // Runs for both engines after the play/pause toggle.
            showPanel()
        }
        // Fixed skips reuse `SeekByEvent` with ±10 s, so clamping and follow-up work stay in one
        // place.
        SeekForwardAction -> handlePlayerEvent(SeekByEvent(10_000L))
        SeekBackwardAction -> handlePlayerEvent(SeekByEvent(-10_000L))
        is SeekByEvent -> {
            // An immediate seek discards any uncommitted preview position.
            pendingSeekPositionMs = null
            val current = PlayerUtils.currentPositionMs(this) ?: 0L
            // With an unknown duration the upper bound is effectively unlimited. For example, from
            // 5,000 ms a −10,000 ms step lands on 0, and from 55,000 ms with a 60,000 ms duration
            // a +10,000 ms step lands on 60,000.
            val max = PlayerUtils.durationMs(this).takeIf { it > 0L } ?: Long.MAX_VALUE
            val next = (event.deltaMs + current).coerceAtLeast(0L).coerceAtMost(max)
            PlayerUtils.seekTo(this, next)
            mutableUiState.update { it.copy(positionMs = next) }
            restartBufferJob()
            // With a panel open the track state is reset; otherwise a subtitle search is started
            // for the new position. The same choice follows every seek kind below.
            if (mutableUiState.value.controlsVisible) showPanel() else showPanelHint()
        }
        is PreviewSeekByEvent -> {
            val max = PlayerUtils.durationMs(this).takeIf { it > 0L } ?: Long.MAX_VALUE
            // Previews accumulate on the pending position without seeking. For example, two +10 s
            // previews from 30,000 ms leave 50,000 ms pending, and only `SeekCommitEvent` performs
            // the seek.
            val current = pendingSeekPositionMs ?: PlayerUtils.currentPositionMs(this)?.coerceAtLeast(0L) ?: 0L
            val next = (event.deltaMs + current).coerceAtLeast(0L).coerceAtMost(max)
            pendingSeekPositionMs = next
            mutableUiState.update { it.copy(positionMs = next) }
            if (mutableUiState.value.controlsVisible) showPanel() else showPanelHint()
        }
        SeekCommitEvent -> {
            // Commit does nothing when no preview is pending.
            pendingSeekPositionMs?.let { pending ->
                PlayerUtils.seekTo(this, pending)
                mutableUiState.update { it.copy(positionMs = pending) }
                pendingSeekPositionMs = null
                restartBufferJob()
                if (mutableUiState.value.controlsVisible) showPanel() else showPanelHint()
            }
        }
        is SeekToEvent -> {
            // The target position is used as given, with no clamping against the duration.
            pendingSeekPositionMs = null
            PlayerUtils.seekTo(this, event.positionMs)
            mutableUiState.update { it.copy(positionMs = event.positionMs) }
            restartBufferJob()
            if (mutableUiState.value.controlsVisible) showPanel() else showPanelHint()
        }
        is OnSelectVideoTrack -> {
            val index = event.index
            // A negative index means no specific track: it is stored as null and exposed in state
            // as -1.
            selectedVideoIndex = index.takeIf { it >= 0 }
            selectVideoTrack(index)
            mutableUiState.update {
                it.copy(
                    selectedVideoTrackIndex = selectedVideoIndex ?: -1,
                    videoMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false
                )
            }
        }
        is OnSelectAudioTrack -> {
            val index = event.index
            PlayerUtils.logEvent(this, "event-select-audio", "index=$index")
            // The choice is remembered before it is applied, in the same order as the subtitle
            // selections below.
            rememberAudioTrack(index)
            selectAudioTrack(index)
            mutableUiState.update {
                it.copy(
                    audioMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false
                )
            }
        }
        is OnSetAudioAmplificationDb -> {
            val normalizedDb = event.db.coerceIn(0, 10)
            setAudioBoost(normalizedDb)
            // The new level is always applied, but it is written to preferences only while
            // persistence is switched on.
            if (mutableUiState.value.persistAudioAmplification) {
                scope.launch {
                    playerSettingsDataStore.setPlayerAudioAmplificationDb(normalizedDb)
                }
            }
        }
        is OnSetPersistAudioAmplification -> {
            mutableUiState.update { it.copy(persistAudioAmplification = event.enabled) }
            scope.launch {
                if (event.enabled) {
                    // Read inside the coroutine, so it reflects the level at the moment the write
                    // runs.
                    val currentDb = mutableUiState.value.audioAmplificationDb.coerceIn(0, 10)
                    playerSettingsDataStore.setPlayerAudioAmplificationDb(currentDb)
                } else {
                    playerSettingsDataStore.setPlayerAudioAmplificationDb(0)
                }
            }
        }
        is SelectInternalSubtitleEvent -> {
            val selectedIndex = event.index
            PlayerUtils.logEvent(this, "event-select-subtitle-internal", "index=$selectedIndex")
            // Marks the subtitle choice as user-made and drops pending sync values and any running
            // auto-sync, so none of them are applied to the newly chosen track.
            manualSubtitleSelection = true
            pendingSubtitleSyncOffset = null
            pendingSubtitleSyncSource = null
            pendingSubtitleSyncTarget = null
            resetAutoSyncState()
            rememberInternalSubtitle(selectedIndex)
            selectSubtitleTrack(selectedIndex)
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    subtitleMenuVisible = true,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    subtitleSyncStatus = null
                )
            }
        }
        // Handles subtitle switch-off the same way as internal selection, but also forces
        // `selectedSubtitleIndex` to -1.
        DisableSubtitlesEvent -> {
            val previousIndex = mutableUiState.value.selectedSubtitleIndex
            PlayerUtils.logEvent(this, "event-disable-subtitles", "selectedSubtitleIndex=$previousIndex")
            manualSubtitleSelection = true
            pendingSubtitleSyncOffset = null
            pendingSubtitleSyncSource = null
            pendingSubtitleSyncTarget = null
            resetAutoSyncState()
            rememberSubtitleDisabled()
            disableSubtitles()
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    selectedSubtitleIndex = -1,
                    subtitleMenuVisible = true,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    subtitleSyncStatus = null
                )
            }
        }
        is OnSelectAddonSubtitle -> {
            val addonSub = event.subtitle
            PlayerUtils.logEvent(this, "event-select-subtitle-addon", "addonId=${addonSub.id} addonLang=${addonSub.lang} addonName=${addonSub.addonName}")
            manualSubtitleSelection = true
            rememberAddonSubtitle(addonSub)
            selectAddonSubtitle(addonSub)
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    subtitleMenuVisible = true,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false
                )
            }
        }
        is SetPlaybackSpeedEvent -> {
            // The external engine takes the speed directly. The in-app path first lets the speed
            // controller adapt to passthrough audio, then sets the player speed.
            if (PlayerUtils.isExternalEngine(this)) {
                PlayerUtils.setExternalEngineSpeed(this, event.speed)
            } else {
                // Without an in-app player, passthrough is treated as absent.
                val requiresPassthrough = player?.let { isSurroundAudioSelected(it) } ?: false
                audioSpeedController?.applySpeed(event.speed, requiresPassthrough)
                player?.setPlaybackSpeed(event.speed)
            }
            mutableUiState.update {
                it.copy(
                    playbackSpeed = event.speed,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    aspectMenuVisible = false
                )
            }
        }
        TogglePlayerPanelEvent -> {
            // Any subtitle sync view and delay overlay are closed before the panel state is read,
            // so `panelAlreadyOpen` reflects the state after they are dismissed.
            if (mutableUiState.value.isAutoSyncing) {
                clearSubtitleSync()
            }
            if (mutableUiState.value.subtitleDelayOverlayVisible) {
                cancelSubtitleJob()
            }
            val panelAlreadyOpen = mutableUiState.value.controlsVisible
            mutableUiState.update {
                it.copy(
                    controlsVisible = !panelAlreadyOpen,
                    seekPreviewVisible = false,
                    moreMenuVisible = if (!panelAlreadyOpen) it.moreMenuVisible else false
                )
            }
            // The auto-hide timer is restarted only when the panel is being opened.
            if (!panelAlreadyOpen) restartPollingJob()
        }
        // Opens the audio menu and closes every other menu and overlay.
        ShowTrackInfoEvent -> {
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    videoMenuVisible = false,
                    audioMenuVisible = true,
                    subtitleMenuVisible = false,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    moreMenuVisible = false
                )
            }
        }
        // Opens the subtitle menu and closes every other menu and overlay.
        EpisodeClickHandler -> {
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    videoMenuVisible = false,
                    audioMenuVisible = false,
                    subtitleMenuVisible = true,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    moreMenuVisible = false
                )
            }
        }
        // Opens the video menu and closes every other menu and overlay.
        ClearSubtitleSyncEventHolder -> {
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    videoMenuVisible = true,
                    audioMenuVisible = false,
                    subtitleMenuVisible = false,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    moreMenuVisible = false
                )
            }
        }
        ShowSettingsMenuEvent -> {
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    videoMenuVisible = false,
                    subtitleMenuVisible = false,
                    settingsMenuVisible = true,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    moreMenuVisible = false
                )
            }
        }
        ResetSourcesEvent -> {
            mutableUiState.update { it.copy(settingsMenuVisible = false) }
            restartPollingJob()
        }
        PlaybackStartedEvent -> checkAutoSync()
        ClearSubtitleSyncEvent -> clearSubtitleSync()
        ForceAutoSyncEvent -> forceAutoSync()
        is ApplySubtitleAutoSyncAction -> applySyncOffset(event.cueStartTimeMs)
        ResetSubtitleSyncEvent -> resetAutoSyncState()
        OpenStreamSelectionEvent -> showSubtitleOverlay()
        ResetOverlayEvent -> cancelSubtitleJob()
        is AdjustSubtitleDelayAction -> adjustSubtitleDelay(event.deltaMs, true)
        // While tunneling is on the aspect menu is not offered; a toast is shown instead.
        ToggleTunnelingEvent -> {
            if (isTunneling) {
                mutableUiState.update {
                    it.copy(
                        aspectToastVisible = true,
                        aspectToastMessage = context.getString(R.string.player_aspect_tunneling_unavailable)
                    )
                }
                // The previous toast timer is cancelled so the new toast gets a full display
                // period.
                aspectToastJob?.cancel()
                aspectToastJob = scope.launch { dismissAspectToast() }
            } else {
                mutableUiState.update {
                    it.copy(
                        controlsVisible = true,
                        videoMenuVisible = false,
                        audioMenuVisible = false,
                        subtitleMenuVisible = false,
                        settingsMenuVisible = false,
                        speedMenuVisible = false,
                        subtitleDelayOverlayVisible = false,
                        aspectMenuVisible = true,
                        moreMenuVisible = false
                    )
                }
            }
        }
        ToggleBackgroundEvent -> {
            mutableUiState.update {
                it.copy(
                    controlsVisible = true,
                    videoMenuVisible = false,
                    audioMenuVisible = false,
                    subtitleMenuVisible = false,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    aspectMenuVisible = false,
                    moreMenuVisible = true
                )
            }
        }
        ResetErrorEvent -> {
            mutableUiState.update { it.copy(moreMenuVisible = false) }
            restartPollingJob()
        }
        RetryPlaybackEvent -> PlayerActions.retryPlayback(this)
        ResetStateEvent -> PlayerActions.resetState(this)
        ClearStreamFiltersEvent -> mutableUiState.update { it.copy(streamAddonFilter = null, streamQualityFilter = null) }
        is ShowSeasonEvent -> PlayerActions.showSeason(this, event.season)
        is OnEpisodeSelected -> PlayerActions.selectVideo(this, event.video)
        SelectNearestVideoEvent -> PlayerActions.selectNearestVideo(this)
        is FilterSubtitlesEvent -> filterSubtitlesByAddon(event.addon)
        is OnEpisodeStreamSelected -> PlayerActions.playStream(this, event.stream)
        RefreshStreamsEvent -> PlayerActions.refreshStreams(this)
        ReloadStreamsEvent -> PlayerActions.clearJobAndReset(this)
        LoadStreamsEvent -> PlayerActions.loadStreams(this, true)
        is FilterByAddonEvent -> PlayerActions.filterStreamsByAddon(this, event.addon)
        is OnSourceStreamSelected -> PlayerActions.playStreamDirect(this, event.stream)
        // Closes all menus and overlays, then restarts the controls auto-hide timer.
        ResetVideoEvent -> {
            mutableUiState.update {
                it.copy(
                    videoMenuVisible = false,
                    audioMenuVisible = false,
                    subtitleMenuVisible = false,
                    settingsMenuVisible = false,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    aspectMenuVisible = false,
                    moreMenuVisible = false
                )
            }
            restartPollingJob()
        }
        // Tears down both engines and all recovery and auto-switch bookkeeping, clears any error,
        // and then prepares and loads the resolved stream again. The release steps must finish
        // before the load starts.
        ResetPlayerEvent -> {
            releaseExoPlayer()
            releaseExternalEngine()
            PlaybackRecovery.reset(this)
            autoRetryCount = 0
            isRecovering = false
            engineFallbackAttempted = false
            recoveryJob?.cancel(null)
            recoveryJob = null
            StreamPreloader.cancel(this)
            ErrorReporter.resetEngineFallback(this)
            PlayerUtils.resetEngineState(this)
            mutableUiState.update {
                it.copy(
                    subtitlesEnabled = it.subtitleEnabled,
                    speedMenuVisible = false,
                    subtitleDelayOverlayVisible = false,
                    playbackError = null,
                    playbackErrorMessage = null,
                    playbackErrorDetails = null
                )
            }
            PlayerUtils.preparePlayback(this)
            PlaybackLoader.load(this, playbackUrl, currentVideoId)
        }
        ItemUpdateEvent -> mutableUiState.update { it.copy(streamSwitchPending = false) }
        DismissPauseOverlayEvent -> cancelPendingAction()
        PlayNextEpisodeEvent -> PlayerActions.playNextEpisode(this)
        // Sets `nextEpisodePromptDismissed`, which makes `saveProgressThrottled` stop showing the
        // prompt for this item.
        DismissNextEpisodeEvent -> {
            nextEpisodeJob?.cancel()
            stopNextEpisodeCountdown()
            mutableUiState.update {
                it.copy(
                    nextEpisodePromptVisible = false,
                    nextEpisodePromptDismissed = true,
                    nextEpisodeCountdownActive = false,
                    nextEpisodeCountdownSeconds = null,
                    nextEpisodeCountdownLabel = null
                )
            }
        }
        is SetSubtitleSizeEvent -> scope.launch { updateSubtitleSize(event) }
        is SetSubtitleTextColorEvent -> scope.launch { updateSubtitleTextColor(event) }
        is SetSubtitleBackgroundEvent -> scope.launch { updateSubtitleBackground(event) }
        is SetSubtitleOutlineEvent -> scope.launch { updateSubtitleOutline(event) }
        is SetSubtitleFontEvent -> scope.launch { updateSubtitleFont(event) }
        is SetSubtitleVerticalOffsetEvent -> scope.launch { updateSubtitleVerticalOffset(event) }
        ResetSubtitleStyleEvent -> scope.launch { resetSubtitleStyle() }
        // Unless aspect changes are locked, this cycles to the next resize mode and announces it
        // in a toast. While tunneling is on it only shows the unavailable toast.
        ApplyBufferSettingsEvent -> {
            val currentState = mutableUiState.value
            if (!isAspectChangeLocked()) {
                val currentMode = currentState.aspectRatioMode
                if (isTunneling) {
                    mutableUiState.update {
                        it.copy(
                            aspectToastVisible = true,
                            aspectToastMessage = context.getString(R.string.player_aspect_tunneling_unavailable)
                        )
                    }
                    aspectToastJob?.cancel()
                    aspectToastJob = scope.launch { dismissAspectToast() }
                } else {
                    val resizeMode = VideoScaling.nextMode(currentMode)
                    val resizeModeName = VideoScaling.label(resizeMode, context::getString)
                    mutableUiState.update {
                        it.copy(
                            aspectRatioMode = resizeMode,
                            aspectToastVisible = true,
                            aspectToastMessage = resizeModeName
                        )
                    }
                    aspectToastJob?.cancel()
                    aspectToastJob = scope.launch { dismissAspectToast() }
                }
            }
        }
        SwitchEngineEvent -> {
            PlayerUtils.logEvent(this, "event-switch-engine", "requestedByUser=true")
            ErrorReporter.switchEngine(this)
        }
        ShowStreamInfoEvent -> {
            val details = buildStreamDetails()
            mutableUiState.update {
                it.copy(
                    controlsVisible = false,
                    moreMenuVisible = false,
                    streamInfoVisible = true,
                    streamInfo = details
                )
            }
        }
        ClearStreamEvent -> mutableUiState.update { it.copy(streamInfoVisible = false) }
        is SwitchLiveChannelAction -> {
            // A resolved channel is switched at once. An unresolved channel is looked up from its
            // normalized playlist URL in a coroutine, and a channel with neither does nothing.
            val channel = event.channel
            val savedEntryPoint = channel.streamUrl
            val currentEntryPoint = savedEntryPoint?.let(::normalizeUrl)
            if (channel.isResolved) {
                // Bumping the token invalidates any lookup still running for an earlier switch.
                liveSwitchToken++
                updateMediaUrl(channel.streamUrl.orEmpty())
                sourceUrl = channel.streamUrl.orEmpty()
                // The resolved URL is cleared so the new channel's URL is used from here on.
                playbackUrl = ""
                LiveChannelHelper.prepare(this)
                title = channel.title
                contentName = channel.title
                mutableUiState.update {
                    it.copy(
                        title = channel.title,
                        channelName = channel.title,
                        logoUrl = channel.imageUrl ?: channel.backdropUrl,
                        streamUrl = channel.streamUrl.orEmpty()
                    )
                }
                playChannel(channel.id, channel.channelCategory)
            } else if (currentEntryPoint != null) {
                // The token value is captured for this lookup so a later switch can supersede it.
                val currentSwitchToken = ++liveSwitchToken
                scope.launch { resolveAndSwitchChannel(currentEntryPoint, event, currentSwitchToken) }
            }
        }
    }
}

/**
 * Runs before every event. If the pause overlay is showing, it dismisses the overlay and resets
 * track state. Otherwise it postpones a pending overlay while the user is interacting.
 */
fun PlayerViewModel2.updateControls() {
    if (mutableUiState.value.pauseOverlayVisible) {
        cancelPendingAction()
        showPanel()
        return
    }
    // The pending overlay is restarted only while it is scheduled, playback is not loading, and
    // the pause came from the user.
    if (overlayJob != null && !mutableUiState.value.isLoading && isPaused) {
        restartAutoHideJob()
    }
}

/**
 * Saves the current position right away. The duration passed along comes from `clampSeekPosition`,
 * not directly from the player.
 */
fun PlayerViewModel2.saveCurrentProgress() {
    if (!hasStarted) return
    val currentPos = PlayerUtils.currentPositionMs(this) ?: return
    saveWatchProgress(currentPos, clampSeekPosition(currentPos), true)
}

/**
 * Builds a progress record and persists it on the IO dispatcher. `immediate` is passed through to
 * `persistWatchProgress`.
 */
fun PlayerViewModel2.saveWatchProgress(posMs: Long, durMs: Long, immediate: Boolean) {
    val id = contentId
    if (id.isNullOrEmpty()) return
    val type = contentType
    // Nothing is saved without an id and type, while saving is disabled, or for positions under
    // one second.
    if (type.isNullOrEmpty() || isLiveTv || posMs < 1000L) return

    // With an unknown duration a fixed 5 percent is recorded; otherwise the percent is left null.
    val percent = if (durMs <= 0L) 5f else null
    val progress = WatchProgress(
        contentId = id,
        contentType = type,
        name = contentName ?: title,
        poster = poster,
        backdrop = backdrop,
        logo = logo,
        videoId = currentVideoId ?: id,
        season = currentSeason,
        episode = currentEpisode,
        episodeTitle = currentEpisodeTitle,
        position = posMs,
        duration = durMs,
        lastWatched = System.currentTimeMillis(),
        completionPercent = percent
    )
    scope.launch(Dispatchers.IO) {
        watchProgressRepository.saveProgress(progress, immediate)
    }
}

/**
 * Despite its name, this restarts the controls auto-hide timer.
 */
fun PlayerViewModel2.restartPollingJob() {
    controlsHideJob?.cancel(null)
    controlsHideJob = scope.launch { autoHideControls() }
}

fun PlayerViewModel2.restartSubtitleJob() {
    subtitleDelayHideJob?.cancel(null)
    subtitleDelayHideJob = scope.launch { autoHideSubtitleDelayOverlay() }
}

/**
 * The pause overlay is hidden in both branches. A new delayed show is scheduled only if the
 * overlay is enabled, playback has started, and the pause came from the user.
 */
fun PlayerViewModel2.restartAutoHideJob() {
    overlayJob?.cancel(null)
    if (mutableUiState.value.pauseOverlayEnabled && hasStarted && isPaused) {
        mutableUiState.update { it.copy(pauseOverlayVisible = false) }
        overlayJob = scope.launch { showPauseOverlayAfterDelay() }
        return
    }
    mutableUiState.update { it.copy(pauseOverlayVisible = false) }
}

fun PlayerViewModel2.restartBufferJob() {
    bufferingJob?.cancel(null)
    bufferingJob = scope.launch { updatePlaybackPosition(mutableUiState.value.positionMs) }
}

/**
 * Shows the subtitle delay overlay alone. The controls hide timer is cancelled since the controls
 * are already hidden here, and the overlay gets its own hide timer.
 */
fun PlayerViewModel2.showSubtitleOverlay() {
    controlsHideJob?.cancel(null)
    mutableUiState.update {
        it.copy(
            controlsVisible = false,
            videoMenuVisible = false,
            audioMenuVisible = false,
            subtitleMenuVisible = false,
            settingsMenuVisible = false,
            speedMenuVisible = false,
            subtitleDelayOverlayVisible = true,
            aspectMenuVisible = false
        )
    }
    restartSubtitleJob()
}

fun PlayerViewModel2.startPositionTicker() {
    positionJob?.cancel(null)
    // Resetting the last ticked position to 0 makes the new ticker start fresh rather than from
    // the previous run's value.
    lastTickerPositionMs = 0L
    positionJob = scope.launch { tickPosition() }
}

fun PlayerViewModel2.startAutoSkipJob() {
    skipIntroJob?.cancel(null)
    skipIntroJob = scope.launch { runAutoSkip() }
}

fun PlayerViewModel2.cancelPositionTicker() {
    positionJob?.cancel()
    positionJob = null
}

fun PlayerViewModel2.cancelAutoSkipJob() {
    skipIntroJob?.cancel()
    skipIntroJob = null
}

/**
 * Resolves relative playlist item URLs against the backend host; absolute
 * http(s), file: and content: URLs are returned trimmed.
 */
fun normalizeUrl(rawUrl: String): String {
    // Blank input is returned in its trimmed form with no prefix added.
    val trimmed = rawUrl.trim()
    if (trimmed.isBlank()) return trimmed

    // The scheme check ignores case, but the original casing is what gets returned.
    val lower = trimmed.lowercase()
    if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:") || lower.startsWith("content:")) {
        return trimmed
    }

    // Trailing slashes are stripped from the backend base, and the host is that base with its
    // "/api" suffix removed.
    val backendBase = com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trim().trimEnd('/')
    val backendHost = backendBase.removeSuffix("/api")

    return when {
        // Protocol-relative URLs get "https:". Paths starting with "/", including "/api/" ones,
        // are appended to the host. Anything else is treated as relative to the API base and
        // joined with "/".
        trimmed.startsWith("//") -> "https:$trimmed"
        trimmed.startsWith("/api/") -> "$backendHost$trimmed"
        trimmed.startsWith("/") -> "$backendHost$trimmed"
        else -> "$backendBase/$trimmed"
    }
}
