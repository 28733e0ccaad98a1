/*
 * Sets up one player session. The constructor reads navigation arguments from a SavedStateHandle
 * and parses the subtitle, DRM and header payloads. From these it derives the source URL, playback
 * URL and request headers, then seeds a MutableStateFlow of PlayerUiState. It then launches tasks
 * on the supplied scope, each given this instance, to load resume progress, content metadata and
 * series metadata. The many mutable fields are state shared between those tasks and the rest of
 * the player. The clear* methods each reset one flag and do nothing else.
 */
package app.player2

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import app.account.AccountStatus
import app.account.AddonManifestBuilder
import app.account.AuthManager
import app.account.ChannelOfflineInfo
import app.account.HttpErrorInfo
import app.account.MetaCastRepository
import app.account.PurchaseRequiredInfo
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import app.account.AlsaRioApiService
import app.library2.SubtitleRepository
import app.library2.WatchProgressRepository
import app.state.StateSaverFunction
import app.repository.StreamRepository
import app.tasks.ResumeProgressTask
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import app.player2.PlayerDrmConfiguration as DrmConfig
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode as CompletionThresholdType
import com.alsario.tvv3.data.local.LayoutPreferenceDataStore
import com.alsario.tvv3.data.local.HardwareDecodeMode as OutputMode
import com.alsario.tvv3.data.local.PlayerDisplaySettings
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.PlayerSettingsDataStore
import com.alsario.tvv3.data.local.StreamLinkCacheDataStore
import com.alsario.tvv3.data.local.SubtitleStyleSettings
import com.alsario.tvv3.data.local.StreamQuality as StreamSelectionMode
import com.alsario.tvv3.data.local.LocalLibraryRepository as TmdbSettingsDataStore
import com.alsario.tvv3.data.local.SubtitleMode as ToggleMode
import com.alsario.tvv3.data.local.TrackPreferenceDataStore
import com.alsario.tvv3.data.local.WatchedItemsPreferences
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchProgress
import dev.jdtech.mpv.MPVLib
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every dependency is a public property so tasks built with this instance can reach the
 * repositories and data stores through it. Every task started in init runs on scope.
 */
