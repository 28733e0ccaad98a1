package com.selvemex.tv.presentation.player

import app.stream.StreamHelpers
import com.selvemex.tv.domain.model.ContentItem
import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.SubtitleTrack
import com.selvemex.tv.domain.model.VideoTrack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * One Media3 ExoPlayer for the players of the IPTV program. Streams are fetched over HTTP with the
 * session's User-Agent, the stream's own headers and, for the program's own backend, its bearer
 * token; [ExoPlayerListener] hands the player's events to the callbacks below. Track lists and
 * selections go through the player's track-selection parameters. The network-security and codec
 * helpers are kept for the DI graph, which hands them over untyped.
 */
class ExoPlayerManager(
    private val context: Context,
    val drmHelper: DrmHelper,
    val networkSecurityHelper: Any?,
    val codecCompatibilityHelper: Any?,
    val tokenManager: TokenManager,
    val userAgentManager: DynamicUserAgentManager,
) {
    @get:JvmName("currentPlayer")
    var player: ExoPlayer? = null
        private set
    var trackSelector: DefaultTrackSelector? = null
        private set
    private val _playerState = MutableStateFlow<ExoPlayer?>(null)
    val playerState: StateFlow<ExoPlayer?> = _playerState.asStateFlow()

    var onError: ((PlaybackException) -> Unit)? = null
    var onPlayerError: ((PlaybackException) -> Unit)? = null
    var onPositionChanged: ((Long) -> Unit)? = null
    var onPlayingChanged: ((Boolean) -> Unit)? = null
    var onDurationChanged: ((Long) -> Unit)? = null
    var onEnded: (() -> Unit)? = null
    var onFirstFrame: (() -> Unit)? = null
    var onDiscontinuity: ((Long) -> Unit)? = null

    private val listener = ExoPlayerListener(this)

    fun getPlayer(): ExoPlayer? = player

    /** The session token the data source sends for streams the backend protects (null when signed out). */
    private fun accessToken(): String? = runBlocking { CreateDataSourceFactory2(this@ExoPlayerManager).invoke() }

    private fun ensurePlayer(headers: Map<String, String>, authorize: Boolean, clearKeyLicense: ByteArray? = null): ExoPlayer {
        releasePlayer()
        val httpFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setUserAgent(
                headers["User-Agent"]
                    ?: headers.entries.firstOrNull { it.key.equals("User-Agent", ignoreCase = true) }?.value
                    ?: userAgentManager.getUserAgent(),
            )
        val requestHeaders = headers.filterKeys { !it.equals("User-Agent", ignoreCase = true) }.toMutableMap()
        if (authorize && requestHeaders.keys.none { it.equals("Authorization", ignoreCase = true) }) {
            accessToken()?.takeIf { it.isNotBlank() }?.let { requestHeaders["Authorization"] = "Bearer $it" }
        }
        httpFactory.setDefaultRequestProperties(requestHeaders)
        val selector = DefaultTrackSelector(context)
        val sourceFactory = DefaultMediaSourceFactory(httpFactory)
        clearKeyLicense?.let { license -> sourceFactory.setDrmSessionManagerProvider { drmHelper.clearKeySessionManager(license) } }
        val exo = ExoPlayer.Builder(context)
            .setTrackSelector(selector)
            .setMediaSourceFactory(sourceFactory)
            .build()
        exo.addListener(listener)
        trackSelector = selector
        player = exo
        _playerState.value = exo
        return exo
    }

    /** Subtitle side-loads for the player: the stream's active tracks, or its single subtitle URL. */
    fun buildSubtitleConfigs(subtitleUrl: String?, tracks: List<SubtitleTrack>): List<MediaItem.SubtitleConfiguration> {
        val fromTracks = tracks.filter { it.active && it.url.isNotBlank() }.map { track ->
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(track.url))
                .setMimeType(subtitleMime(track.format, track.url))
                .setLanguage(track.language)
                .setLabel(track.label)
                .setSelectionFlags(if (track.isDefault) C.SELECTION_FLAG_DEFAULT else 0)
                .build()
        }
        if (fromTracks.isNotEmpty() || subtitleUrl.isNullOrBlank()) return fromTracks
        return listOf(
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                .setMimeType(subtitleMime(null, subtitleUrl))
                .build(),
        )
    }

    private fun subtitleMime(format: String?, url: String): String {
        val kind = (format ?: url.substringAfterLast('.', "")).lowercase()
        return when (kind) {
            "vtt", "webvtt" -> MimeTypes.TEXT_VTT
            "ass", "ssa" -> MimeTypes.TEXT_SSA
            else -> MimeTypes.APPLICATION_SUBRIP
        }
    }

    /**
     * Starts [streamUrl] from the beginning; [authorize] adds the session's bearer token (streams the
     * backend marks as requiring it). proxyUrl and dohUrl are carried by some streams; the stock
     * HTTP data source has no proxy or DNS-over-HTTPS setting, so they are only logged.
     */
    fun playStream(
        streamUrl: String,
        subtitleTracks: List<MediaItem.SubtitleConfiguration> = emptyList(),
        proxyUrl: String? = null,
        dohUrl: String? = null,
        headers: Map<String, String> = emptyMap(),
        authorize: Boolean = false,
    ): ExoPlayer {
        if (proxyUrl != null || dohUrl != null) Timber.d("ExoPlayerManager: proxy=$proxyUrl doh=$dohUrl")
        val exo = prepareMedia(streamUrl, subtitleTracks, headers, authorize)
        exo.playWhenReady = true
        return exo
    }

    /**
     * Plays a catalogue item with the request headers it carries (Origin, User-Agent, Referer and
     * custom headers) and its side-loaded subtitles.
     */
    fun playContent(content: ContentItem): ExoPlayer? {
        val url = content.streamUrl ?: return null
        val headers = StreamHelpers.streamHeaders(content.origin, content.userAgent, content.referer, content.customHeaders)
        return playStream(url, buildSubtitleConfigs(content.subtitleUrl, content.subtitleTracks), content.proxyUrl, content.dohUrl, headers)
    }

    /** Builds a fresh player for [url] and prepares it without starting playback. */
    fun prepareMedia(
        url: String,
        subtitleConfigs: List<MediaItem.SubtitleConfiguration> = emptyList(),
        headers: Map<String, String> = emptyMap(),
        authorize: Boolean = false,
    ): ExoPlayer {
        val exo = ensurePlayer(headers, authorize)
        exo.setMediaItem(MediaItem.Builder().setUri(url).setSubtitleConfigurations(subtitleConfigs).build())
        exo.prepare()
        return exo
    }

    /**
     * Starts a protected stream: with a licence URL the media item carries a licence-server
     * configuration (scheme from drmScheme, Widevine by default); otherwise keys carried by the
     * stream (drmKeysExo or drmKeys) answer ClearKey requests locally. Without either it plays as
     * an ordinary stream. customUserAgent applies when the headers name none.
     */
    fun setupDrmPlayer(
        streamUrl: String,
        drmKeysExo: String? = null,
        drmKeys: String? = null,
        proxyUrl: String? = null,
        subtitleConfigs: List<MediaItem.SubtitleConfiguration> = emptyList(),
        dohProviderUrl: String? = null,
        headers: Map<String, String> = emptyMap(),
        drmScheme: String? = null,
        drmLicenseUrl: String? = null,
        drmHeaders: Map<String, String>? = null,
        customUserAgent: String? = null,
        authorize: Boolean = false,
    ): ExoPlayer {
        if (proxyUrl != null || dohProviderUrl != null) Timber.d("ExoPlayerManager: proxy=$proxyUrl doh=$dohProviderUrl")
        val requestHeaders = LinkedHashMap(headers)
        if (!customUserAgent.isNullOrBlank() && requestHeaders.keys.none { it.equals("User-Agent", ignoreCase = true) }) {
            requestHeaders["User-Agent"] = customUserAgent
        }
        val license = if (drmLicenseUrl.isNullOrBlank()) drmHelper.clearKeyLicense(drmKeysExo, drmKeys) else null
        val exo = ensurePlayer(requestHeaders, authorize, license)
        val item = MediaItem.Builder().setUri(streamUrl).setSubtitleConfigurations(subtitleConfigs)
        if (!drmLicenseUrl.isNullOrBlank()) item.setDrmConfiguration(drmHelper.licenseConfiguration(drmScheme, drmLicenseUrl, drmHeaders))
        exo.setMediaItem(item.build())
        exo.prepare()
        exo.playWhenReady = true
        return exo
    }

    fun play() {
        player?.play()
    }

    fun togglePlayPause() {
        val exo = player ?: return
        if (exo.isPlaying) exo.pause() else exo.play()
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs.coerceAtLeast(0L))
    }

    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    /** The duration, or 0 while it is unknown. */
    fun getDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET && it > 0L } ?: 0L

    fun releasePlayer() {
        val exo = player ?: return
        exo.removeListener(listener)
        exo.release()
        player = null
        trackSelector = null
        _playerState.value = null
    }

    private fun groupsOf(type: Int) =
        player?.currentTracks?.groups.orEmpty().withIndex().filter { it.value.type == type }

    fun getAudioTracks(): List<AudioTrack> = groupsOf(C.TRACK_TYPE_AUDIO).flatMap { (groupIndex, group) ->
        (0 until group.length).map { i ->
            val format = group.getTrackFormat(i)
            AudioTrack(C.TRACK_TYPE_AUDIO, groupIndex, i, format.language ?: "und", format.label ?: "", group.isTrackSelected(i))
        }
    }

    fun getSubtitleTracks(): List<SubtitleOption> = groupsOf(C.TRACK_TYPE_TEXT).flatMap { (groupIndex, group) ->
        (0 until group.length).map { i ->
            val format = group.getTrackFormat(i)
            SubtitleOption(C.TRACK_TYPE_TEXT, groupIndex, i, format.language ?: "und", format.label ?: "", group.isTrackSelected(i))
        }
    }

    fun getVideoTracks(): List<VideoTrack> = groupsOf(C.TRACK_TYPE_VIDEO).flatMap { (groupIndex, group) ->
        (0 until group.length).map { i ->
            val f = group.getTrackFormat(i)
            VideoTrack(
                C.TRACK_TYPE_VIDEO, groupIndex, i, f.width, f.height, f.bitrate,
                f.frameRate.takeIf { it > 0f } ?: 0f, f.sampleMimeType ?: "", f.label ?: "", group.isTrackSelected(i),
            )
        }
    }

    private fun select(type: Int, groupIndex: Int, trackIndex: Int) {
        val exo = player ?: return
        val group = exo.currentTracks.groups.getOrNull(groupIndex)?.takeIf { it.type == type } ?: return
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(type, false)
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
            .build()
    }

    private fun reset(type: Int) {
        val exo = player ?: return
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon().clearOverridesOfType(type).build()
    }

    fun selectAudioTrack(track: AudioTrack) = select(C.TRACK_TYPE_AUDIO, track.groupIndex, track.trackIndex)
    fun resetAudioTrack() = reset(C.TRACK_TYPE_AUDIO)
    fun selectSubtitle(option: SubtitleOption) = select(C.TRACK_TYPE_TEXT, option.groupIndex, option.trackIndex)
    fun selectVideoQuality(track: VideoTrack) = select(C.TRACK_TYPE_VIDEO, track.groupIndex, track.trackIndex)
    fun resetVideoQuality() = reset(C.TRACK_TYPE_VIDEO)

    fun disableSubtitles() {
        val exo = player ?: return
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
    }
}
