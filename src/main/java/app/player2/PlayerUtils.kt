/*
 * The v3 player view model's helper functions (the file facade its extension files call as
 * PlayerUtils.x(viewModel, ...)): the engine checks and the external (mpv) engine's controls, the
 * position, duration and seek helpers, the event log, stopping playback, and starting a stream on
 * the ExoPlayer with the view model's source factory, DRM and headers. Each works through
 * PlayerViewModel2's own fields and its state flow.
 */
package app.player2

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.domain.model.Stream
import dev.jdtech.mpv.MPVLib
import kotlinx.coroutines.flow.update

object PlayerUtils {
    private const val TAG = "PlayerViewModel2"

    /** The stream plays on the external (mpv) engine rather than the ExoPlayer. */
    @JvmStatic
    fun isExternalEngine(viewModel: PlayerViewModel2): Boolean = viewModel.playerEngine == PlayerEngine.MVP_PLAYER

    /** The external engine plays when it is not paused. */
    @JvmStatic
    fun isExternalEnginePlaying(viewModel: PlayerViewModel2): Boolean = MPVLib.getPropertyBoolean("pause") == false

    @JvmStatic
    fun setExternalEnginePaused(viewModel: PlayerViewModel2, paused: Boolean) {
        MPVLib.setPropertyBoolean("pause", paused)
        viewModel.isPaused = paused
        viewModel.mutableUiState.update { it.copy(isPlaying = !paused) }
    }

    @JvmStatic
    fun setExternalEngineSpeed(viewModel: PlayerViewModel2, speed: Float) {
        MPVLib.setPropertyDouble("speed", speed.toDouble())
        viewModel.mutableUiState.update { it.copy(playbackSpeed = speed) }
    }

    /** The engine's known duration, else the one the view model last saw (0 when unknown). */
    @JvmStatic
    fun durationMs(viewModel: PlayerViewModel2): Long {
        val engineDuration = if (isExternalEngine(viewModel)) {
            MPVLib.getPropertyDouble("duration")?.let { (it * 1000).toLong() }
        } else {
            viewModel.player?.duration?.takeIf { it != C.TIME_UNSET }
        }
        return engineDuration?.takeIf { it > 0L } ?: viewModel.durationMs
    }

    /** The engine's position, or null when no engine is playing. */
    @JvmStatic
    fun currentPositionMs(viewModel: PlayerViewModel2): Long? =
        if (isExternalEngine(viewModel)) {
            MPVLib.getPropertyDouble("time-pos")?.let { (it * 1000).toLong() }
        } else {
            viewModel.player?.currentPosition
        }

    @JvmStatic
    fun seekTo(viewModel: PlayerViewModel2, positionMs: Long) {
        val target = positionMs.coerceAtLeast(0L)
        if (isExternalEngine(viewModel)) {
            MPVLib.setPropertyDouble("time-pos", target / 1000.0)
        } else {
            viewModel.player?.seekTo(target)
        }
        viewModel.lastSeekMs = SystemClock.elapsedRealtime()
        viewModel.mutableUiState.update { it.copy(positionMs = target) }
    }

    /** One line of the player's event log: the event and its details, with the content it plays. */
    @JvmStatic
    fun logEvent(viewModel: PlayerViewModel2, event: String, details: String) {
        Log.d(TAG, "$event contentId=${viewModel.contentId} videoId=${viewModel.currentVideoId} $details")
    }

    /** Stops playback on both engines and the jobs that follow it; the player stays for reuse. */
    @JvmStatic
    fun haltPlayback(viewModel: PlayerViewModel2) {
        viewModel.progressJob?.cancel()
        viewModel.bufferingJob?.cancel()
        viewModel.retryJob?.cancel()
        viewModel.player?.let {
            it.playWhenReady = false
            it.stop()
        }
        if (isExternalEngine(viewModel)) {
            MPVLib.setPropertyBoolean("pause", true)
        }
        viewModel.isBuffering = false
        viewModel.mutableUiState.update { it.copy(isPlaying = false, isBuffering = false, isLoading = false) }
    }

    @JvmStatic
    fun setLoadingFlag(viewModel: PlayerViewModel2, loading: Boolean) {
        viewModel.mutableUiState.update { it.copy(isLoading = loading) }
    }

    /**
     * Plays [url] with [headers] on the view model's ExoPlayer (built on first use): the source
     * comes from its PlaybackSourceFactory with its DRM configuration and the subtitles the stream
     * came with (as the startup subtitles go into the source before prepare), playback starts when ready.
     * A stream URL may carry request headers after a '|': the engine gets the decoded URL with
     * them, the form applyStream keeps as sourceUrl and requestHeaders.
     */
    @JvmStatic
    fun startStream(viewModel: PlayerViewModel2, url: String, headers: Map<String, String>, useProxy: Boolean) {
        val (decodedUrl, decodedHeaders) = PlaybackSourceFactory.extractUrlHeaders(url, headers)
        preparePlayer(viewModel, decodedUrl, decodedHeaders, useProxy)
    }

