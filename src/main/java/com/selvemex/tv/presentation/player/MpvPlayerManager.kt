/*
 * Drives the mpv engine through MPVLib to play streams on an Android surface. initialize sets
 * options, calls init and registers property observers, and most control and track calls do
 * nothing until it has succeeded. A load that arrives before a surface exists is parked in
 * pendingUrl and pendingHeaders, and attachSurface replays it, so the two may come in either
 * order. Track lists are read back from mpv's track-list properties, and selections are written to
 * aid, sid and vid. Failures reach callers through onError, and MpvPropertyObserver shares
 * hwdecMode and hardwareFallbackReported with this class to report a fallback to software
 * decoding.
 */
package com.selvemex.tv.presentation.player

import android.content.Context
import android.os.Build
import android.view.Surface

import app.device.ActionThunk

import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.VideoTrack

import dev.jdtech.mpv.MPVLib

import timber.log.Timber

/**
 * MPV player manager
 *
 * Handles the core lifecycle of the MPV engine, including configuration,
 * decoding options(hardware/software), and player controls(play, pause, seek).
 * Also monitors hardware decoding fallback.
 */
class MpvPlayerManager(
    private val context: Context,
) {
    // Emulator detection, computed once
    val isEmulator: Boolean by lazy { ActionThunk(this, 4).invoke() == true }

    // State
    private var initialized = false
    val isInitialized: Boolean get() = initialized
    /**
     * Set when mpvObserver is added, so release removes the observer only if it was registered.
     */
    private var observing = false
    /**
     * This is a cached pause state that play relies on, while togglePause reads the live pause
     * property instead.
     */
    private var paused = true
    /**
     * Decides whether load plays at once or defers the request to attachSurface.
     */
    private var surfaceAttached = false
    /**
     * Holds only the latest deferred request; a second load before a surface appears overwrites
     * the first.
     */
    private var pendingUrl: String? = null
    private var pendingHeaders: Map<String, String> = emptyMap()
    /** The engine's own user agent, read before any custom value is set. */
    private var defaultUserAgent: String? = null

    // Callbacks
    var onFileLoaded: (() -> Unit)? = null
    var onDurationChanged: ((Long) -> Unit)? = null
    var onSeekCompleted: ((Long) -> Unit)? = null
    var onPlayingChanged: ((Boolean) -> Unit)? = null
    var onPositionChanged: ((Long) -> Unit)? = null

    var onError: ((Throwable) -> Unit)? = null
    var onHardwareDecodingFailed: (() -> Unit)? = null

    // Configuration
    var hwdecMode: String = "auto-safe"
    /**
     * Cleared by initialize and before each loadfile, so MpvPropertyObserver reports a software
     * fallback at most once per loaded file. It is public because the observer sets it.
     */
    var hardwareFallbackReported = false

    // A dedicated helper that receives property callbacks from MPV,
    // detects hardware decoder fallback, and notifies callbacks registered via [onHardwareDecodingFailed].
    private val mpvObserver =
        MpvPropertyObserver(
            owner = this,
        )

    /** Configure hardware/software decoding mode and apply initialization
     * Applies the currently configured hardware decoding mode (hwdec)
     * If running on an emulator, forces software decoding
     */
    fun applyHwdecMode() {
        // On an emulator, software decoding wins over hwdecMode; for example, "auto-safe" there
        // applies "no".
        val effective = if (isEmulator) "no" else hwdecMode
        try {
            MPVLib.setOptionString("hwdec", effective)
            Timber.d("MpvPlayerManager: Applied hwdec mode: $effective")
        } catch (e: Exception) {
            Timber.e(e, "MpvPlayerManager: Failed to set hwdec mode")
        }
    }

    /**
     * Video bridge - surface attachment
     * Attaches the Android Surface to the MPV player so it can render video frames.
     * Pending media is loaded here.
     */
    fun attachSurface(surface: Surface) {
        if (!isApiSupported()) return
        if (!initialized) initialize()
        // Checked again because initialize may have failed and reported through onError.
        if (!initialized) return
        try {
            MPVLib.attachSurface(surface)
            surfaceAttached = true
            Timber.d("MpvPlayerManager: Surface attached")
            // Load pending URL if available
            pendingUrl?.let { url ->
                if (url.isNotBlank()) {
                    val headers = pendingHeaders
                    // Cleared before loading, so the request is used once and a later attach does
                    // not load it again.
                    pendingUrl = null
                    pendingHeaders = emptyMap()
                    loadFile(url, headers)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "MpvPlayerManager: Failed to attach surface")
            onError?.invoke(e)
        }
    }

    /**
     * Video bridge - surface detachment
     * Detaches the Android Surface from the MPV player.
     */
    fun detachSurface() {
        if (!isApiSupported()) return
        if (!initialized) return
        try {
            MPVLib.detachSurface()
            surfaceAttached = false
            Timber.d("MpvPlayerManager: Surface detached")
        } catch (e: Exception) {
        }
    }

    /** Disable subtitle rendering */
    fun disableSubtitles() {
        if (!initialized) return

        try {
            MPVLib.setPropertyString("sid", "no")
        } catch (e: Throwable) {
            // toException wraps any Throwable, so onError always receives an Exception.
            onError?.invoke(e.toException())
        }
    }

    /** Return the list of audio tracks */
    fun getAvailableAudioTracks(): List<AudioTrack> {
        if (!initialized) return emptyList()

        // aid values such as "auto" or "no" do not parse as integers, so in that case no track is
        // marked selected.
        val selectedAid = getStringProperty("aid")?.toIntOrNull()
        val trackEntries = getTracksOfType("audio")
        Timber.d("MpvPlayerManager: getAvailableAudioTracks: found ${trackEntries.size} entries, selectedAid=$selectedAid")
        return trackEntries.map { entry ->
            val language = getStringProperty("track-list/${entry.index}/lang") ?: "und"
            // A missing or "und" language gives a numbered label, so id 2 becomes "Track 2"; a
            // known language leaves the label empty.
            val label = if (language.equals("und", ignoreCase = true)) "Track ${entry.id}" else ""
            AudioTrack(
                1,
                0,
                entry.id,
                language,
                label,
                selectedAid == entry.id,
            )
        }
    }

    /** Return the list of subtitle options */
    fun getAvailableSubtitleOptions(): List<SubtitleOption> {
        if (!initialized) return emptyList()

        val selectedSid = getStringProperty("sid")?.toIntOrNull()
        val trackEntries = getTracksOfType("sub")
        Timber.d("MpvPlayerManager: getAvailableSubtitleOptions: found ${trackEntries.size} entries, selectedSid=$selectedSid")
        return trackEntries.map { entry ->
            val language = getStringProperty("track-list/${entry.index}/lang") ?: "und"
            val label = if (language.equals("und", ignoreCase = true)) "Subtitle ${entry.id}" else ""
            SubtitleOption(
                2,
                0,
                entry.id,
                language,
                label,
                selectedSid == entry.id,
            )
        }
    }

    /**
     * Track selection
     * Retrieves available video tracks.
     * For MPV, each track is represented as a VideoTrack whose track index is the MPV track id
     */
    fun getAvailableVideoTracks(): List<VideoTrack> {
        if (!initialized) return emptyList()

        val selectedVid = getStringProperty("vid")?.toIntOrNull()
        // Width and height fall back to the display size, then to 0. Every track below shares
        // these values, fps and bitrate, which all describe the current video.
        val width = getIntProperty("width") ?: getIntProperty("dwidth") ?: 0
        val height = getIntProperty("height") ?: getIntProperty("dheight") ?: 0
        val fps = (try { MPVLib.getPropertyDouble("container-fps") } catch (e: Throwable) { null })?.toFloat() ?: 0f
        val bitrate = (try { MPVLib.getPropertyDouble("video-bitrate") } catch (e: Throwable) { null })?.toInt() ?: 0

        val trackEntries = getTracksOfType("video")
        // With no video entries, one synthetic selected track is returned only when some size or a
        // vid is known. Its id is vid, or 1 if there is none, and a 720-high video is labelled
        // "720p".
        if (trackEntries.isEmpty()) {
            if (width <= 0 && height <= 0 && selectedVid == null) return emptyList()
            val fallbackId = selectedVid ?: 1
            val label = if (height > 0) "${height}p" else "Current"
            return listOf(
                VideoTrack(
                    0,
                    0,
                    fallbackId,
                    width,
                    height,
                    bitrate,
                    fps,
                    "",
                    label,
                    true,
                ),
            )
        }

        // A track is selected when it matches vid; when vid is not a number, the first track-list
        // entry is selected instead. The list is then ordered by trackIndex.
        return trackEntries.mapIndexed { index, entry ->
            VideoTrack(
                0,
                0,
                entry.id,
                width,
                height,
                bitrate,
                fps,
                "",
                if (height > 0) "${height}p" else "Track ${entry.id}",
                (selectedVid == entry.id) || (selectedVid == null && index == 0),
            )
        }.sortedBy { it.trackIndex }
    }

    /**
     * Player initialization
     * Creates and configures the underlying MPV engine instance but does not load media yet
     */
    fun initialize() {
        if (!isApiSupported()) {
            onError?.invoke(IllegalStateException("MPV requires Android 8.0+ (API 26)"))
            return
        }
        // Returns early when the engine is already running, so load and attachSurface can call
        // this every time.
        if (initialized) return
        try {
            // Every option below is set before MPVLib.init runs at the end of this block.
            MPVLib.create(context)

            // Keep MPV's own logging to warnings only
            MPVLib.setOptionString("msg-level", "all=warn")
            MPVLib.setOptionString("msg-module", "no")

            // Video output driver
            MPVLib.setOptionString("vo", "gpu")
            MPVLib.setOptionString("gpu-context", "android")
            MPVLib.setOptionString("gpu-context", "android")

            applyHwdecMode()

            MPVLib.setOptionString("load-scripts", "no")

            // Emulators get a lighter set-up: bilinear scaling, two decoder threads and
            // audio-synced video, and hwdec is set to "no" once more here.
            if (isEmulator) {
                MPVLib.setOptionString("profile", "fast")
                MPVLib.setOptionString("hwdec", "no")
                MPVLib.setOptionString("vd-lavc-threads", "2")
                MPVLib.setOptionString("video-sync", "audio")
                MPVLib.setOptionString("scale", "bilinear")
                MPVLib.setOptionString("cscale", "bilinear")
                MPVLib.setOptionString("dither", "no")
                Timber.w("MpvPlayerManager: Emulator profile enabled for smoother software playback")
            }

            MPVLib.init()
            // mpv property formats: 1 = string, 3 = flag, 5 = double
            MPVLib.observeProperty("time-pos", 5)
            MPVLib.observeProperty("duration", 5)
            MPVLib.observeProperty("pause", 3)
            MPVLib.observeProperty("hwdec-current", 1)
            // mpvObserver receives the hwdec-current changes observed above.
            MPVLib.addObserver(mpvObserver)
            observing = true

            // Set only after every step succeeds; an exception leaves initialized false and goes
            // to onError.
            initialized = true
            hardwareFallbackReported = false
            Timber.d("MpvPlayerManager: MPV initialized")
        } catch (e: Exception) {
            Timber.e(e, "MpvPlayerManager: Failed to initialize MPV")
            onError?.invoke(e)
        }
    }

    /**
     * Internal media loader.
     * This should only be called when the surface is attached
     * (e.g., from [attachSurface]).
     */
    private fun loadFile(
        url: String,
        headers: Map<String, String>,
    ) {
        try {
            // Uses the first User-Agent header, matched case-insensitively and trimmed. For
            // example, {"user-agent": " App/1 ", "Referer": "r"} gives the user agent "App/1" and
            // the extra header "Referer: r".
            val userAgent = headers.entries.firstOrNull { it.key.equals("User-Agent", ignoreCase = true) }?.value?.trim().orEmpty()
            // Captured on the first load, before a custom value overwrites it, and restored for
            // later loads that bring no user agent.
            if (defaultUserAgent == null) defaultUserAgent = getStringProperty("user-agent")
            if (userAgent.isNotEmpty()) {
                MPVLib.setOptionString("user-agent", userAgent)
            } else {
                defaultUserAgent?.let { MPVLib.setOptionString("user-agent", it) }
            }

            // All remaining headers are joined with commas as "Name: value" pairs.
            val extraHeaders =
                headers
                    .filterKeys { !it.equals("User-Agent", ignoreCase = true) }
                    .entries
                    .joinToString(",") { (k, v) -> "$k: $v" }
            if (extraHeaders.isNotBlank()) {
                MPVLib.setOptionString("http-header-fields", extraHeaders)
            } else {
                // Emptied so that headers from a previous load do not carry over.
                MPVLib.setOptionString("http-header-fields", "")
            }

            hardwareFallbackReported = false
            // replace swaps out any current file. Playback is then unpaused and reported as
            // playing at once, before the file has loaded.
            MPVLib.command(arrayOf("loadfile", url, "replace"))
            MPVLib.setPropertyBoolean("pause", false)
            paused = false
            onPlayingChanged?.invoke(true)
            Timber.d("MpvPlayerManager: loadfile issued")
        } catch (e: Exception) {
            Timber.e(e, "MpvPlayerManager: Failed to prepare/play MPV")
            onError?.invoke(e)
        }
    }

    /** Public method to load a stream URL into the player */
    fun load(
        streamUrl: String,
        headers: LinkedHashMap<String, String>,
    ) {
        if (!isApiSupported()) {
            onError?.invoke(IllegalStateException("MPV requires Android 8.0+ (API 26)"))
            return
        }
        initialize()
        if (!initialized) return

        // Without a surface, the request waits in pendingUrl until attachSurface runs.
        if (!surfaceAttached) {
            // Store pending request. It will be called by attachSurface()
            pendingUrl = streamUrl
            pendingHeaders = headers
            Timber.d("MpvPlayerManager: Surface not attached yet, deferring loadfile")
            return
        }

        loadFile(streamUrl, headers)
    }

    /** Release all resources */
    fun release() {
        if (!initialized) return

        try {
            // Runs while initialized is still true, so the guard in detachSurface lets it through.
            detachSurface()
            if (observing) {
                MPVLib.removeObserver(mpvObserver)
                observing = false
            }
            MPVLib.destroy()
        } catch (e: Exception) {
        } finally {
            // The reset happens in finally, so even a failed destroy leaves the manager ready for
            // a fresh initialize.
            initialized = false
            paused = true
            surfaceAttached = false
            pendingUrl = null
            pendingHeaders = emptyMap()
            Timber.d("MpvPlayerManager: MPV released")
        }
    }

    /** Select automatic audio track */
    fun selectAutoAudioTrack() {
        if (!initialized) return

        try {
            MPVLib.setPropertyString("aid", "auto")
        } catch (e: Throwable) {
            onError?.invoke(e.toException())
        }
    }

    /** Select automatic video track */
    fun selectAutoVideoTrack() {
        if (!initialized) return

        try {
            MPVLib.setPropertyString("vid", "auto")
        } catch (e: Throwable) {
            onError?.invoke(e.toException())
        }
    }

    /** Seek to a specific position */
    fun seekTo(positionMs: Long) {
        if (!isApiSupported()) return
        if (!initialized) return

        try {
            // Negative positions clamp to 0 and milliseconds become seconds; for example, 1500
            // becomes "1.5", used as an exact absolute seek.
            val positionSeconds = positionMs.coerceAtLeast(0L) / 1000.0
            MPVLib.command(arrayOf("seek", positionSeconds.toString(), "absolute", "exact"))
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    /** Select specific audio track */
    fun selectAudioTrack(track: AudioTrack) {
        if (!initialized) return

        try {
            // Writes trackIndex as mpv's aid; the lists above fill their tracks from mpv track
            // ids.
            MPVLib.setPropertyInt("aid", track.trackIndex)
        } catch (e: Throwable) {
            onError?.invoke(e.toException())
        }
    }

    /** Select specific subtitle track */
    fun selectSubtitleTrack(option: SubtitleOption) {
        if (!initialized) return

        try {
            MPVLib.setPropertyInt("sid", option.trackIndex)
        } catch (e: Throwable) {
            onError?.invoke(e.toException())
        }
    }

    /** Select specific video track */
    fun selectVideoTrack(track: VideoTrack) {
        if (!initialized) return

        try {
            MPVLib.setPropertyInt("vid", track.trackIndex)
        } catch (e: Throwable) {
            onError?.invoke(e.toException())
        }
    }

    /** Loads [url] with [hwdec] as the decoding mode (the episodic player's preparation step). */
    fun prepareMedia(url: String, hwdec: String): Result<Unit> = runCatching {
        // The mode is stored before load, so if load must initialize the engine, that step applies
        // it. load and its callees catch exceptions and report them through onError, so those
        // failures do not show up in the Result.
        hwdecMode = hwdec
        load(url, LinkedHashMap())
    }

    /** Starts playback when paused. */
    fun play() {
        // Uses the cached flag, so it toggles only when this manager last recorded a pause.
        if (paused) togglePause()
    }

    /** Stores the decoding mode and applies it at once when the engine is running. */
    fun setHardwareDecodingMode(mode: String) {
        hwdecMode = mode
        // Before initialization, the stored mode is applied later by initialize.
        if (initialized) applyHwdecMode()
    }

    /** Play/Pause toggle */
    fun togglePause() {
        if (!isApiSupported()) return
        if (!initialized) return

        try {
            // This local shadows the field and holds the live value from mpv; a null reading
            // counts as playing.
            val paused = MPVLib.getPropertyBoolean("pause") ?: false
            val newState = !paused
            MPVLib.setPropertyBoolean("pause", newState)
            this.paused = newState
            // The old pause value equals the new playing state: a paused player is unpaused and
            // true is reported.
            onPlayingChanged?.invoke(paused)
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    private fun getTracksOfType(type: String): List<TrackEntry> {
        // Walks every track-list slot and skips any slot whose type or id is missing. For count 3
        // with types video, audio, audio, type "audio" yields slots 1 and 2 with their mpv ids.
        val count = getIntProperty("track-list/count") ?: return emptyList()
        if (count <= 0) return emptyList()
        return (0 until count).mapNotNull { index ->
            val trackType = getStringProperty("track-list/$index/type")
            if (trackType == null || !trackType.equals(type, ignoreCase = true)) return@mapNotNull null
            val id = getIntProperty("track-list/$index/id") ?: return@mapNotNull null
            // index addresses the track-list slot for later lang lookups, while id is the value
            // that aid, sid and vid accept.
            TrackEntry(index, id)
        }
    }

    /**
     * Read failures and blank values both come back as null.
     */
    private fun getStringProperty(name: String): String? =
        runCatching { MPVLib.getPropertyString(name) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }

    /**
     * A failed read comes back as null instead of throwing.
     */
    private fun getIntProperty(name: String): Int? = runCatching { MPVLib.getPropertyInt(name) }.getOrNull()

    private fun Throwable.toException(): Exception = this as? Exception ?: Exception(message, this)

    companion object {
        // API 26 is Android 8.0, which matches the error message that initialize and load report.
        @JvmStatic
        fun isApiSupported(): Boolean = Build.VERSION.SDK_INT >= 26
    }
}