class PlayerViewModel2(
    val context: Context,
    val watchProgressRepository: WatchProgressRepository,
    val metaRepository: MetaCastRepository,
    val streamRepository: StreamRepository,
    val addonRepository: AddonManifestBuilder,
    val subtitleRepository: SubtitleRepository,
    val playerSettingsDataStore: PlayerSettingsDataStore,
    val streamLinkCacheDataStore: StreamLinkCacheDataStore,
    val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    val watchedItemsPreferences: WatchedItemsPreferences,
    val trackPreferenceDataStore: TrackPreferenceDataStore,
    val tmdbService: TmdbIdResolver,
    val tmdbMetadataService: TmdbImageUrls,
    val tmdbSettingsDataStore: TmdbSettingsDataStore,
    val alsaRioAuthStore: AuthManager,
    val alsaRioApi: AlsaRioApiService,
    savedStateHandle: SavedStateHandle,
    val scope: b5.a_2,
) {

    companion object {
        @JvmField
        @Volatile
        var activeInstance: WeakReference<PlayerViewModel2>? = null

        /**
         * A strong reference to the auth store of the latest instance. Init overwrites it every
         * time and nothing here clears it.
         */
        @JvmField
        @Volatile
        var activeAuthStore: AuthManager? = null

        @JvmField
        val stateSaver = ra.g_2(StateSaverFunction(17), StateSaverFunction(18))

        @JvmField
        val stateListSaver = pa.d_2(
            StateSaverFunction(19),
            StateSaverFunction(20),
            PlayerSaverFunction(5),
            PlayerSaverFunction(6),
            PlayerSaverFunction(7),
            StateSaverFunction(21),
        )
    }

    var overlayJob: Job? = null
    var progressJob: Job? = null
    var trackSelector: DefaultTrackSelector? = null
    var bufferingJob: Job? = null
    var isBuffering: Boolean = false
    var serverTorrentDeadline: String? = null
    var retryJob: Job? = null
    var playerViewRef: WeakReference<*>? = null
    var nextEpisodeJob: Job? = null
    var isReleased: Boolean = false

    /**
     * Volatile so a timestamp written on one thread is seen by readers on another without locking.
     */
    @Volatile
    var lastPositionUpdateMs: Long = 0L

    var accountStatus: AccountStatus? = null

    /**
     * Shares the same volatile visibility rule as lastPositionUpdateMs. Compare it against
     * progressSaveIntervalMs (5000 ms) when throttling saves.
     */
    @Volatile
    var lastProgressSaveMs: Long = 0L

    var httpErrorInfo: HttpErrorInfo? = null
    var lastSeekMs: Long = 0L
    var purchaseRequiredInfo: PurchaseRequiredInfo? = null
    var isSeeking: Boolean = false
    var onPlaybackEnded: ke.a_2? = null
    var bufferingStartMs: Long = 0L
    var onPlayerReleased: ke.a_2? = null
    var playbackStartMs: Long = 0L
    var channelOfflineInfo: ChannelOfflineInfo? = null
    var hasReportedProgress: Boolean = false
    var retryCount: Int = 0
    var lastUserInteractionMs: Long = 0L
    var errorCount: Int = 0
    var mediaSession: MediaSession? = null
    var resumePositionMs: Long = 0L
    var errorHandler: ErrorHandler? = null
    var isStreamSwitching: Boolean = false
    var durationMs: Long = 0L
    var isSubtitleLoading: Boolean = false
    var showResumePrompt: Boolean = false
    var hasAppliedTrackPreferences: Boolean = false
    var m3uSessionUuid: String? = null
    var isAutoPlayNext: Boolean = false
    var m3uStreamLimit: Int? = null
    var isAwaitingConfirmation: Boolean = false
    var m3uConcurrentStreams: Int? = null
    var video: Video? = null
    var subtitleJob: Job? = null
    var m3uMaxUnlockedStreams: Int? = null
    var isCompleted: Boolean = false
    var pendingTrackIndex: Int? = null
    var isInitialized: Boolean = false
    var liveTvAuthorizationToken: String? = null
    var nextEpisodeId: String? = null
    var nextEpisodeTitle: String? = null
    var playbackDeadlineTimestampMs: Long? = null
    var lastReportedResumePercent: String? = null
    var sessionId: String? = null
    var watchProgress: WatchProgress? = null
    var loadJob: Job? = null
    var authToken: String? = null
    var pendingAutoplay: Boolean = false
    var playbackRequest: PlaybackRequest? = null
    var isPaused: Boolean = false
    var audioSelection: TrackSelectionState? = null
    var subtitleSelection: TrackSelectionState? = null
    var pendingEngineSwitch: Boolean = false
    var subtitleSelectionState: SubtitleSelectionState? = null
    var pendingSourceSwitch: Boolean = false
    var pendingSeekRequest: SeekRequest? = null
    var hasStarted: Boolean = false
    var currentResolvedCategoryKey: String? = null
    var lastSeekRequest: SeekRequest? = null
    var audioTrackCount: Int = 0
    var isMuted: Boolean = false
    var subtitleTrackCount: Int = 0
    var hasAudioFocus: Boolean = false
    var selectedSubtitle: Subtitle? = null
    var heartbeatJob: Job? = null
    var sleepTimerJob: Job? = null
    var sleepTimerMinutes: Int = 0
    var isTunneling: Boolean = false
    var isRecovering: Boolean = false
    var player: ExoPlayer? = null
    var hasError: Boolean = false
    var isLiveEdge: Boolean = false
    var playbackHelper: PlaybackHelper? = null
    var isControlsVisible: Boolean = false
    var controlsHideJob: Job? = null
    var statsJob: Job? = null
    var pendingRestart: Boolean = false
    var positionJob: Job? = null
    var tracksJob: Job? = null
    var requestedEngine: PlayerEngine? = null
    var liveTvJob: Job? = null
    var isEpisodeListVisible: Boolean = false
    var isInPictureInPicture: Boolean = false
    var streamsJob: Job? = null
    var isStreamListVisible: Boolean = false
    var autoPlayOverride: Boolean? = null
    var episodesJob: Job? = null
    var skipNextAutoplay: Boolean = false
    var metaJob: Job? = null
    var pendingSubtitleReload: Boolean = false
    var resumeJob: Job? = null
    var isSettingsVisible: Boolean = false
    var seekJob: Job? = null
    var lastSubtitleUrl: String? = null
    var recoveryJob: Job? = null
    var tokenJob: Job? = null
    var audioJob: Job? = null
    var lastAudioLanguage: String? = null
    var skipIntroJob: Job? = null
    var isIntroSkipped: Boolean = false
    /** A season the episode picker should open on once the series' episodes are loaded. */
    var pendingSeasonSelection: Int? = null
    // Session flags the ExoPlayer listener (PlayerEventListener) carries between callbacks.
    /** Playback was asked for (play pressed or autoplay), so a pause is a stall, not a choice. */
    var playRequested: Boolean = false
    /** A resume prompt or resume seek is pending; pauses meanwhile keep the pending action. */
    var awaitingResume: Boolean = false
    /** An earlier failure asked for the retry job to run again once playback goes on. */
    var hasRetryHint: Boolean = false
    var startJob: Job? = null
    /** The longest duration the player reported for this stream; it only grows. */
    var maxDuration: Long = 0L
    var firstFrameRendered: Boolean = false
    /** play() waits for the next STATE_READY that is not part of a seek. */
    var pendingPlay: Boolean = false
    /** Behind-live-window errors (1002) are dropped while set. */
    var ignoreBehindWindow: Boolean = false
    var reloadedAfter416: Boolean = false
    var force: Boolean? = null
    var seekRecoveryUsed: Boolean = false
    /** The repeat mode playback runs in; live streams play in REPEAT_MODE_ONE. */
    var repeatMode: Int = Player.REPEAT_MODE_OFF
    var liveRecoveryUsed: Boolean = false
    var liveRecoveryPending: Boolean = false
    var startupRecoveryCount: Int = 0
    var autoRetryCount: Int = 0
    /** elapsedRealtime of the recent stream-token restarts. */
    val streamRestartTimes: MutableList<Long> = ArrayList()
    var tracksReady: Boolean = false
    var pendingAddonLanguage: String? = null
    var pendingSubtitleLanguage: String? = null
    var selectedVideoIndex: Int? = null
    var cachedVideoTracks: List<TrackInfo2> = emptyList()
    var videoMime: String? = null
    var videoWidth: Int? = null
    var videoHeight: Int? = null
    var videoBitrate: Int? = null
    var ssaCheckDone: Boolean = false
    var hasSsaSubtitle: Boolean = false
    /** SSA/ASS subtitles should go through the libass renderer when the stream has them. */
    var ssaPreferred: Boolean = false
    var ssaRendererActive: Boolean = false
    var lastSsaState: Boolean? = null
    /** Live-stream reconnects since playback last went well (PlayerErrors). */
    var reconnectCount: Int = 0
    var reconnectJob: Job? = null
    val retryWindow: RetryWindow = RetryWindow()
    /** The live stream ended for good, so it is not reconnected. */
    var streamEnded: Boolean = false
    /** The series:vod key of the open stats session (PlaybackTelemetry). */
    var lastSessionKey: String? = null
    /** The subtitle in effect for the current stream, kept by PlayerEventListener.onTracksChanged. */
    var rememberedSubtitle: RememberedSubtitle? = null
    val playbackReporter: PlaybackReporter = PlaybackReporter()
    /** Sends each new playback error once per window to the errors endpoint (PlaybackTelemetry). */
    val errorReportDeduplicator: app.net.ErrorReportDeduplicator =
        app.net.ErrorReportDeduplicator(app.ui3.LocalDefaults(17), app.ui3.LocalDefaults(18))
    /** The mpv engine handle PlayerViewModel.setPlayer attached, or null while ExoPlayer plays. */
    var activeFlags: AppCacheFlags? = null
    /** The player view's surface exists, so the mpv engine can draw. */
    var surfaceReady: Boolean = false
    var pollingJob: Job? = null

    /**
     * Holds the raw arguments as parsed. The var fields below start from these values but can
     * drift later, so args stays the record of what the screen was opened with.
     */
    val args: PlayerArgs
    val streamUrl: String
    var title: String
    val streamName: String?
    val year: String?
    val headers: String?
    val contentId: String?
    val contentType: String?
    val isLiveTv: Boolean
    val isDrama: Boolean
    var contentName: String?
    var poster: String?
    var backdrop: String?
    val logo: String?
    var videoId: String?
    val season: Int?
    val episode: Int?
    val episodeTitle: String?
    val playbackSourceFactory: PlaybackSourceFactory
    /**
     * Starts as the parsed arg. Being a var, it can later be replaced, unlike the val arguments
     * above.
     */
    var videoHash: String?
    var videoSize: Long?
    var filename: String?
    var addonName: String?
    var addonLogo: String?
    var streamDescription: String?
    val contentLanguage: String?
    var drmConfig: DrmConfig?
    var streamOptions: List<*>
    var extraHeaders: Map<String, String>
    var sourceUrl: String
    var playbackUrl: String
    var requestHeaders: Map<String, String>
    var currentVideoId: String?
    val pendingPlayAfterTokenLoad: ArrayList<Continuation<Unit>>
    var currentSeason: Int?
    var currentEpisode: Int?
    var currentEpisodeTitle: String?
    val mutableUiState: MutableStateFlow<PlayerUiState>
    val uiState: StateFlow<PlayerUiState>
    val progressSaveIntervalMs: Long
    var m3uIncludeLockedInPicker: Boolean
    var availableStreams: List<*>
    var externalSubtitles: List<Subtitle>
    var watchedIds: Set<*>
    var playerEngine: PlayerEngine
    var completionThresholdType: CompletionThresholdType
    var completionPercent: Float
    var completionRemaining: Float
    var outputMode: OutputMode
    var relatedStreams: List<*>
    var bingeGroup: String?
    val volumeProcessor: VolumeAudioProcessor
    val controlsTimeoutMs: Long
    val seekDebounceMs: Long
    /**
     * Starts at 0 in init. Being atomic, it can be incremented and compared from several threads
     * without a lock.
     */
    val playbackGeneration: AtomicLong
    var playbackMode: Int
    val pendingTrackPreferenceApply: k6.p_2

    init {
        // Registers this instance in the companion before any argument parsing or task launch, so
        // both companion fields point here first.
        activeAuthStore = alsaRioAuthStore
        activeInstance = WeakReference(this)

        // Some arguments bypass readArg: streamUrl, contentId, contentType, videoId, videoHash,
        // season, episode and videoSize. A missing streamUrl becomes "". Blank ids become null.
        // Non-numeric numbers become null, so season "2" gives 2 while "S2" gives null.
        val streamUrlArg = savedStateHandle.get<String>("streamUrl") ?: ""
        val titleArg = readArg(savedStateHandle, "title") ?: ""
        val streamNameArg = readArg(savedStateHandle, "streamName")
        val yearArg = readArg(savedStateHandle, "year")
        val headersArg = readArg(savedStateHandle, "headers")
        val contentIdArg = savedStateHandle.get<String>("contentId")?.takeIf { it.isNotEmpty() }
        val contentTypeArg = savedStateHandle.get<String>("contentType")?.takeIf { it.isNotEmpty() }
        val contentNameArg = readArg(savedStateHandle, "contentName")
        val posterArg = readArg(savedStateHandle, "poster")
        val backdropArg = readArg(savedStateHandle, "backdrop")
        val logoArg = readArg(savedStateHandle, "logo")
        val videoIdArg = savedStateHandle.get<String>("videoId")?.takeIf { it.isNotEmpty() }
        val seasonArg = savedStateHandle.get<String>("season")?.toIntOrNull()
        val episodeArg = savedStateHandle.get<String>("episode")?.toIntOrNull()
        val episodeTitleArg = readArg(savedStateHandle, "episodeTitle") ?: readArg(savedStateHandle, "episodeName")
        val bingeGroupArg = readArg(savedStateHandle, "bingeGroup")
        val filenameArg = readArg(savedStateHandle, "filename")
        val videoHashArg = savedStateHandle.get<String>("videoHash")?.takeIf { it.isNotEmpty() }
        val videoSizeArg = savedStateHandle.get<String>("videoSize")?.toLongOrNull()
        // toBooleanStrictOrNull accepts only exactly "true" or "false". Anything else, such as
        // "TRUE" or "1", becomes null, and the == true comparison turns that into false.
        val startFromBeginningArg =
            savedStateHandle.get<String>("startFromBeginning")?.toBooleanStrictOrNull() == true
        val addonNameArg = readArg(savedStateHandle, "addonName")
        val addonLogoArg = readArg(savedStateHandle, "addonLogo")
        val streamDescriptionArg = readArg(savedStateHandle, "streamDescription")
        val contentLanguageArg = readArg(savedStateHandle, "contentLanguage")
        val drmTypeArg = readArg(savedStateHandle, "drmType")
        val drmLicenseArg = readArg(savedStateHandle, "drmLicense")
        val drmHeadersArg = readArg(savedStateHandle, "drmHeaders")
        val drmKeysJsonArg = readArg(savedStateHandle, "drmKeysJson")
        val drmKeysHexArg = readArg(savedStateHandle, "drmKeysHex")
        val externalSubtitlesArg = readArg(savedStateHandle, "externalSubtitles")

        // External subtitles arrive as a JSON array; entries without id or url are skipped.
        val externalSubtitleList: List<Subtitle> =
            if (externalSubtitlesArg != null && !externalSubtitlesArg.isBlank()) {
                // runCatching turns malformed JSON into an empty list instead of an exception from
                // the constructor. For example, [{"id":"a","url":"u"}] yields
                // Subtitle("a","u","und","a",null): lang defaults to "und" and addonName falls
                // back to the id.
                runCatching {
                    val array = JSONArray(externalSubtitlesArg)
                    (0 until array.length()).mapNotNull { index ->
                        val item = array.optJSONObject(index) ?: return@mapNotNull null
                        val id = item.optString("id").takeUnless { it.isBlank() } ?: return@mapNotNull null
                        val url = item.optString("url").takeUnless { it.isBlank() } ?: return@mapNotNull null
                        val lang = item.optString("lang").takeUnless { it.isBlank() } ?: "und"
                        val subtitleAddonName = item.optString("addonName").takeUnless { it.isBlank() } ?: id
                        val subtitleAddonLogo = item.optString("addonLogo").takeUnless { it.isBlank() }
                        Subtitle(id, url, lang, subtitleAddonName, subtitleAddonLogo)
                    }
                }.getOrElse { emptyList() }
            } else {
                emptyList()
            }

        // The same strict parse applies: only the exact string "true" enables the overlay flag
        // that the initial UI state copies from args.
        val showOverlayArg = savedStateHandle.get<String>("showOverlay")?.toBooleanStrictOrNull() == true

        args = PlayerArgs(
            streamUrlArg, titleArg, streamNameArg, yearArg, headersArg, contentIdArg, contentTypeArg,
            contentNameArg, posterArg, backdropArg, logoArg, videoIdArg, seasonArg, episodeArg, episodeTitleArg,
            bingeGroupArg, filenameArg, videoHashArg, videoSizeArg, startFromBeginningArg, addonNameArg,
            addonLogoArg, streamDescriptionArg, contentLanguageArg, drmTypeArg, drmLicenseArg, drmHeadersArg,
            drmKeysJsonArg, drmKeysHexArg, externalSubtitleList, showOverlayArg,
        )
        streamUrl = streamUrlArg
        title = titleArg
        streamName = streamNameArg
        year = yearArg
        headers = headersArg
        contentId = contentIdArg
        contentType = contentTypeArg
        // Matches "tv", "live-tv" or "channel" in any case. A null contentType compares unequal to
        // all three, so it gives false rather than throwing.
        isLiveTv = contentType.equals("tv", ignoreCase = true) ||
            contentType.equals("live-tv", ignoreCase = true) ||
            contentType.equals("channel", ignoreCase = true)
        isDrama = contentType.equals("drama", ignoreCase = true)
        contentName = contentNameArg
        poster = posterArg
        backdrop = backdropArg
        logo = logoArg
        videoId = videoIdArg
        season = seasonArg
        episode = episodeArg
        episodeTitle = episodeTitleArg
        playbackSourceFactory = PlaybackSourceFactory()
        videoHash = videoHashArg
        videoSize = videoSizeArg

        // Without an explicit filename, use the last path segment of the URL if it has an extension.
        var resolvedFilename = filenameArg
        if (resolvedFilename == null) {
            resolvedFilename = streamUrl.substringBefore('?').substringAfterLast('/', "")
            if (resolvedFilename.isBlank() || !resolvedFilename.contains('.')) {
                resolvedFilename = null
            }
        }
        filename = resolvedFilename
        addonName = args.addonName
        addonLogo = args.addonLogo
        streamDescription = streamDescriptionArg
        contentLanguage = contentLanguageArg

        val defaultDrmUuid = DrmConfig.defaultUuid
        // Values are trimmed and any pair with a blank key or value is dropped. A map left empty
        // becomes null, and invalid JSON also gives null. buildDrmConfig therefore never sees an
        // empty header map.
        val drmHeaders: Map<String, String>? = if (drmHeadersArg != null && !drmHeadersArg.isBlank()) {
            runCatching {
                val json = JSONObject(drmHeadersArg)
                buildMap {
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = json.optString(key, "").trim()
                        if (!key.isBlank() && !value.isBlank()) {
                            put(key, value)
                        }
                    }
                }.takeIf { it.isNotEmpty() }
            }.getOrNull()
        } else {
            null
        }
        drmConfig = buildDrmConfig(drmTypeArg, drmLicenseArg, drmHeaders, args.drmKeysJson, args.drmKeysHex)
        // extraHeaders is still empty when playbackUrl is built below, so that URL gets no extra
        // headers at construction.
        streamOptions = emptyList<Any>()
        extraHeaders = emptyMap()

        // Headers may arrive as a JSON object or as a URL-encoded query string.
        val rawHeaders = headers
        val parsedHeaders: Map<String, String> = if (rawHeaders != null && rawHeaders.length != 0) {
            try {
                if (rawHeaders.trimStart().startsWith("{")) {
                    val json = JSONObject(rawHeaders)
                    val result = LinkedHashMap<String, String>()
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = json.optString(key, "")
                        if (key.isNotEmpty() && value.isNotEmpty()) {
                            result[key] = value
                        }
                    }
                    PlaybackSourceFactory.normalizeHeaders(result)
                } else {
                    val pairs = rawHeaders.split("&").associate { part ->
                        val pieces = part.split("=", limit = 2)
                        if (pieces.size == 2) {
                            URLDecoder.decode(pieces[0], "UTF-8") to URLDecoder.decode(pieces[1], "UTF-8")
                        } else {
                            "" to ""
                        }
                    }
                    PlaybackSourceFactory.normalizeHeaders(pairs.filterKeys { it.isNotEmpty() })
                }
            } catch (e: Exception) {
                emptyMap()
            }
        } else {
            emptyMap()
        }
        // The parsed headers are normalized again before being passed with the stream URL. The
        // first element of the returned pair becomes sourceUrl and the second becomes
        // requestHeaders.
        val urlAndHeaders = PlaybackSourceFactory.extractUrlHeaders(
            streamUrl,
            PlaybackSourceFactory.normalizeHeaders(parsedHeaders),
        )
        val resolvedUrl = urlAndHeaders.first
        val urlHeaders = urlAndHeaders.second
        sourceUrl = resolvedUrl
        // The playback URL is derived from the resolved URL rather than the raw streamUrl,
        // combined with the filename worked out above.
        playbackUrl = PlaybackSourceFactory.buildPlaybackUrl(resolvedUrl, filename, extraHeaders)
        requestHeaders = urlHeaders
        currentVideoId = videoId
        pendingPlayAfterTokenLoad = ArrayList()
        currentSeason = season
        currentEpisode = episode
        currentEpisodeTitle = episodeTitle

        // Built only after the title, source URL, artwork and current season, episode, video id
        // and episode title fields are assigned, because the initial state copies them. The
        // overlay flag near the end comes from args.showOverlay.
        mutableUiState = MutableStateFlow(
            PlayerUiState(
                false, true, false, 0L, 0L, title, contentName, year, contentType, streamName, sourceUrl, poster,
                backdrop, logo, null, emptyList(), true, false, 1.0f, true, true, null, null, true, true, false,
                emptyList(), emptyList(), emptyList(), -1, -1, -1, 0, true, false, false, false, false, false,
                false, false, 0, emptyList(), null, null, null, false, null, false, false, PlayerDisplaySettings(),
                emptyList(), false, null, null, emptyList(), false, false, null, emptyList(), emptyList(), null,
                emptyList(), currentSeason, currentEpisode, currentVideoId, currentEpisodeTitle, false, emptyMap(),
                emptySet(), false, false, null, emptyList(), null, emptyList(), emptyList(), null, null, null, null,
                false, false, null, emptyList(), null, emptyList(), emptyList(), emptyList(), null, null, null,
                null, null, false, false, false, null, null, StreamSelectionMode.FIRST_STREAM, false, "", false,
                "", 0.0f, null, 0.0f, false, PlayerEngine.EXOPLAYER, ToggleMode.OFF, null, false, 0,
                ScaleMode.ORIGINAL, false, false, "", false, null, args.showOverlay, null, null, null,
            ),
        )
        uiState = mutableUiState.asStateFlow()
        // Launches the first PlayerStateTask with this instance. The later launches pass the same
        // instance with different trailing numbers.
        scope.launch(block = PlayerStateTask(this, null, 0))

        progressSaveIntervalMs = 5000L
        m3uIncludeLockedInPicker = true
        availableStreams = emptyList<Any>()
        externalSubtitles = args.externalSubtitles
        watchedIds = emptySet<Any>()
        playerEngine = PlayerEngine.EXOPLAYER
        val manualSelectionMode = StreamSelectionMode.MANUAL
        completionThresholdType = CompletionThresholdType.PERCENTAGE
        // These are defaults until changed: completion is measured as a percentage with a 98
        // threshold, and the remaining value 2 is its complement (100 - 98).
        completionPercent = 98.0f
        completionRemaining = 2.0f
        outputMode = OutputMode.AUTO_SAFE
        relatedStreams = emptyList<Any>()
        bingeGroup = args.bingeGroup
        // Playback volume starts at 1.0.
        volumeProcessor = VolumeAudioProcessor().apply { volume = 1.0f }
        controlsTimeoutMs = 5000L
        // 700 ms for seek debouncing, alongside the 5000 ms controls timeout above.
        seekDebounceMs = 700L
        playbackGeneration = AtomicLong(0L)
        playbackMode = 1
        pendingTrackPreferenceApply = k6.p_2()

        // Resume progress is loaded only when the caller did not ask to start from the beginning
        // and a contentId exists. The task receives the season and episode current at
        // construction.
        if (!args.startFromBeginning) {
            val resumeSeason = currentSeason
            val resumeEpisode = currentEpisode
            val cache = PlayerCaches.weakCache
            if (contentId != null) {
                scope.launch(block = ResumeProgressTask(this, resumeSeason, resumeEpisode, null, 17))
            }
        }
        val sharedCache = PlayerCaches.weakCache
        scope.launch(block = PlayerStateTask(this, null, 8))

        val metaId = contentId
        val metaType = contentType
        // Metadata tasks start only when both id and type are non-blank. Otherwise the screen
        // keeps the artwork and names passed in the arguments.
        if (metaId != null && !metaId.isBlank() && metaType != null && !metaType.isBlank()) {
            scope.launch(block = ContentMetaTask(this, metaType, metaId, null, 0))
            scope.launch(block = ContentMetaTask(this, metaId, metaType, null, 1))
        }
        scope.launch(block = PlayerStateTask(this, null, 7))

        // Series ids may carry ":season:episode"; only the leading part identifies the series.
        var seriesId = contentId
        if (seriesId != null) {
            val seriesType = contentType
            if (seriesType != null) {
                // Only a type of "series", in any case, triggers this branch. For example,
                // "abc:1:2" is trimmed to "abc" before both series tasks are launched. Other types
                // launch no series task.
                if (seriesType.lowercase() == "series") {
                    val baseId = seriesId.split(":").firstOrNull()
                    if (baseId != null) {
                        seriesId = baseId
                    }
                    scope.launch(block = LoadSeriesMetaCoroutine(this, seriesId, null, 0))
                    scope.launch(block = LoadSeriesMetaCoroutine(this, seriesId, null, 1))
                }
            }
        }
    }

    /** mpv is the engine the settings chose for this session. */
    fun isMpvPlayback(): Boolean = playerEngine == PlayerEngine.MVP_PLAYER

    /** Makes [player] this session's engine and starts it. */
    fun attachMpvPlayer(player: AppCacheFlags) {
        activeFlags = player
        player.initialize()
    }

    /** Mirrors the engine's playing flag, position and duration into the UI state. */
    fun observeMpvPlayer(player: AppCacheFlags) {
        player.onPlayingChanged = { playing ->
            isPaused = !playing
            mutableUiState.update { it.copy(isPlaying = playing, isBuffering = false) }
        }
        player.onPositionChanged = { positionMs ->
            lastPositionUpdateMs = SystemClock.elapsedRealtime()
            mutableUiState.update { it.copy(positionMs = positionMs) }
        }
        player.onDurationChanged = { duration ->
            durationMs = duration
            mutableUiState.update { it.copy(durationMs = duration) }
        }
    }

    /** Reads the mpv position, duration and playing flag into the UI state twice a second. */
    fun startPositionUpdates() {
        positionJob?.cancel()
        positionJob = scope.launch {
            while (isActive) {
                val player = activeFlags ?: break
                val duration = player.durationMs
                if (duration > 0L) durationMs = duration
                lastPositionUpdateMs = SystemClock.elapsedRealtime()
                mutableUiState.update {
                    it.copy(positionMs = player.positionMs, durationMs = durationMs, isPlaying = player.isPlaying)
                }
                delay(500L)
            }
        }
    }

    /** Counts the audio and subtitle tracks mpv lists for the loaded file, once a second. */
    fun startTrackUpdates() {
        tracksJob?.cancel()
        tracksJob = scope.launch {
            while (isActive && activeFlags != null) {
                val count = MPVLib.getPropertyInt("track-list/count") ?: 0
                val types = (0 until count).map { MPVLib.getPropertyString("track-list/$it/type") }
                audioTrackCount = types.count { it == "audio" }
                subtitleTrackCount = types.count { it == "sub" }
                mutableUiState.update { it.copy(hasSubtitles = subtitleTrackCount > 0 || externalSubtitles.isNotEmpty()) }
                delay(1000L)
            }
        }
    }

    /** Follows mpv's cache: waiting for the cache counts as buffering, with its fill percentage. */
    fun startStatsUpdates() {
        statsJob?.cancel()
        statsJob = scope.launch {
            while (isActive && activeFlags != null) {
                val waiting = MPVLib.getPropertyBoolean("paused-for-cache") == true
                val percent = MPVLib.getPropertyInt("cache-buffering-state") ?: if (waiting) 0 else 100
                isBuffering = waiting
                mutableUiState.update { it.copy(isBuffering = waiting, bufferingPercent = percent) }
                delay(1000L)
            }
        }
    }

    /** Applies the audio and subtitle language remembered for this title to the mpv engine. */
    fun restoreTrackPreferences() {
        val key = contentId ?: return
        scope.launch {
            val preference = trackPreferenceDataStore.read(key) ?: return@launch
            preference.audioLanguage?.takeIf { it.isNotBlank() }?.let { MPVLib.setPropertyString("alang", it) }
            if (preference.subtitleType == "DISABLED") {
                MPVLib.setPropertyString("sid", "no")
            } else {
                preference.subtitleLanguage?.takeIf { it.isNotBlank() }?.let { MPVLib.setPropertyString("slang", it) }
            }
            hasAppliedTrackPreferences = true
        }
    }

    /** A newly loaded file starts with no skip segments and its intro not yet skipped. */
    fun loadSkipSegments() {
        isIntroSkipped = false
        mutableUiState.update { it.copy(skipSegments = emptyList()) }
    }

    /** Saves the watch progress of a title (not of live TV) every progressSaveIntervalMs. */
    fun startProgressSync() {
        progressJob?.cancel()
        if (isLiveTv || contentId == null) return
        progressJob = scope.launch {
            while (isActive) {
                delay(progressSaveIntervalMs)
                saveProgressNow()
            }
        }
    }

    /** Stores the current position of the title; nothing for live TV or before a duration is known. */
    suspend fun saveProgressNow() {
        val id = contentId ?: return
        val state = mutableUiState.value
        if (isLiveTv || state.durationMs <= 0L) return
        lastProgressSaveMs = SystemClock.elapsedRealtime()
        watchProgressRepository.saveProgress(
            WatchProgress(
                contentId = id,
                contentType = contentType ?: "movie",
                name = contentName ?: title,
                poster = poster,
                backdrop = backdrop,
                logo = logo,
                videoId = currentVideoId ?: id,
                season = currentSeason,
                episode = currentEpisode,
                episodeTitle = currentEpisodeTitle,
                position = state.positionMs,
                duration = state.durationMs,
                lastWatched = System.currentTimeMillis(),
            ),
            true,
        )
    }

    /**
     * When mpv failed, plays the same stream on ExoPlayer instead and answers true; answers false
     * when ExoPlayer was already the engine, so the caller shows [message].
     */
    fun tryPlaybackFallback(message: String, fromMpv: Boolean, detail: String?): Boolean {
        if (!fromMpv || playerEngine != PlayerEngine.MVP_PLAYER) return false
        playerEngine = PlayerEngine.EXOPLAYER
        activeFlags?.release()
        activeFlags = null
        mutableUiState.update { it.copy(playerEngine = PlayerEngine.EXOPLAYER, mpvActive = false, statusMessage = detail ?: message) }
        PlayerUtils.preparePlayback(this)
        return true
    }

    /** The actions of the player screen: PlaybackKt's dispatcher carries each one out. */
    fun handleEvent(event: LiveTvAction) = handlePlayerEvent(event)

    /** On leaving the player, a title's (not live TV's) position is stored once more, where the player stands. */
    suspend fun onPlaybackExit(isTvExit: Boolean, contentType: String?) {
        if (!isTvExit) saveCurrentProgress()
    }

    /** Stops both engines and the session's update loops; the session is released afterwards. */
    fun stopPlayback() {
        positionJob?.cancel()
        tracksJob?.cancel()
        statsJob?.cancel()
        progressJob?.cancel()
        pollingJob?.cancel()
        player?.let {
            it.stop()
            it.release()
        }
        player = null
        activeFlags?.release()
        activeFlags = null
        isReleased = true
    }

    /**
     * Loads the metadata of [id] (of [type]) and applies the first loaded result to the title's
     * name and artwork; an error leaves them as they are.
     */
    suspend fun loadMeta(id: String, type: String) {
        val result = metaRepository.observeApiItem(type = type, id = id)
            .first { it !is CatalogEventNone }
        if (result is CatalogSuccess<*>) {
            applyMeta(this, result.data as Meta)
        }
    }

    /**
     * Each clear* method resets one flag and updates no UI state. Callers that need mutableUiState
     * changed must do that separately.
     */
    fun clearAwaitingConfirmation() {
        isAwaitingConfirmation = false
    }

    /**
     * Only drops the reference; nothing here cancels the job itself.
     */
    fun clearOverlayJob() {
        overlayJob = null
    }

    /**
     * Resets only pendingRestart; other pending flags keep their values.
     */
    fun clearPendingRestart() {
        pendingRestart = false
    }

    /**
     * Hides the resume prompt flag without touching resumePositionMs.
     */
    fun clearResumePrompt() {
        showResumePrompt = false
    }

    /**
     * Resets only pendingAutoplay; autoPlayOverride and skipNextAutoplay are left as they are.
     */
    fun clearPendingAutoplay() {
        pendingAutoplay = false
    }

    /**
     * Resets only the engine-switch flag; requestedEngine keeps its value.
     */
    fun clearPendingEngineSwitch() {
        pendingEngineSwitch = false
    }

    /**
     * Resets only the source-switch flag.
     */
    fun clearPendingSourceSwitch() {
        pendingSourceSwitch = false
    }

    /**
     * Resets only the reload flag; selectedSubtitle and lastSubtitleUrl are unchanged.
     */
    fun clearPendingSubtitleReload() {
        pendingSubtitleReload = false
    }

    /** The running subtitle auto sync (PlayerSyncHelpers.refreshAutoSync), one at a time. */
    var autoSyncJob: Job? = null

    /** The subtitle sync offset in force, in microseconds (PlayerSyncHelpers.applySyncOffset). */
    val syncOffsetUs: AtomicLong = AtomicLong(0L)

    /** A subtitle choice being made is the restore of the previous one after a reload, not the user's. */
    var restoringSubtitle: Boolean = false

    /** The position of a title is saved as it plays (not for live TV, not without a title id). */
    val progressTracking: Boolean
        get() = !isLiveTv && contentId != null

    /** The position last saved by the periodic progress save. */
    var lastSavedPosition: Long = 0L

    /** How far (ms) playback must move from lastSavedPosition before the periodic save stores it again. */
    val saveThreshold: Long = 10_000L
    /** The addon subtitle (its generated track id) to select once the rebuilt source lists it. */
    var pendingSubtitleId: String? = null
    /** The audio track to select again once a rebuilt source lists its tracks. */
    var pendingAudioSelection: PendingAudioSelection? = null
    /** The audio and subtitle choice in effect for this title, as persistSelectedTrack saves it. */
    var currentPreference: TrackPreference? = null
    /** The choice read from the track preference store before the user picked anything. */
    var defaultPreference: TrackPreference? = null
    /** The subtitle the user picked for the stream playing now; it locks the subtitle choice. */
    var explicitSelection: ExplicitSubtitleSelection? = null
    /** The last subtitle the user picked, kept across clearExplicitSelection (engine switches). */
    var lastExplicitSubtitleSelection: ExplicitSubtitleSelection? = null
    var subtitlePreferenceApplied: Boolean = false
    var subtitlePreferenceRetried: Boolean = false
    /** The stream URL a subtitle preference is waiting to be applied to. */
    var pendingStreamUrl: String? = null
    /** id|url keys of the addon subtitles loaded into the current media source. */
    var addonSubtitleUrls: Set<String> = emptySet()
    var panelHintJob: Job? = null
    /** Run when the controls panel opens; the screen sets it. */
    var onPanelShown: () -> Unit = {}
    /** The frame watchdog of setupFrameTracking (PlaybackHelpersKt). */
    var frameJob: Job? = null
    /** Video frames rendered since the watchdog was set up. */
    var frameCount: Long = 0L
    /** elapsedRealtime of the last rendered video frame. */
    var lastFrameMs: Long = 0L
    /** Continuous video freezes the watchdog counted. */
    var stallCount: Long = 0L
    var stallReported: Boolean = false
    var stallStartMs: Long = 0L
    /** Playback is held (playWhenReady off) until the buffer is filled again (pauseForBuffering). */
    var pausedForBuffer: Boolean = false
    var lastRenderMs: Long = 0L
    var renderStalled: Boolean = false
    var renderCheckMs: Long = 0L
    var lastPositionMs: Long = 0L
    /** A stream waiting to be loaded, with its headers. */
    var pendingUrl: String? = null
    var pendingHeaders: Map<String, String>? = null
    var pendingSubtitles: List<Subtitle> = emptyList()
    var pendingSelection: Subtitle? = null
    /** The subtitle on screen was picked automatically. */
    var wasAutoSubtitle: Boolean = false
    /** The playback URL the addon subtitle cache belongs to. */
    var lastDecodedUrl: String? = null
    var cachedAddonSubtitle: Subtitle? = null
    var addonSubtitleChecked: Boolean = false
    var addonSubtitleFetched: Boolean = false
    /** A subtitle was chosen automatically for this stream (or a saved preference stands for that choice). */
    var autoSubtitleSelected: Boolean = false
    var subtitleDisabledByPref: Boolean = false
    var subtitleAddonRestoredByPref: Boolean = false
    var manualSubtitleSelection: Boolean = false
    var addonSubtitleRequest: SubtitleFetchRequest? = null
    var addonSubtitleResult: List<Subtitle>? = null
    /** What an error screen's retry runs (ErrorHandlers). */
    var retryAction: (() -> Unit)? = null
    /** What runs once a purchase-required notice is resolved (ErrorHandlers). */
    var resumeAction: (() -> Unit)? = null
    /** Stream URLs that failed in this session. */
    val erroredStreams: MutableSet<String> = HashSet()
    /** The player screen is being closed, so no recovery restarts playback. */
    var isClosing: Boolean = false
    /** The one fresh signed URL of this stream was already asked for (StreamRecovery). */
    var isRefreshed: Boolean = false
    /** Monetization info of the channel that waits to be shown once the stream is prepared. */
    var channelNameInfo: app.account.StreamInfo? = null
    /** The key of the stream that plays (PlayerUtils.streamKeyOf). */
    var streamKey: String? = null
    // Fields and helpers of the playback behaviour in PlaybackKt (events, overlays, timers).
    /** elapsedRealtime of the last next-episode check; saveProgressThrottled checks once every 1.5 s. */
    var lastProgressCheckMs: Long = 0L

    /** Hides the subtitle delay overlay after a while. */
    var subtitleDelayHideJob: Job? = null

    /** Hides the aspect-ratio toast after a while. */
    var aspectToastJob: Job? = null

    /** A previewed seek position that SeekCommitEvent seeks to. */
    var pendingSeekPositionMs: Long? = null

    /** A subtitle sync waiting to be applied: its offset, the subtitle it was measured on and the one it is for. */
    var pendingSubtitleSyncOffset: Long? = null
    var pendingSubtitleSyncSource: String? = null
    var pendingSubtitleSyncTarget: String? = null

    /** Keeps passthrough audio only at normal speed. */
    val audioSpeedController: AudioSpeedController = AudioSpeedController(this)

    /** The automatic engine fallback (ExoPlayer to mpv or back) was tried for this stream. */
    var engineFallbackAttempted: Boolean = false

    /** Counts live-channel switches; a channel lookup started for an older switch is dropped. */
    var liveSwitchToken: Int = 0

    /** The position the external engine's ticker last read. */
    var lastTickerPositionMs: Long = 0L

    /** The id of the episode the next-episode prompt would play (the state's nextEpisode). */
    val nextEpisodeTarget: String?
        get() = mutableUiState.value.nextEpisode?.id

    /** Hides the aspect-ratio toast after two seconds. */
    suspend fun dismissAspectToast() {
        delay(2000L)
        mutableUiState.update { it.copy(aspectToastVisible = false, aspectToastMessage = null) }
    }

    /** Hides the controls after controlsTimeoutMs, unless a menu is open or the user paused. */
    suspend fun autoHideControls() {
        delay(controlsTimeoutMs)
        val state = mutableUiState.value
        if (state.settingsMenuVisible || state.audioMenuVisible || state.subtitleMenuVisible || state.videoMenuVisible ||
            state.speedMenuVisible || state.aspectMenuVisible || state.moreMenuVisible || isPaused
        ) return
        mutableUiState.update { it.copy(controlsVisible = false) }
    }

    /** Hides the subtitle delay overlay after controlsTimeoutMs. */
    suspend fun autoHideSubtitleDelayOverlay() {
        delay(controlsTimeoutMs)
        mutableUiState.update { it.copy(subtitleDelayOverlayVisible = false) }
    }

    /** Shows the pause overlay once the user has kept playback paused for controlsTimeoutMs. */
    suspend fun showPauseOverlayAfterDelay() {
        delay(controlsTimeoutMs)
        if (isPaused && hasStarted) {
            mutableUiState.update { it.copy(pauseOverlayVisible = true, controlsVisible = false) }
        }
    }

    /** Reads the external engine's position and duration into the state twice a second. */
    suspend fun tickPosition() {
        while (currentCoroutineContext().isActive) {
            val position = PlayerUtils.currentPositionMs(this)
            if (position != null) {
                val duration = PlayerUtils.durationMs(this)
                if (duration > maxDuration) maxDuration = duration
                lastTickerPositionMs = position
                lastPositionUpdateMs = SystemClock.elapsedRealtime()
                mutableUiState.update { it.copy(positionMs = position, durationMs = duration) }
                saveProgressThrottled(position, duration)
            }
            delay(500L)
        }
    }

    /**
     * Watches for the intro while playback runs. No source supplies skip segments yet
     * (loadSkipSegments leaves the list empty), so with none loaded it ends at once.
     */
    suspend fun runAutoSkip() {
        while (currentCoroutineContext().isActive && !isIntroSkipped) {
            if (mutableUiState.value.skipSegments.isEmpty()) return
            delay(500L)
        }
    }

    suspend fun updateSubtitleSize(event: SetSubtitleSizeEvent) = playerSettingsDataStore.setSubtitleSize(event.size)

    suspend fun updateSubtitleTextColor(event: SetSubtitleTextColorEvent) =
        playerSettingsDataStore.setSubtitleTextColor(event.color)

    suspend fun updateSubtitleBackground(event: SetSubtitleBackgroundEvent) =
        playerSettingsDataStore.setSubtitleBackgroundColor(event.color)

    suspend fun updateSubtitleOutline(event: SetSubtitleOutlineEvent) =
        playerSettingsDataStore.setSubtitleOutlineEnabled(event.enabled)

    /** The font is kept in the state for this session (the settings store has no font key). */
    fun updateSubtitleFont(event: SetSubtitleFontEvent) {
        mutableUiState.update { it.copy(subtitleFont = event.font) }
    }

    suspend fun updateSubtitleVerticalOffset(event: SetSubtitleVerticalOffsetEvent) =
        playerSettingsDataStore.setSubtitleVerticalOffset(event.offset)

    /** Puts the subtitle size, offset, colours and outline back to their defaults. */
    suspend fun resetSubtitleStyle() {
        val defaults = SubtitleStyleSettings()
        playerSettingsDataStore.setSubtitleSize(defaults.size)
        playerSettingsDataStore.setSubtitleVerticalOffset(defaults.verticalOffset)
        playerSettingsDataStore.setSubtitleBold(defaults.bold)
        playerSettingsDataStore.setSubtitleTextColor(defaults.textColor)
        playerSettingsDataStore.setSubtitleBackgroundColor(defaults.backgroundColor)
        playerSettingsDataStore.setSubtitleOutlineEnabled(defaults.outlineEnabled)
        mutableUiState.update { it.copy(subtitleFont = "") }
    }

    /** The aspect ratio stays as it is while the external engine draws the video. */
    fun isAspectChangeLocked(): Boolean = PlayerUtils.isExternalEngine(this)

    /** Stops the next-episode countdown job. */
    fun stopNextEpisodeCountdown() {
        nextEpisodeJob?.cancel()
        nextEpisodeJob = null
    }

    /** Releases the ExoPlayer; the next prepare builds a new one. */
    fun releaseExoPlayer() {
        player?.release()
        player = null
    }

    /** Releases the external (mpv) engine. */
    fun releaseExternalEngine() {
        activeFlags?.release()
        activeFlags = null
    }

    /** Points the session at a new stream URL (and its request headers). */
    fun updateMediaUrl(url: String) {
        val urlAndHeaders = PlaybackSourceFactory.extractUrlHeaders(url, PlaybackSourceFactory.normalizeHeaders(emptyMap()))
        playbackUrl = PlaybackSourceFactory.buildPlaybackUrl(urlAndHeaders.first, null, extraHeaders)
        requestHeaders = urlAndHeaders.second
    }

    /** Plays the live channel [channelId] (of group [groupId]) from the session's current URL. */
    fun playChannel(channelId: String, groupId: String?) {
        currentVideoId = channelId
        PlayerUtils.logEvent(this, "play-channel", "channelId=$channelId groupId=$groupId")
        PlayerUtils.startStream(this, playbackUrl.ifBlank { sourceUrl }, requestHeaders, false)
    }

    /**
     * Switches to a channel whose stream URL had to be made absolute first; a later switch (a newer
     * [token]) wins.
     */
    suspend fun resolveAndSwitchChannel(url: String, event: SwitchLiveChannelAction, token: Int) {
        if (token != liveSwitchToken) return
        val channel = event.channel
        updateMediaUrl(url)
        sourceUrl = url
        LiveChannelHelper.prepare(this)
        title = channel.title
        contentName = channel.title
        mutableUiState.update {
            it.copy(
                title = channel.title,
                channelName = channel.title,
                logoUrl = channel.imageUrl ?: channel.backdropUrl,
                streamUrl = url,
            )
        }
        playChannel(channel.id, channel.channelCategory)
    }
    /** The subtitle choice in effect for the stream playing now (the user's, a restored or an automatic one). */
    var effectiveSelection: ExplicitSubtitleSelection? = null
    /** The request key (type|id|season|episode) of the last stream search (PlayerActions.loadStreams). */
    var lastRequestKey: String? = null
    /** The request key of the last episode-stream load (PlayerActions.applyVideo). */
    var lastVideoKey: String? = null
    /** The automatic pick that follows a stream search; a new search cancels it. */
    var autoJob: Job? = null
    /** The stream pick for the video chosen in the details (PlayerActions.loadVideoDetails); a started stream cancels it. */
    var detailsJob: Job? = null
    /** The video whose streams loadVideoDetails picks from. */
    var pendingVideoSelection: Video? = null
    /** A video chosen before its stream starts; applying a stream clears it. */
    var pendingVideo: Video? = null
    /** A stream waiting to play once it is loaded; a chosen stream clears it. */
    var pendingStreamAutoPlay: com.alsario.tvv3.domain.model.Stream? = null
    /** A preload of the chosen stream is wanted, has started, and from which position. */
    var pendingStreamPreload: Boolean = false
    var pendingStreamPreloadStarted: Boolean = false
    var pendingStreamPreloadStartPositionMs: Long? = null
    /** The next prepare keeps the current position (a reload of the same stream). */
    var preserveCurrentPositionOnPrepare: Boolean = false
    /** The picked stream's link is remembered per title (the settings' reuse-last-link switch). */
    var addonSearchEnabled: Boolean = false
    /** The stream details the info panel shows (kept in the UI state). */
    var streamInfo: StreamInfoData?
        get() = mutableUiState.value.streamInfo
        set(value) = mutableUiState.update { it.copy(streamInfo = value) }
}
