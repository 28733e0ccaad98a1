/*
 * Turns ExoPlayer callbacks into PlayerViewModel state. Play/pause starts or stops the position
 * ticker, auto-skip, polling and progress saving. State changes drive buffering text, deferred
 * play and pending seeks. Errors pass through a fixed chain of recoveries before a message is
 * shown, and track changes rebuild the video, audio and subtitle lists the UI picks from. Every
 * handler works on the shared session object, so flags such as firstFrameRendered, awaitingResume,
 * pendingSeek and the one-shot recovery flags carry state between callbacks; a pendingSeek stored
 * by the track handler is consumed by the next STATE_READY.
 */
package app.player2

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import util.FrameRateUtils
import app.player2.PlayerErrors.describeError
import app.player2.PlayerErrors.findInvalidResponseCause
import app.player2.PlayerErrors.firstUsefulMessage
import app.player2.PlayerErrors.isRetryableError
import app.player2.PlayerErrors.messageOrDefault
import app.player2.PlayerErrors.resetReconnectState
import app.player2.PlayerErrors.showBufferingState
import app.player2.PlayerErrors.tryReconnectLiveStream
import app.player2.PlaybackHelper.preparePlayer
import app.player2.PlaybackHelper.restoreResumePosition
import app.errors.HttpErrors
import app.errors.UserErrors
import app.catalog4.languageDisplayName
import app.slots.ActionRunner
import app.slots.TimestampComparator
import app.tracks.TrackSorting
import app.detail.ActionDispatcher
import app.ui.dispatch.ErrorActionTask
import auth.connection.AuthLost
import auth.connection.ConnectionLimit
import auth.connection.Revoked
import auth.connection.Suspended
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.StreamTokenRestartTask
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [Player.Listener] for the internal ExoPlayer instance. Forwards playing,
 * playback-state, error, first-frame and track changes to [session].
 */
