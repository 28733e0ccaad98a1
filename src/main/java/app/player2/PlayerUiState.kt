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
import app.chips.SourceChip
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
    /** The bitrate (bits per second) of the video quality picked by hand; null while automatic. */
    val selectedBitrate: Int? = null,
    /** The resolution ("1080p") of the video quality picked by hand; null while automatic. */
    val selectedResolution: String? = null,
    /** The key (subtitleKey) of the subtitle whose lines syncedSubtitles holds. */
    val appliedSubtitleKey: String? = null,
    /** The subtitle track list of the subtitle panel is shown. */
    val showSubtitleList: Boolean = false,
    /** The subtitle sync editor is shown. */
    val showSyncEditor: Boolean = false,
    /** The manual sync step (pick the cue heard now) is shown. */
    val showManualSync: Boolean = false,
    /** Auto sync was asked for: the selected subtitle's lines are offered to sync against. */
    val autoSyncRequested: Boolean = false,
    /** A sync offset picked from a cue is in force. */
    val manualSyncApplied: Boolean = false,
    /** The list of the subtitle's cues is shown. */
    val showCueList: Boolean = false,
    /** The sync help text is shown. */
    val showSyncHelp: Boolean = false,
    /** The sync offset in force, in milliseconds (the view model keeps it in microseconds). */
    val syncOffsetMs: Int = 0,
    /** The position remembered for a manual sync (snapshotPosition), null when none is. */
    val syncPositionMs: Long? = null,
    /** The subtitle line picked in the cue list, if any. */
    val subtitleLineSelection: Any? = null,
    /** Why the subtitle list could not be reloaded, null when it was. */
    val subtitleError: String? = null,
    /** The preferred subtitle language of the player settings. */
    val subtitleLanguage: String? = null,
    /** The second preferred subtitle language of the player settings, if any. */
    val subtitleFallbackLanguage: String? = null,
    /** The hint of the controls panel (the seek strip) is shown. */
    val panelHintVisible: Boolean = false,
    /** The subtitle shown was picked automatically. */
    val autoSubtitleSelected: Boolean = false,
    /** The stream's signed URL expired and was replaced by a fresh one. */
    val isUrlExpired: Boolean = false,
    /** Playback was meant to run when a restart began, so it goes on once ready. */
    val resumeOnReady: Boolean = false,
    /** The stream sources of the lookup, shown as chips. */
    val sourceChips: List<SourceChip> = emptyList(),
    /** Every stream the last search found, before the addon filter. */
    val allStreams: List<Stream> = emptyList(),
    /** The episode picked in the episode list (season, episode, title). */
    val selectedEpisodeSeason: Int? = null,
    val selectedEpisode: Int? = null,
    val selectedEpisodeTitle: String? = null,
    /** A video chosen before its stream starts. */
    val pendingVideo: Video? = null,
    /** A chosen stream has been started. */
    val isStarted: Boolean = false,
    /** The subtitles of the playing stream are loaded. */
    val subtitlesLoaded: Boolean = false,
) {
    /** mpv is the engine the settings ask for. */
    val mpvRequested: Boolean
        get() = playerEngine == PlayerEngine.MVP_PLAYER

    /** Subtitles are switched off. */
    val subtitlesDisabled: Boolean
        get() = !subtitlesEnabled

    /*
     * The names the remote's key handlers (RemoteKeyHandler, MediaKeyListener) read the menus and
     * overlays by: the subtitle track menu, the quality (video track) menu, the sources panel, the
     * episode picker, the stream-info panel and the subtitle delay overlay.
     */
    val trackMenuVisible: Boolean
        get() = subtitleMenuVisible
    val qualityMenuVisible: Boolean
        get() = videoMenuVisible
    val sourceMenuVisible: Boolean
        get() = showStreamPanel
    val episodeMenuVisible: Boolean
        get() = showSeasonDialog
    val infoPanelVisible: Boolean
        get() = streamInfoVisible
    val subtitleDelayMode: Boolean
        get() = subtitleDelayOverlayVisible
    /** The player route holds no channel list of its own (live TV's guide is its own route). */
    val channelListVisible: Boolean
        get() = false
    /** Playback is locked behind a purchase. */
    val isLocked: Boolean
        get() = purchaseRequired != null
    /** The next-episode prompt, while it shows. */
    val pendingPrompt: Video?
        get() = if (nextEpisodePromptVisible) nextEpisode else null
    /** The notice dialog shown over playback (session ended, connection limit), if any. */
    val activeDialog: Any?
        get() = disconnectNotice ?: limitNotice
    val errorMessage: String?
        get() = error ?: playbackError
    /** No second focus target stands beside the controls' first one in this state. */
    val secondaryFocusEnabled: Boolean
        get() = false
    val secondaryFocusTarget: Any?
        get() = null
    /** A notice asks the viewer to sign in again. */
    val hasAuthError: Boolean
        get() = disconnectNotice?.requiresSignIn == true
    /** The account's connection slots are full. */
    val hasConnectionLimit: Boolean
        get() = limitNotice != null
    val hasPlaybackError: Boolean
        get() = error != null || playbackError != null
    /** The backend ended this playback session. */
    val hasSessionEnded: Boolean
        get() = disconnectNotice != null && !hasAccountBlock
    /** The account is suspended or blocked. */
    val hasAccountBlock: Boolean
        get() = disconnectNotice?.reason.let { it == "suspended" || it == "banned" || it == "expired" || it == "disabled" || it == "deleted" }
    /** An off-air channel's notice is shown (as an error message without a limit or session notice). */
    val hasChannelOffline: Boolean
        get() = error != null && limitNotice == null && disconnectNotice == null
    val hasPurchaseRequired: Boolean
        get() = purchaseRequired != null
    /** A classified HTTP refusal of the stream is shown with a retry. */
    val hasHttpError: Boolean
        get() = errorCause != null
    /** The stream answered with monetization info instead of playing. */
    val hasStreamInfo: Boolean
        get() = streamMonetization != null
    val hasPlaybackInfo: Boolean
        get() = purchaseRequired != null
    val hasAudioInfo: Boolean
        get() = errorCause != null
    /** The episode after the one playing (by season, then episode), or null for the last one or a film. */
    val nextEpisode: Video?
        get() {
            val index = allEpisodes.indexOfFirst { it.season == playingSeason && it.episode == playingEpisode }
            return if (index >= 0) allEpisodes.getOrNull(index + 1) else null
        }
    /** The playing stream's details, once known. */
    val trackInfo: StreamInfoData?
        get() = streamInfo
    /** The addons (source names) of the last search's streams, in the order they came: the filter chips. */
    val streamAddonNames: List<String>
        get() = allStreams.mapNotNull { it.sourceName }.distinct()
}
