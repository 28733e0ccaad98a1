/*
 * Snapshot of the v3 player screen: playback flags and position, the titles and artwork of what
 * plays, the menus and panels shown, the audio/subtitle/video track lists with their selected
 * indices, subtitle sync and delay, the stream and episode pickers, live-channel data, notices
 * and errors. PlayerViewModel2 seeds it by position and the player's helpers copy it by name.
 */
package app.player2

import androidx.media3.common.VideoSize
import app.account.HttpErrorInfo
import app.account.PurchaseRequiredInfo
import app.account.StreamInfo
import com.alsario.tvv3.data.local.PlayerDisplaySettings
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.data.local.SubtitleMode
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.Video

data class PlayerUiState(
    val isPlaying: Boolean,
    val isLoading: Boolean,
    val isBuffering: Boolean,
    val positionMs: Long,
    val durationMs: Long,
    val title: String,
    val contentName: String?,
    val year: String?,
    val contentType: String?,
    val streamName: String?,
    val streamUrl: String,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val error: String?,
    val streams: List<Stream>,
    val controlsVisible: Boolean,
    val settingsMenuVisible: Boolean,
    val playbackSpeed: Float,
    val subtitlesEnabled: Boolean,
    val autoSubtitleSelectionEnabled: Boolean,
    val selectedSubtitle: Subtitle?,
    val selectedAddonSubtitle: Subtitle?,
    val pauseOverlayEnabled: Boolean,
    val hasSubtitles: Boolean,
    val isLoadingSubtitle: Boolean,
    val audioTracks: List<Any?>,
    val subtitleTracks: List<Any?>,
    val videoTracks: List<Any?>,
    val selectedAudioIndex: Int,
    val selectedSubtitleIndex: Int,
    val selectedVideoTrackIndex: Int,
    val bufferingPercent: Int,
    val subtitleEnabled: Boolean,
    val audioMenuVisible: Boolean,
    val subtitleMenuVisible: Boolean,
    val videoMenuVisible: Boolean,
    val speedMenuVisible: Boolean,
    val aspectMenuVisible: Boolean,
    val moreMenuVisible: Boolean,
    val pauseOverlayVisible: Boolean,
    val subtitleDelayMs: Long,
    val addonSubtitles: List<Subtitle>,
    val streamInfo: StreamInfoData?,
    val playbackError: String?,
    val playbackErrorMessage: String?,
    val streamInfoVisible: Boolean,
    val playbackErrorDetails: String?,
    val subtitleDelayOverlayVisible: Boolean,
    val seekPreviewVisible: Boolean,
    val renderSettings: PlayerDisplaySettings,
    val syncedSubtitles: List<Any?>,
    val isAutoSyncing: Boolean,
    val autoSyncStatus: String?,
    val syncLabel: String?,
    val retryTimeline: List<Any?>,
    val streamsLoading: Boolean,
    val showStreamPanel: Boolean,
    val streamsError: String?,
    val filteredSubtitleStreams: List<Stream>,
    val seasons: List<Int>,
    val selectedSeason: Int?,
    val currentSeasonVideos: List<Video>,
    val playingSeason: Int?,
    val playingEpisode: Int?,
    val playingVideoId: String?,
    val playingVideoTitle: String?,
    val showSeasonDialog: Boolean,
    val episodeProgress: Map<String, Any?>,
    val watchedIds: Set<String>,
    val showEpisodeStreams: Boolean,
    val episodeStreamsLoading: Boolean,
    val episodeStreamsError: String?,
    val episodeStreams: List<Stream>,
    val selectedVideoId: String?,
    val externalSubtitles: List<Subtitle>,
    val addonOptions: List<Any?>,
    val selectedStreamAddon: String?,
    val selectedAddonFilter: String?,
    val streamAddonFilter: String?,
    val streamQualityFilter: String?,
    val streamSwitchPending: Boolean,
    val nextEpisodePromptVisible: Boolean,
    val nextEpisodeCountdownSeconds: Int?,
    val skipSegments: List<Any?>,
    val nextEpisodeCountdownLabel: String?,
    val chapters: List<Any?>,
    val channels: List<Any?>,
    val epgPrograms: List<Any?>,
    val channelName: String?,
    val logoUrl: String?,
    val subtitleSyncStatus: String?,
    val disconnectNotice: PlaybackDisconnectNotice?,
    val limitNotice: PlaybackLimitNotice?,
    val nextEpisodeCountdownActive: Boolean,
    val nextEpisodePromptDismissed: Boolean,
    val aspectToastVisible: Boolean,
    val aspectToastMessage: String?,
    val purchaseRequired: PurchaseRequiredInfo?,
    val streamSelectionMode: StreamQuality,
    val persistAudioAmplification: Boolean,
    val subtitleFont: String,
    val usePreferredSubtitleStyling: Boolean,
    val selectedStreamUrl: String,
    val subtitleDelaySeconds: Float,
    val activeSubtitleCue: Any?,
    val subtitleSyncOffset: Float,
    val isSubtitleVisible: Boolean,
    val playerEngine: PlayerEngine,
    val subtitleMode: SubtitleMode,
    val errorCause: HttpErrorInfo?,
    val mpvActive: Boolean,
    val audioAmplificationDb: Int,
    val aspectRatioMode: ScaleMode,
    val isClockDebounced: Boolean,
    val isPauseOverlayPulsing: Boolean,
    val videoDescription: String,
    val isPolling: Boolean,
    val pollingResult: String?,
    val isOverlayVisible: Boolean,
    val statusMessage: String?,
    val streamMonetization: StreamInfo?,
    val externalPlayerPreference: Any?,
    /** The series' episode list is being (re)loaded for the episode picker. */
    val isEpisodesLoading: Boolean = false,
    /** Why the series' metadata could not be loaded, shown in the episode picker. */
    val metaError: String? = null,
    /** Every episode of the series, sorted by season and episode. */
    val allEpisodes: List<Video> = emptyList(),
    /** The polling status line is shown (with isPolling and pollingResult). */
    val showPollingStatus: Boolean = false,
    /** The size of the playing video, as the engine last reported it. */
    val videoSize: VideoSize = VideoSize.UNKNOWN,
    /** Playback reached the end of a title (never set for live TV). */
    val isEnded: Boolean = false,
    /** The loading overlay is kept hidden even while loading. */
    val loadingSuppressed: Boolean = false,
    /** Loading has made no progress for a while. */
    val loadingStalled: Boolean = false,
    /** The line under the loading indicator ("Buffering …"). */
    val loadingText: String? = null,
    /** A position to seek to at the next STATE_READY. */
    val pendingSeek: Long? = null,
    val isSeeking: Boolean = false,
    /** The loading bar's fill (0..1) while a loading stage is shown. */
    val loadingProgress: Float? = null,
    /** The loading stage shown with the loading bar. */
    val loadingStage: String? = null,
    /** Playback started and the first frame is still to be drawn. */
    val awaitingFirstFrame: Boolean = false,
    /** Audio goes to the output undecoded (passthrough). */
    val usingAudioPassthrough: Boolean = false,
    /** The frame rate of the playing video track. */
    val activeFrameRate: Float? = null,
    /** Where activeFrameRate was read from. */
    val frameRateSource: FrameRateSource? = null,
    /** The standard rate activeFrameRate stands for, the display rate to ask for. */
    val targetFrameRate: Float? = null,
) {
    /** mpv is the engine the settings ask for. */
    val mpvRequested: Boolean
        get() = playerEngine == PlayerEngine.MVP_PLAYER

    /** The episode after the one playing (by season, then episode), or null for the last one or a film. */
    val nextEpisode: Video?
        get() {
            val index = allEpisodes.indexOfFirst { it.season == playingSeason && it.episode == playingEpisode }
            return if (index >= 0) allEpisodes.getOrNull(index + 1) else null
        }
}
