/*
 * The v3 player's mpv view: the surface the mpv engine (libmpv through MPVLib) draws on and the
 * handle that drives it, under the name its callers give it. PlayerViewModel.setPlayer attaches
 * one and replays the stored URL, headers and settings into it; PlayerViewModel2 keeps it as
 * activeFlags and reads position, duration and the playing flag from it. The surface is handed to
 * mpv while it exists. Every setter writes the matching mpv property or option; end-of-file and
 * the playing/position/duration changes reach the callbacks the view model installs.
 */
package app.player2

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media3.common.VideoSize
import com.alsario.tvv3.domain.model.Subtitle
import dev.jdtech.mpv.MPVLib

open class AppCacheFlags(context: Context) : SurfaceView(context), MPVLib.EventObserver, SurfaceHolder.Callback {

    private var initialized = false
    private var onEndFile: functions.Function0? = null
    /** mpv's own user agent, read before the first load sets one; a load without one goes back to it. */
    private var defaultUserAgent: String? = null
    var surfaceReady: Boolean = false
        private set

    var onPlayingChanged: ((Boolean) -> Unit)? = null
    var onPositionChanged: ((Long) -> Unit)? = null
    var onDurationChanged: ((Long) -> Unit)? = null

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        MPVLib.attachSurface(holder.surface)
        surfaceReady = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        setVideoSize(width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        MPVLib.detachSurface()
    }

    /** Creates and starts the engine once and observes the properties the player reads. */
    fun initialize() {
        if (initialized) return
        MPVLib.create(context)
        MPVLib.init()
        MPVLib.addObserver(this)
        MPVLib.observeProperty("time-pos", MPV_FORMAT_DOUBLE)
        MPVLib.observeProperty("duration", MPV_FORMAT_DOUBLE)
        MPVLib.observeProperty("pause", MPV_FORMAT_FLAG)
        initialized = true
    }

    fun release() {
        if (!initialized) return
        MPVLib.removeObserver(this)
        MPVLib.destroy()
        initialized = false
    }

    fun setOnEndFile(action: functions.Function0?) {
        onEndFile = action
    }

    fun setSurfaceReady(ready: Boolean) {
        surfaceReady = ready
    }

    /** Loads [url], sending the user agent and the other headers the way mpv takes them. */
    fun loadFile(url: String, headers: Map<String, String>) {
        val userAgent = headers.entries.firstOrNull { it.key.equals("User-Agent", ignoreCase = true) }?.value
        if (defaultUserAgent == null) defaultUserAgent = MPVLib.getPropertyString("user-agent")
        MPVLib.setOptionString("user-agent", if (!userAgent.isNullOrBlank()) userAgent else defaultUserAgent.orEmpty())
        val extraHeaders = headers.filterKeys { !it.equals("User-Agent", ignoreCase = true) }
            .entries.joinToString(",") { (k, v) -> "$k: $v" }
        MPVLib.setOptionString("http-header-fields", if (extraHeaders.isNotBlank()) extraHeaders else "")
        MPVLib.command(arrayOf("loadfile", url, "replace"))
    }

    fun setPlaybackSpeed(speed: Float) = MPVLib.setPropertyDouble("speed", speed.toDouble())

    /** [volume] is the player's 0..1 scale; mpv counts 0..100. */
    fun setVolume(volume: Float) = MPVLib.setPropertyDouble("volume", volume * 100.0)

    /** Adds each external subtitle with a URL as a selectable mpv subtitle track. */
    fun setSubtitleTracks(subtitles: List<Subtitle>) {
        subtitles.filter { it.url.isNotBlank() }.forEach { subtitle ->
            MPVLib.command(arrayOf("sub-add", subtitle.url, "auto", subtitle.id, subtitle.lang))
        }
    }

    fun setVideoSize(width: Int, height: Int) {
        if (width > 0 && height > 0) MPVLib.setPropertyString("android-surface-size", "${width}x$height")
    }

    /** Keeps the picture at the video's own aspect ratio; an unknown size leaves mpv's choice. */
    fun applyVideoSize(size: VideoSize) {
        if (size.width > 0 && size.height > 0) {
            MPVLib.setPropertyDouble("video-aspect-override", size.width * size.pixelWidthHeightRatio.toDouble() / size.height)
        }
    }

    fun setSubtitleDelayMs(delayMs: Long) = MPVLib.setPropertyDouble("sub-delay", delayMs / 1000.0)

    /** An amplification of [amplificationDb] decibels as mpv's audio filter; 0 clears the filters. */
    fun setAudioFilters(amplificationDb: Int) =
        MPVLib.setPropertyString("af", if (amplificationDb == 0) "" else "lavfi=[volume=${amplificationDb}dB]")

    fun setPaused(paused: Boolean) = MPVLib.setPropertyBoolean("pause", paused)

    val isPlaying: Boolean
        get() = initialized && MPVLib.getPropertyString("path") != null && MPVLib.getPropertyBoolean("pause") == false

    val positionMs: Long
        get() = ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) * 1000).toLong()

    val durationMs: Long
        get() = ((MPVLib.getPropertyDouble("duration") ?: 0.0) * 1000).toLong()

    override fun eventProperty(property: String) = Unit
    override fun eventProperty(property: String, value: Long) = Unit
    override fun eventProperty(property: String, value: String) = Unit

    override fun eventProperty(property: String, value: Boolean) {
        if (property == "pause") onPlayingChanged?.invoke(!value)
    }

    override fun eventProperty(property: String, value: Double) {
        when (property) {
            "time-pos" -> onPositionChanged?.invoke((value * 1000).toLong())
            "duration" -> onDurationChanged?.invoke((value * 1000).toLong())
        }
    }

    override fun event(eventId: Int) {
        if (eventId == MPVLib.MPV_EVENT_END_FILE) onEndFile?.invoke()
    }

    /** The engine has been created and started (initialize ran, release did not). */
    val isInitialized: Boolean
        get() = initialized

    /** The libmpv front that takes this view's property writes and commands. */
    val mpv: MPVLib
        get() = MPVLib

    /** Plays mpv's video track [id]; false when the engine isn't running. */
    fun setVideoTrack(id: Int): Boolean {
        if (!initialized) return false
        MPVLib.setPropertyInt("vid", id)
        return true
    }

    /** Hides subtitles and deselects the subtitle track; false when the engine isn't running. */
    fun disableSubtitles(): Boolean {
        if (!initialized) return false
        MPVLib.setPropertyBoolean("sub-visibility", false)
        MPVLib.setPropertyString("sid", "no")
        return true
    }

    /** The tracks mpv lists for the loaded file, or null when the engine isn't running. */
    fun trackList(): MpvTrackList? = if (initialized) MpvTrackList.read() else null

    private companion object {
        const val MPV_FORMAT_FLAG = 3
        const val MPV_FORMAT_DOUBLE = 5
    }
}