class PlayerEventListener(
    val player: ExoPlayer,
    val session: PlayerViewModel2,
    val showLoadingText: Boolean,
    val fallbackEnabled: Boolean,
) : Player.Listener {

    /**
     * Runs on every play/pause flip. The UI flag and stats state are updated first, so they follow
     * the player even when the rest of the handler returns early.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val s = session
        s.mutableUiState.update { it.copy(isPlaying = isPlaying) }
        s.applyStatsState(isPlaying)
        // A pause while playback is requested and no resume is awaited changes nothing else.
        if (!isPlaying && s.playRequested && !s.awaitingResume) return
        // Starting playback clears awaitingResume and any pending action, then starts the position
        // ticker, auto-skip job and polling; each start has a matching cancel in the pause branch
        // below.
        if (isPlaying) {
            s.awaitingResume = false
            s.cancelPendingAction()
            s.startPositionTicker()
            s.startAutoSkipJob()
            s.restartPollingJob()
            // Restart the retry job while earlier retries are still on record.
            if (!s.isLiveTv && (s.retryCount != 0 || s.hasRetryHint)) {
                // The previous startJob is cancelled before a new RecoveryRetryJob is launched, so
                // startJob always holds the newest launch.
                s.startJob?.cancel(null)
                s.startJob = s.scope.launch(block = RecoveryRetryJob(s, null, 20))
            }
        } else {
            // When paused while a resume is awaited, the pending action is kept and only the
            // auto-hide timer restarts; any other pause cancels the pending action. Progress is
            // saved on every pause that reaches this point.
            if (s.awaitingResume) s.restartAutoHideJob() else s.cancelPendingAction()
            s.cancelPositionTicker()
            s.cancelAutoSkipJob()
            s.saveCurrentProgress()
            s.cancelPendingJob()
        }
    }

    /**
     * Mirrors the player state into uiState. A reconnect of an ended live stream is tried before
     * anything is written, and STATE_READY applies deferred play, resume position and pending seek
     * in that order.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        val p = this.player
        val duration = p.duration
        val s = session
        val maxDuration = s.maxDuration
        val context = s.context
        val uiState = s.mutableUiState

        // maxDuration only grows: a shorter or unset duration reported later never lowers it.
        if (duration > maxDuration) s.maxDuration = duration

        val isBuffering = playbackState == Player.STATE_BUFFERING

        // An ended live stream may reconnect instead of ending.
        if (playbackState == Player.STATE_ENDED &&
            tryReconnectLiveStream(s, 0L, { ActionDispatcher(s, p, 26)() })
        ) {
            return
        }

        // ExoPlayer reports an unknown duration as C.TIME_UNSET, which is negative, and the UI
        // sees it as 0. isEnded stays false on TV even when playback has ended.
        uiState.update { it.copy(
            isBuffering = isBuffering,
            isEnded = playbackState == Player.STATE_ENDED && !s.isLiveTv,
            durationMs = if (duration < 0L) 0L else duration,
        ) }

        // Buffering text is shown only until the first frame. After that, a rebuffer still updates
        // isBuffering above but leaves loadingText alone.
        if (playbackState == Player.STATE_BUFFERING && !s.firstFrameRendered) {
            uiState.update { current ->
                if (current.isLoading && !current.loadingSuppressed) {
                    current.copy(
                        loadingStalled = false,
                        isLoading = true,
                        loadingText = if (showLoadingText) context.getString(R.string.player_loading_buffering) else null,
                    )
                } else {
                    current.copy(
                        loadingText = if (showLoadingText) context.getString(R.string.player_loading_buffering) else null,
                    )
                }
            }
        }

        if (playbackState == Player.STATE_READY) {
            // pendingPlay waits through seeks: while isSeeking it stays set, and a later READY
            // consumes it. play() is skipped when a resume is awaited or the player is already
            // playing.
            if (s.pendingPlay && !s.isSeeking) {
                s.pendingPlay = false
                if (!s.awaitingResume && !p.isPlaying) {
                    if (!p.playWhenReady) p.playWhenReady = true
                    p.play()
                }
            }
            restoreResumePosition(s, p)
            // restoreResumePosition runs before this. The pendingSeek is applied once and cleared
            // at once, so later READY transitions after each rebuffer don't jump back to it. The
            // track handler stores positions here before it relaunches subtitle selection.
            val pendingSeek = uiState.value.pendingSeek
            if (pendingSeek != null) {
                p.seekTo(pendingSeek)
                uiState.update { it.copy(pendingSeek = null) }
            }
            // After the track refresh, the current track selection parameters are rebuilt without
            // changes and assigned back to the player.
            refreshTrackSelection(s)
            p.trackSelectionParameters = p.trackSelectionParameters.buildUpon().build()
        }

        // At the natural end, progress is saved and the stream quality outcome is reported. An
        // ended live stream that reconnected returned earlier and reaches neither step.
        if (playbackState == Player.STATE_ENDED) {
            s.saveCurrentProgress()
            reportStreamQualityOutcome(s)
        }
    }

    /**
     * Errors run through a fixed order: ignored cases, HTTP errors that HttpErrors.classify
     * recognises, errors mapped to ErrorAction or RestartStream, and finally the message path with
     * its one-shot recoveries, fallback source and retry counters. The first step that handles the
     * error returns, so the order decides which recovery wins.
     */
    override fun onPlayerError(error: PlaybackException) {
        var cause: Throwable? = error
        val s = session
        val uiState = s.mutableUiState
        val scope = s.scope
        // With ignoreBehindWindow set, behind-live-window errors are dropped with no state change
        // and no report.
        if (s.ignoreBehindWindow && error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            return
        }

        // findInvalidResponseCause gives the cause that carries responseCode and responseBody, if
        // there is one. An empty body becomes null rather than an empty string before
        // classification.
        val httpError = findInvalidResponseCause(error)
        if (httpError != null) {
            val responseBody = httpError.responseBody
            val body = if (responseBody.isEmpty()) null else String(responseBody, Charsets.UTF_8)
            val httpErrorInfo = HttpErrors.classify(httpError.responseCode, body)
            // A classified HTTP error goes to applyLanguageInfo with an ActionRunner built from
            // the current URL and headers; no message or retry follows.
            if (httpErrorInfo != null) {
                val decodedUrl = s.playbackUrl
                val requestHeaders = s.requestHeaders
                s.applyLanguageInfo(httpErrorInfo, { ActionRunner(s, decodedUrl, requestHeaders, 12)() })
                return
            }
        }

        val responseError = findInvalidResponseCause(error)
        val errorResult = if (responseError != null) {
            val responseBody = responseError.responseBody
            val body = if (responseBody.isEmpty()) null else String(responseBody, Charsets.UTF_8)
            val code = responseError.responseCode

            // The "code" member of a JSON error body, if there is one.
            val errorCode: String? = if (body != null && !body.isBlank()) {
                // Unparseable JSON, a root that isn't an object, or a code that isn't a string all
                // give null instead of throwing, because of runCatching and the safe casts.
                val element = runCatching { JsonParser.parseString(body) }.getOrNull()
                val json = (element as? JsonObject)?.asJsonObject
                if (json != null) {
                    runCatching { (json.get("code") as? JsonPrimitive)?.asString }.getOrNull()
                } else {
                    null
                }
            } else {
                null
            }

            // A 403 whose JSON code is in streamTokenErrors goes straight to RestartStream.
            // Everything else is mapped by UserErrors.fromHttpStatus: ConnectionLimit needs the
            // code CONNECTION_LIMIT_REACHED, AuthLost needs its own code REAUTH_REQUIRED, and
            // Suspended always becomes an ErrorAction. Any mismatch yields null and falls through
            // to the message path.
            if (code != 403 || !streamTokenErrors.contains(errorCode)) {
                when (val userError = UserErrors.fromHttpStatus(code, body)) {
                    is ConnectionLimit -> if (errorCode == "CONNECTION_LIMIT_REACHED") ErrorAction(userError) else null
                    is Revoked -> {
                        // A Revoked error with code GONE becomes an ErrorAction only when it
                        // carries a non-blank infoHash; without one, the stream is restarted
                        // instead.
                        if (errorCode != "GONE") {
                            null
                        } else {
                            val infoHash = userError.info.infoHash
                            if (infoHash != null && !infoHash.isBlank()) ErrorAction(userError) else RestartStream
                        }
                    }
                    is Suspended -> ErrorAction(userError)
                    is AuthLost -> if (userError.code == "REAUTH_REQUIRED") ErrorAction(userError) else null
                    else -> null
                }
            } else {
                RestartStream
            }
        } else {
            null
        }

        // No ErrorAction or restart applies, so a user-facing message is built and the recoveries
        // are then tried in turn.
        if (errorResult == null) {
            val statusError = findInvalidResponseCause(error)
            val message: String
            if (statusError != null) {
                val statusCode = statusError.responseCode
                var responseMessage = statusError.responseMessage
                if (responseMessage == null || responseMessage.isBlank()) responseMessage = null

                // Example: status 404 with message "Not Found" gives "HTTP 404 Not Found
                // [<errorCodeName>]", then two newlines and the expired-link hint. A blank message
                // is left out, and an unlisted status adds no hint.
                val statusHint = when (statusCode) {
                    403 -> "\n\nThe stream source is blocked or restricted. Try a different source."
                    404 -> "\n\nThe stream link has expired or been removed. Try a different source."
                    410 -> "\n\nThe stream link has expired. Try a different source."
                    429 -> "\n\nToo many requests to the stream source. Wait a moment and try again."
                    500, 502, 503 -> "\n\nThe stream server is currently unavailable. Try a different source."
                    else -> ""
                }

                val sb = StringBuilder()
                sb.append("HTTP $statusCode")
                if (responseMessage != null) sb.append(" $responseMessage")
                message = sb.append(" [" + error.errorCodeName + "]").append(statusHint).toString()
            } else if (!HttpErrors.isCertificateError(error)) {
                // The loop leaves cause non-null only when it stopped on that exception; reaching
                // the end of the chain leaves it null.
                while (cause != null) {
                    if (cause is UnrecognizedInputFormatException) break
                    cause = cause.cause
                }
                if (cause != null) {
                    message = "Source error: The stream source returned invalid or unplayable content. " +
                        "The link may have expired or the server returned an error page instead of video.\n\n" +
                        "Try a different source. [" + error.errorCodeName + "]"
                } else {
                    // Codes 4001 and 4003 get the unsupported-format hint, with "Decoder error" as
                    // the fallback text. Other codes show the first useful message, or only the
                    // code name when there is none.
                    val code = error.errorCode
                    if (code != 4003 && code != 4001) {
                        val firstMsg = firstUsefulMessage(error)
                        message = if (firstMsg != null) "$firstMsg [${error.errorCodeName}]" else error.errorCodeName
                    } else {
                        val firstMsg = firstUsefulMessage(error) ?: "Decoder error"
                        message = "$firstMsg\n\n" +
                            "This stream uses a format your device may not support. " +
                            "Try a different source. [" +
                            error.errorCodeName + "]"
                    }
                }
            } else {
                message = "Secure connection failed: the stream certificate could not be validated. " +
                    "Check the device date/time and try another stream source if it continues. [" +
                    error.errorCodeName + "]"
            }

            // HTTP 416: re-prepare once before treating it as an error.
            val rangeStatus = findInvalidResponseCause(error)?.responseCode
            // This runs only while reloadedAfter416 is false, so a second 416 continues to the
            // fallback and retry steps. force is cleared and pendingSeek dropped before
            // preparePlayer, and a failing prepare shows a Playback error. With a null exoPlayer
            // nothing is prepared, but the handler still returns.
            if (rangeStatus != null && rangeStatus == 416 && !s.reloadedAfter416) {
                s.reloadedAfter416 = true
                s.force = null
                showBufferingState(s)
                uiState.update { it.copy(pendingSeek = null) }
                val exoPlayer = s.player
                if (exoPlayer != null) {
                    val failure = runCatching { preparePlayer(s, exoPlayer) }.exceptionOrNull()
                    if (failure != null) {
                        uiState.update { it.copy(
                            isLoading = false,
                            isSeeking = false,
                            error = messageOrDefault("Playback error", failure),
                        ) }
                        return
                    }
                }
                return
            }

            // tryPlaybackFallback receives the built message and the fallbackEnabled flag. When it
            // returns true, none of the recoveries below run.
            if (!s.tryPlaybackFallback(message, fallbackEnabled, describeError(error))) {
                val errorCode = error.errorCode

                // Behind the live window, the player jumps to its default position, which for a
                // live stream is the live edge, then re-prepares and resumes. With no exoPlayer,
                // the error continues down the chain.
                if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    val exoPlayer = s.player
                    if (exoPlayer != null) {
                        Log.w("PlayerViewModel", "Behind live window (1002) \u2014 seeking to live edge and re-preparing")
                        showBufferingState(s)
                        exoPlayer.seekToDefaultPosition()
                        exoPlayer.prepare()
                        exoPlayer.playWhenReady = true
                        return
                    }
                }

                // Error 5001: re-prepare once with a minimally changed playback speed.
                if (errorCode == 5001 && !s.seekRecoveryUsed && s.repeatMode == Player.REPEAT_MODE_ONE &&
                    !uiState.value.usingAudioPassthrough
                ) {
                    // seekRecoveryUsed is set before the null check, so the attempt is spent even
                    // when no player exists. Example: speed 1.0 becomes 1.00001, and
                    // onRenderedFirstFrame puts the UI speed back.
                    s.seekRecoveryUsed = true
                    val exoPlayer = s.player
                    if (exoPlayer != null) {
                        val seekPosition = exoPlayer.currentPosition.takeIf { it > 0L } ?: 0L
                        showBufferingState(s)
                        val playbackSpeedF = uiState.value.playbackSpeed + 0.00001f
                        exoPlayer.playbackParameters = PlaybackParameters(playbackSpeedF)
                        if (seekPosition > 0L) {
                            exoPlayer.seekTo(seekPosition)
                        }
                        exoPlayer.prepare()
                        exoPlayer.playWhenReady = true
                        return
                    }
                }

                // Code 4001 in repeat-one mode gets a single live recovery. Both flags are set,
                // reconnect state is reset, and SpeedTestTask is launched with the current
                // position, which is 0 when the position is unknown or there is no player.
                if (error.errorCode == 4001 && !s.liveRecoveryUsed && s.repeatMode == Player.REPEAT_MODE_ONE &&
                    !s.liveRecoveryPending
                ) {
                    s.liveRecoveryUsed = true
                    s.liveRecoveryPending = true
                    val exoPlayer = s.player
                    val seekPosition = if (exoPlayer != null) exoPlayer.currentPosition.takeIf { it > 0L } ?: 0L else 0L
                    resetReconnectState(s)
                    s.recoveryJob = scope.launch(block = SpeedTestTask(s, seekPosition, null, 0))
                    return
                }

                // An expiring DASH URL counts as a DASH error when the code is in 2000..2008, an
                // HTTP status cause exists, or any cause in the chain is an IOException.
                val dashError = s.isExpiringDashUrl(s.playbackUrl) &&
                    (
                        (error.errorCode in 2000..2008) ||
                            findInvalidResponseCause(error) != null ||
                            generateSequence(error.cause) { it.cause }.any { it is IOException }
                        )

                // handlePlaybackError is told whether the status was 401. A false result lets the
                // startup and retry logic below run.
                val dashHandled = if (dashError) {
                    val status = findInvalidResponseCause(error)?.responseCode
                    s.handlePlaybackError(status != null && status == 401, error, message)
                } else {
                    false
                }

                if (!dashHandled) {
                    // Before the first frame: up to two startup recoveries.
                    val previousCount = s.startupRecoveryCount
                    // Example: the first failure before the first frame moves startupRecoveryCount
                    // from 0 to 1, and the second from 1 to 2. A third finds 2 and falls to the
                    // retry check, which also needs a first frame, so the error is shown.
                    // Non-retryable errors skip straight to that point.
                    val wasStartupHandled = if (!s.firstFrameRendered && isRetryableError(error) && previousCount < 2) {
                        s.startupRecoveryCount = previousCount + 1
                        Log.w("PlayerViewModel", "Startup recovery ${s.startupRecoveryCount}/2 after 1500ms for: $message")
                        // Any running recoveryJob is cancelled first, so the field holds only the
                        // newest retry.
                        s.recoveryJob?.cancel(null)
                        s.recoveryJob = scope.launch(block = RecoveryRetryJob(s, null, 4))
                        true
                    } else {
                        false
                    }

                    if (!wasStartupHandled) {
                        // After the first frame: up to two automatic retries.
                        if (s.firstFrameRendered) {
                            if (isRetryableError(error)) {
                                // autoRetryCount is checked before it is incremented: values 0 and
                                // 1 retry, and 2 shows the error. The first retry passes
                                // disableAdaptiveBitrate as true and the second as false.
                                val currentAutoRetryCount = s.autoRetryCount
                                if (currentAutoRetryCount < 2) {
                                    s.autoRetryCount = currentAutoRetryCount + 1
                                    Log.w("PlayerViewModel", "Auto-retry ${s.autoRetryCount}/2 after 1500ms for: $message")
                                    s.reportPlaybackError(error, "retry")

                                    // The restart resumes from the current position; a zero or
                                    // negative position is passed as 0.
                                    val exoPlayer = s.player
                                    val seekPosition = if (exoPlayer != null) {
                                        exoPlayer.currentPosition.takeIf { it > 0L } ?: 0L
                                    } else {
                                        0L
                                    }

                                    val disableAdaptiveBitrate = currentAutoRetryCount == 0
                                    s.recoveryJob?.cancel(null)
                                    s.recoveryJob = scope.launch(block = StreamRestartJob(s, disableAdaptiveBitrate, seekPosition, null))
                                    return
                                }
                            }
                        }

                        // Final path: the error is reported with no recovery tag and the message
                        // is shown, which also ends loading and seeking in the UI.
                        s.reportPlaybackError(error, null)
                        uiState.update { currentState ->
                            currentState.copy(isLoading = false, isSeeking = false, error = message)
                        }
                    }
                }
            }
        } else {
            if (errorResult == RestartStream) {
                // Restart with a fresh stream token unless two restarts are still on record.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val restartTimes = s.streamRestartTimes
                restartTimes.removeAll(TimestampComparator(elapsedRealtime, 5))
                // Entries that the TimestampComparator predicate matches were removed just above.
                // Example: if two entries remain, no restart happens and the error falls through
                // to ErrorActionTask. A blank decodedUrl also falls through without recording a
                // time.
                if (restartTimes.size < 2) {
                    val decodedUrl = s.playbackUrl
                    val url = if (decodedUrl.isBlank()) null else decodedUrl
                    if (url != null) {
                        restartTimes.add(elapsedRealtime)
                        // On TV the restart always starts from 0; elsewhere it starts from the
                        // current resume position when that position is positive.
                        val resumePosition = if (!s.isLiveTv) {
                            currentResumePosition(s)?.takeIf { it > 0L } ?: 0L
                        } else {
                            0L
                        }
                        showBufferingState(s)
                        scope.launch(block = StreamTokenRestartTask(resumePosition, s, url, null))
                        s.reportPlaybackError(error, "stream_token_restart")
                        return
                    }
                }
            }
            // This is reached for ErrorAction results, and for RestartStream when the limit or a
            // blank URL blocks the restart; ErrorActionTask then receives the result.
            s.reportPlaybackError(error, null)
            scope.launch(block = ErrorActionTask(22, errorResult, s, null))
        }
    }

    /**
     * firstFrameRendered is set first. onPlaybackStateChanged and onPlayerError read it to stop
     * the buffering text and to choose auto-retry over startup recovery.
     */
    override fun onRenderedFirstFrame() {
        val s = session
        s.firstFrameRendered = true
        val uiState = s.mutableUiState
        val p = this.player

        s.resumeAfterBuffering(p)
        resetReconnectState(s)

        // Undo the speed change of the 5001 recovery.
        if (s.seekRecoveryUsed) {
            // seekRecoveryUsed is not cleared here, so every later first frame also re-applies the
            // UI speed.
            s.player?.playbackParameters = PlaybackParameters(uiState.value.playbackSpeed)
        }

        // loadingProgress goes to 1.0 only when a loading stage is shown; otherwise it is null.
        uiState.update { it.copy(
            isLoading = false,
            loadingText = null,
            loadingProgress = if (it.loadingStage != null) 1.0f else null,
            awaitingFirstFrame = false,
        ) }
    }

    /**
     * Rebuilds the UI track lists from scratch on each call. The index in each list is a position
     * within that list, not within ExoPlayer's groups, so the two differ whenever groups hold
     * several tracks or addon subtitles are skipped.
     */
    override fun onTracksChanged(tracks: Tracks) {
        val s = session
        val uiState = s.mutableUiState
        val size = tracks.groups.size
        val uiAudioIndex = uiState.value.selectedAudioIndex
        val uiSubtitleIndex = uiState.value.selectedSubtitleIndex
        traceEvent(s, "exo-tracks-update-start", "groupCount=$size uiAudioIndex=$uiAudioIndex uiSubtitleIndex=$uiSubtitleIndex")

        val videoTrackList = ArrayList<TrackInfo2>()
        val audioTrackList = ArrayList<TrackInfo2>()
        val subtitleTrackList = ArrayList<TrackInfo2>()

        // -1 means nothing is selected. When several tracks are selected, the last one seen wins.
        var nextSubtitleIndex = -1
        var nextAudioIndex = -1

        for (trackGroup in tracks.groups) {
            when (trackGroup.type) {
                C.TRACK_TYPE_VIDEO -> {
                    val formatCount = trackGroup.length
                    var videoSelectionSeen = false
                    for (j in 0 until formatCount) {
                        val format = trackGroup.getTrackFormat(j)
                        val trackSelected = trackGroup.isTrackSelected(j)

                        // codecLabel is tried on sampleMimeType first, then on the codecs string.
                        val naturalTrackKey = codecLabel(format.sampleMimeType)
                            ?: codecLabel(format.codecs)
                        val nextVideoIndex1based = videoTrackList.size + 1

                        val heightLabel: String? = format.height.takeIf { it > 0 }?.let { "${it}p" }

                        val videoBitrate = format.bitrate
                        val videoBitrateMbs: String? = if (videoBitrate > 0) {
                            String.format(Locale.US, "%.1f Mbps", videoBitrate / 1E06f)
                        } else null

                        // Example: height 1080 and bitrate 5000000 give "1080p - 5.0 Mbps". With
                        // neither value, the third listed track is labelled "Quality 3".
                        val formatLabel = listOfNotNull(heightLabel, videoBitrateMbs).joinToString(" - ")
                            .ifBlank { "Quality $nextVideoIndex1based" }

                        val videoTrack = TrackInfo2(
                            index = videoTrackList.size,
                            label = formatLabel,
                            language = null,
                            id = format.id,
                            mimeType = naturalTrackKey,
                            channels = null,
                            isForced = false,
                            isSelected = trackSelected,
                            sampleRate = null,
                            width = format.width.takeIf { it > 0 },
                            height = format.height.takeIf { it > 0 },
                            bitrate = format.bitrate.takeIf { it > 0 },
                            frameRate = format.frameRate.takeIf { it > 0f },
                        )
                        videoTrackList.add(videoTrack)

                        // Only the first selected video track is inspected.
                        if (trackGroup.isTrackSelected(j) && !videoSelectionSeen) {
                            // Formats after the selected one in the same group are still added
                            // to videoTrackList. A frame rate of 0 or less leaves the frame-rate
                            // fields in uiState untouched.
                            val activeFrameRate = format.frameRate
                            if (activeFrameRate > 0f) {
                                val targetFrameRate = FrameRateUtils.normalizeFrameRate(activeFrameRate)
                                uiState.update {
                                    it.copy(
                                        activeFrameRate = activeFrameRate,
                                        frameRateSource = FrameRateSource.TRACK,
                                        targetFrameRate = targetFrameRate,
                                    )
                                }
                            }
                            s.videoMime = codecLabel(format.sampleMimeType)
                                ?: codecLabel(format.codecs)
                            s.videoWidth = format.width.takeIf { it > 0 }
                            s.videoHeight = format.height.takeIf { it > 0 }
                            s.videoBitrate = format.bitrate.takeIf { it > 0 }
                            videoSelectionSeen = true
                        }
                    }
                }
                C.TRACK_TYPE_AUDIO -> {
                    val formatCount = trackGroup.length
                    for (i2 in 0 until formatCount) {
                        val format = trackGroup.getTrackFormat(i2)
                        val trackSelected = trackGroup.isTrackSelected(i2)
                        // nextAudioIndex takes the list position this track is about to occupy.
                        if (trackSelected) {
                            nextAudioIndex = audioTrackList.size
                        }

                        val mimeType = codecLabel(format.sampleMimeType)

                        // Example: 6 channels give "5.1", 3 give "3ch", and 0 or an unknown count
                        // gives no channel text.
                        val channelLabel: String? = when (format.channelCount) {
                            1 -> "Mono"
                            2 -> "Stereo"
                            6 -> "5.1"
                            8 -> "7.1"
                            else -> if (format.channelCount > 0) "${format.channelCount}ch" else null
                        }

                        // The undetermined code "und" is dropped, so such tracks fall back to the
                        // numbered label.
                        val langDisplay = format.language?.let {
                            if (it == "und") null else it
                        }?.let { languageDisplayName(it) }

                        // Example: with no label, language "und", the second track, codecLabel
                        // null and 6 channels, the label is "Audio 2 (5.1)".
                        var labelText = format.label ?: langDisplay ?: "Audio ${audioTrackList.size + 1}"

                        val codecAndChannelText = listOfNotNull(mimeType, channelLabel).joinToString(" ")
                        if (codecAndChannelText.isNotEmpty()) {
                            labelText = "$labelText ($codecAndChannelText)"
                        }

                        audioTrackList.add(
                            TrackInfo2(
                                index = audioTrackList.size,
                                label = labelText,
                                language = format.language,
                                id = format.id,
                                mimeType = mimeType,
                                channels = format.channelCount.takeIf { it > 0 },
                                isForced = false,
                                isSelected = trackSelected,
                                sampleRate = format.sampleRate.takeIf { it > 0 },
                                width = null,
                                height = null,
                                bitrate = null,
                                frameRate = null,
                            ),
                        )
                    }
                }
                C.TRACK_TYPE_TEXT -> {
                    val formatCount = trackGroup.length
                    var formatIndex = 0
                    while (formatIndex < formatCount) {
                        val format = trackGroup.getTrackFormat(formatIndex)

                        // Addon subtitle tracks are listed separately.
                        val formatId = format.id
                        // Tracks whose id contains the addon-subtitle prefix are left out of
                        // subtitleTrackList, so later list positions shift past them.
                        val skipAddonTrack = formatId != null && formatId.contains("alsario-addon-sub:")
                        if (skipAddonTrack) {
                            formatIndex++
                            continue
                        }

                        val trackSelected = trackGroup.isTrackSelected(formatIndex)
                        if (trackSelected) {
                            nextSubtitleIndex = subtitleTrackList.size
                        }

                        // Forced: the forced selection flag, "forced" in label, language or id,
                        // or a signs & songs track.
                        val selectionFlag: Boolean = (format.selectionFlags and 0x2) != 0
                        // Matching ignores case. Example: a label "English (Forced)" passes the
                        // name test, and "Signs & Songs" passes the signs-and-songs test.
                        val forcedCandidates = listOfNotNull(format.label, format.language, format.id)
                        val isForcedName = forcedCandidates.any { it.contains("forced", true) }
                        val isSignsAndSongs = forcedCandidates.any { it.contains("songs", true) && it.contains("sign", true) }

                        val index = subtitleTrackList.size
                        // The label falls back to the raw language code, not to a display name as
                        // the audio labels do.
                        val subtitleLabelText = format.label
                            ?: format.language
                            ?: "Subtitle ${subtitleTrackList.size + 1}"
                        val subtitleLang = format.language
                        val subtitleId = format.id
                        val subtitleMime = codecLabel(format.sampleMimeType)

                        subtitleTrackList.add(
                            TrackInfo2(
                                index = index,
                                label = subtitleLabelText,
                                language = subtitleLang,
                                id = subtitleId,
                                mimeType = subtitleMime,
                                channels = null,
                                isForced = selectionFlag || isForcedName || isSignsAndSongs,
                                isSelected = trackSelected,
                                sampleRate = null,
                                width = null,
                                height = null,
                                bitrate = null,
                                frameRate = null,
                            ),
                        )
                        formatIndex++
                    }
                }
            }
        }

        // tracksReady is set before the pending languages are applied.
        s.tracksReady = true

        val pendingAddonLanguage = s.pendingAddonLanguage
        // A pending addon language is tried first. Only a successful apply clears it, together
        // with pendingSubtitleLanguage, so a failed attempt stays pending for the next track
        // change.
        if (pendingAddonLanguage != null && !pendingAddonLanguage.isBlank() &&
            applyAddonSubtitleLanguage(s, pendingAddonLanguage)
        ) {
            s.pendingAddonLanguage = null
            s.pendingSubtitleLanguage = null
        }

        val pendingSubtitleLanguage = s.pendingSubtitleLanguage
        val pendingAddonLanguage2 = s.pendingAddonLanguage
        val addonOnly = pendingAddonLanguage2 == null || pendingAddonLanguage2.isBlank()
        // The built-in language match runs only when no addon language is still pending and no
        // addon subtitle is selected. pendingSubtitleLanguage is cleared after one attempt, even
        // when no track matches.
        if (addonOnly && pendingSubtitleLanguage != null && subtitleTrackList.isNotEmpty() &&
            uiState.value.selectedSubtitle == null
        ) {
            val matchIndex = findSubtitleTrackIndex(s, subtitleTrackList, listOf(pendingSubtitleLanguage))
            if (matchIndex >= 0) {
                s.selectSubtitleTrack(matchIndex)
                nextSubtitleIndex = matchIndex
            }
            s.pendingSubtitleLanguage = null
        }
        val selectedSubtitleIndex = nextSubtitleIndex

        // resolveAudioTrackIndex can override the player's selection. A null result falls back to
        // the selected track's position, or -1.
        val selectedAudioIndex = resolveAudioTrackIndex(s, audioTrackList) ?: nextAudioIndex
        applyVideoConstraints(s, s.player)

        val cachedVideoTracks = s.cachedVideoTracks
        // cachedVideoTracks replaces the newly built list when it is non-empty. After sorting,
        // each track's index is rewritten to its sorted position, so the UI index follows list
        // order rather than ExoPlayer's.
        val videoTracks = TrackSorting.sortVideoTracks(
            if (cachedVideoTracks.isNotEmpty()) cachedVideoTracks else videoTrackList,
            preferredVideoQuality(s),
            TrackMappers(10),
        ).mapIndexed { i, track ->
            track.copy(index = i)
        }

        // selectedVideoIndex comes from the session, with -1 when unset, not from the selection
        // flags read above.
        uiState.update { current ->
            current.copy(
                videoTracks = videoTracks,
                audioTracks = audioTrackList,
                subtitleTracks = subtitleTrackList,
                selectedVideoTrackIndex = s.selectedVideoIndex ?: -1,
                selectedAudioIndex = selectedAudioIndex,
                selectedSubtitleIndex = selectedSubtitleIndex,
            )
        }

        traceEvent(
            s,
            "exo-tracks-update-end",
            "audioCount=${audioTrackList.size} subtitleCount=${subtitleTrackList.size} videoCount=${videoTracks.size}" +
                " selectedVideoIndex=${s.selectedVideoIndex ?: -1} selectedAudioIndex=$selectedAudioIndex" +
                " selectedSubtitleIndex=$selectedSubtitleIndex",
        )

        // Remember the subtitle that is actually in effect for this stream.
        run remember@{
            // A locked subtitle choice is not overwritten. A selected built-in track takes
            // precedence over a selected addon subtitle, and nothing is remembered when the index
            // points past the list.
            if (isSubtitleChoiceLocked(s)) return@remember
            val selection = if (selectedSubtitleIndex >= 0) {
                val track = subtitleTrackList.getOrNull(selectedSubtitleIndex) ?: return@remember
                ExoSubtitleSelection(
                    buildExoSubtitleSelection(s, uiState.value, track.language, track.label, track.id, track.isForced, track),
                )
            } else if (uiState.value.selectedSubtitle != null) {
                val addonSubtitle = uiState.value.selectedSubtitle ?: return@remember
                SubtitleAddon(addonSubtitle.id, addonSubtitle.url, addonSubtitle.lang, addonSubtitle.addonName.orEmpty())
            } else {
                null
            }
            if (selection != null) {
                traceEvent(
                    s,
                    "remember-effective-exo-subtitle",
                    "selection=" + describeSubtitleSelection(selection) + " selectedSubtitleIndex=" + selectedSubtitleIndex,
                )
                // The remembered choice is stored together with decodedUrl, which ties it to the
                // current stream.
                s.rememberedSubtitle = RememberedSubtitle(s.playbackUrl, selection)
            } else {
                traceEvent(
                    s,
                    "remember-effective-exo-subtitle",
                    "selection=none selectedSubtitleIndex=" + selectedSubtitleIndex + " addonSelected=" +
                        (uiState.value.selectedSubtitle != null),
                )
            }
        }

        // Preferred tracks are applied after the lists reach uiState, and the selection is
        // refreshed afterwards.
        applyPreferredTracks(s, audioTrackList, subtitleTrackList)
        refreshTrackSelection(s)

        // Once per stream: switch the subtitle renderer when SSA/ASS tracks decide it.
        if (!s.ssaCheckDone) {
            // Example: the codecs string "s_text/ass, avc1" is split and trimmed, and "s_text/ass"
            // matches. The labelled loop stops at the first match in any group, and hasSsaSubtitle
            // is only ever set to true here.
            groups@ for (group in tracks.groups) {
                if (group.type == C.TRACK_TYPE_TEXT) {
                    for (i in 0 until group.length) {
                        val format = group.getTrackFormat(i)
                        val hasSsa = format.sampleMimeType == MimeTypes.TEXT_SSA || format.codecs?.let { codecs ->
                            codecs.split(',').asSequence().map { it.trim() }.any { codec ->
                                codec == MimeTypes.TEXT_SSA ||
                                    codec == "s_text/ass" ||
                                    codec == "s_text/ssa" ||
                                    codec.endsWith("/x-ssa")
                            }
                        } == true
                        if (hasSsa) {
                            s.hasSsaSubtitle = true
                            break@groups
                        }
                    }
                }
            }
            val shouldUseSsa = s.ssaPreferred && s.hasSsaSubtitle
            // When the wanted state equals ssaRendererActive, the handler returns before
            // ssaCheckDone is set, so the scan repeats on the next track change. With no exoPlayer
            // it also returns without marking the check done.
            if (shouldUseSsa == s.ssaRendererActive) return
            val ep = s.player ?: return
            // The current position, when positive, is stored as pendingSeek so the next
            // STATE_READY seeks back to it; otherwise any earlier pendingSeek is kept.
            val capturedCurrentPos = ep.currentPosition.takeIf { it > 0L }
            s.lastSsaState = shouldUseSsa
            s.ssaCheckDone = true
            uiState.update { it.copy(isLoading = it.isLoading, pendingSeek = capturedCurrentPos ?: it.pendingSeek) }
            // SsaRendererSwitchTask is launched on the session scope only after lastSsaState
            // and ssaCheckDone have been set.
            s.scope.launch(block = SsaRendererSwitchTask(s, null, 2))
        }
    }
}