    @JvmStatic
    fun preparePlayer(viewModel: PlayerViewModel2, url: String, headers: Map<String, String>, useProxy: Boolean) {
        val player = viewModel.player ?: ExoPlayer.Builder(viewModel.context).build().also {
            viewModel.player = it
            // The session's listener turns the player's callbacks (state, errors, tracks) into the
            // view model's state and recoveries; buffering text shows until the first frame.
            it.addListener(PlayerEventListener(it, viewModel, true, false))
        }
        viewModel.playbackUrl = url
        viewModel.requestHeaders = headers
        viewModel.playbackGeneration.incrementAndGet()
        viewModel.playbackStartMs = SystemClock.elapsedRealtime()
        viewModel.hasError = false
        val source = viewModel.playbackSourceFactory.createMediaSource(
            context = viewModel.context,
            url = url,
            headers = headers,
            drmConfiguration = viewModel.drmConfig,
            parsedSubtitles = PlaybackHelper.mergeSubtitles(viewModel, emptyList()).map { viewModel.toSubtitleConfiguration(it) },
            contentType = null,
        )
        player.stop()
        player.clearMediaItems()
        player.setMediaSource(source)
        if (viewModel.resumePositionMs > 0L) {
            player.seekTo(viewModel.resumePositionMs)
        }
        player.playWhenReady = true
        player.prepare()
        viewModel.hasStarted = true
        viewModel.mutableUiState.update { it.copy(isLoading = true, error = null, streamUrl = url, selectedStreamUrl = url) }
    }

    /** Prepares the current stream again (after an engine switch). */
    @JvmStatic
    fun preparePlayback(viewModel: PlayerViewModel2) {
        preparePlayer(viewModel, viewModel.playbackUrl, viewModel.requestHeaders, false)
    }

    /** The DRM configuration of a stream answer, or null for a plain stream. */
    @JvmStatic
    fun buildDrmConfig(
        drmType: String?,
        drmLicenseUrl: String?,
        drmHeaders: Map<String, String>?,
        drmClearKey: String?,
        drmKeyId: String?,
    ): PlayerDrmConfiguration? {
        val keysHex = if (!drmKeyId.isNullOrBlank() && !drmClearKey.isNullOrBlank()) "$drmKeyId:$drmClearKey" else null
        return app.player2.buildDrmConfig(drmType, drmLicenseUrl, drmHeaders, null, keysHex)
    }

    /** The key a stream is remembered by: its URL, else its info hash, else its name. */
    @JvmStatic
    fun streamKeyOf(stream: Stream): String? = stream.url ?: stream.infoHash ?: stream.name

    /**
     * Puts the engine back to the one the settings ask for (the state's playerEngine) after a
     * reset, with no error or engine switch pending.
     */
    @JvmStatic
    fun resetEngineState(viewModel: PlayerViewModel2) {
        viewModel.playerEngine = viewModel.mutableUiState.value.playerEngine
        viewModel.pendingEngineSwitch = false
        viewModel.hasError = false
        viewModel.mutableUiState.update { it.copy(mpvActive = false, error = null) }
    }

    /**
     * Forgets the previous stream's own details (file, hints, addon, description, DRM) before a
     * new stream is applied; with [updateCache] the remembered stream key goes too.
     */
    @JvmStatic
    fun clearStreamState(viewModel: PlayerViewModel2, updateCache: Boolean) {
        viewModel.filename = null
        viewModel.bingeGroup = null
        viewModel.videoHash = null
        viewModel.videoSize = null
        viewModel.addonName = null
        viewModel.addonLogo = null
        viewModel.streamDescription = null
        viewModel.drmConfig = null
        viewModel.extraHeaders = emptyMap()
        if (updateCache) viewModel.streamKey = null
    }

    /** The details of [stream] the info panel shows before the player reports its tracks. */
    @JvmStatic
    fun buildStreamInfo(stream: Stream): StreamInfoData = StreamInfoData(
        stream.sourceName, stream.addonLogo, stream.name, stream.description, stream.behaviorHints?.filename,
        stream.behaviorHints?.videoSize, null, null, null, null, null, null, null, null, null, null, null, null, null,
    )

    /** Takes over what [stream] says about its playback: its DRM and the key it is remembered by. */
    @JvmStatic
    fun applyStreamMetadata(viewModel: PlayerViewModel2, stream: Stream) {
        viewModel.drmConfig = buildDrmConfig(stream.drmType, stream.licenseServerUrl, stream.drmHeaders, stream.drmKey, stream.drmKeyId)
        viewModel.streamKey = streamKeyOf(stream)
    }

    /** A stream started from the stream panel has no subtitle load running yet. */
    @JvmStatic
    fun resetSubtitleFlagFor(viewModel: PlayerViewModel2) {
        viewModel.isSubtitleLoading = false
        viewModel.mutableUiState.update { it.copy(isLoadingSubtitle = false) }
    }
}
