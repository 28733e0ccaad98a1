/*
 * Wraps a PlayerViewModel2 controller as an Android ViewModel, building it from the injected
 * repositories and stores and handing it viewModelScope as its external scope. Callers read player
 * state through exoPlayer, uiState and the title properties, and send actions through onEvent.
 * setPlayer attaches an AppCacheFlags player. When mpv playback is already prepared, it replays
 * the stored URL, headers and settings into that player and then starts the controller's update
 * loops. resetState and clearState edit the controller's shared state flow directly, and onCleared
 * runs exit handling and stops playback when the ViewModel is destroyed.
 */
package app.player2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdRequestLimiter
import app.account.AddonManifestBuilder
import app.account.AuthManager
import app.account.MetaCastRepository
import app.account.AlsaRioApiService
import app.library2.SubtitleRepository
import app.library2.WatchProgressRepository
import app.media.TmdbIdResolver
import app.media.TmdbImageUrls
import app.repository.StreamRepository
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.local.PrefKeyFactory
import com.alsario.tvv3.data.local.StreamLinkKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Delegates player state and actions to [PlayerViewModel2].
 */
class PlayerViewModel(
    context: Context,
    watchProgressRepository: WatchProgressRepository,
    metaRepository: MetaCastRepository,
    streamRepository: StreamRepository,
    addonRepository: AddonManifestBuilder,
    subtitleRepository: SubtitleRepository,
    playerSettingsDataStore: PlayerSettingsStore,
    streamLinkCacheDataStore: StreamLinkKeys,
    layoutPreferenceDataStore: LayoutPreferenceStore,
    watchedItemsPreferences: EpisodeSyncer,
    trackPreferenceDataStore: PrefKeyFactory,
    tmdbService: TmdbIdResolver,
    tmdbMetadataService: TmdbImageUrls,
    tmdbSettingsDataStore: LocalLibraryRepository,
    adsRequestBus: AdRequestLimiter,
    alsaRioAuthStore: AuthManager,
    alsaRioApi: AlsaRioApiService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Built once per ViewModel; viewModelScope is passed in, so work launched there ends when this
     * ViewModel is cleared.
     */
    private val controller: PlayerViewModel2 = PlayerViewModel2(
        context = context,
        watchProgressRepository = watchProgressRepository,
        metaRepository = metaRepository,
        streamRepository = streamRepository,
        addonRepository = addonRepository,
        subtitleRepository = subtitleRepository,
        playerSettingsDataStore = playerSettingsDataStore,
        streamLinkCacheDataStore = streamLinkCacheDataStore,
        layoutPreferenceDataStore = layoutPreferenceDataStore,
        watchedItemsPreferences = watchedItemsPreferences,
        trackPreferenceDataStore = trackPreferenceDataStore,
        tmdbService = tmdbService,
        tmdbMetadataService = tmdbMetadataService,
        tmdbSettingsDataStore = tmdbSettingsDataStore,
        alsaRioAuthStore = alsaRioAuthStore,
        alsaRioApi = alsaRioApi,
        savedStateHandle = savedStateHandle,
        scope = b5.a_2(viewModelScope.coroutineContext),
    )

    /**
     * Exposed unchanged for callers; the controller itself is never given adsRequestBus.
     */
    val adsRequestBus: AdRequestLimiter = adsRequestBus
    val alsaRioApi: AlsaRioApiService = alsaRioApi

    val playerController: PlayerViewModel2 get() = controller

    val exoPlayer get() = controller.player

    val currentStreamTitle: String
        get() = controller.contentId ?: controller.title

    val rawTitle: String?
        get() = controller.contentId

    val uiState get() = controller.uiState

    fun setPlayer(player: AppCacheFlags?) {
        val state = controller.mutableUiState
        val owner = controller
        // The identity check makes repeated calls with the same instance a no-op, so the file is
        // not reloaded and observers are not registered twice.
        if (controller.activeFlags === player) return
        controller.activeFlags = player
        if (player == null) return
        // The end-of-file handler is installed before the checks below, so it is set even when
        // nothing gets loaded into the player yet.
        player.setOnEndFile(DelayedPlayerAction(controller, player, 1))
        // Loading proceeds only for mpv playback with a non-blank decoded URL and a session that
        // has not been stopped.
        if (!controller.isMpvPlayback() || controller.playbackUrl.isBlank() || controller.isReleased) return

        // Replays the controller's state into the new player in this order: surface readiness,
        // then the file with its headers, then speed, volume, subtitles, video size, subtitle
        // delay and audio filters, and only then unpauses.
        runCatching {
            owner.attachMpvPlayer(player)
            player.setSurfaceReady(owner.surfaceReady)
            player.loadFile(owner.playbackUrl, owner.requestHeaders)
            player.setPlaybackSpeed(state.value.playbackSpeed)
            player.setVolume(owner.volumeProcessor.volume)
            player.setSubtitleTracks(owner.externalSubtitles)
            player.setVideoSize(state.value.videoSize.width, state.value.videoSize.height)
            player.applyVideoSize(state.value.videoSize)
            player.setSubtitleDelayMs(state.value.subtitleDelayMs)
            player.setAudioFilters(state.value.audioAmplificationDb)
            player.setPaused(false)
            owner.observeMpvPlayer(player)
            // Reset because a fresh file was just loaded; the state below marks buffering and
            // clears any earlier error.
            owner.hasStarted = false
            state.update {
                // mpvActive copies mpvRequested, so it turns on only when mpv playback was asked
                // for.
                it.copy(
                    isPlaying = player.isPlaying,
                    isBuffering = true,
                    mpvActive = it.mpvRequested,
                    error = null,
                )
            }
            // The update loops start only after the state reflects the new player, and all of them
            // are skipped if any earlier call throws.
            owner.startPositionUpdates()
            owner.startTrackUpdates()
            owner.startStatsUpdates()
            owner.restoreTrackPreferences()
            owner.loadSkipSegments()
            owner.startProgressSync()
        }.onFailure { throwable ->
            val message = throwable.message ?: "Failed to initialize libmpv surface"
            // Only surface the error when no fallback playback path took over.
            if (!owner.tryPlaybackFallback(message, true, message)) {
                // mpvActive is switched off together with the error, so the UI stops treating mpv
                // as running.
                state.update { it.copy(mpvActive = false, error = message) }
            }
        }
    }

    fun onEvent(event: LiveTvAction) = controller.handleEvent(event)

    /**
     * Cancels any polling job and clears the three polling fields; statusMessage and other state
     * are kept.
     */
    fun resetState() {
        controller.pollingJob?.cancel()
        controller.mutableUiState.update { state ->
            state.copy(
                isPolling = false,
                showPollingStatus = false,
                pollingResult = null,
            )
        }
    }

    /**
     * Clears only statusMessage; polling fields are left untouched.
     */
    fun clearState() {
        controller.mutableUiState.update { currentState ->
            currentState.copy(
                statusMessage = null,
            )
        }
    }

    override fun onCleared() {
        val contentType = controller.uiState.value.contentType?.lowercase()
        // For example, streamType "Live" lowercases to "live" and counts as a TV exit, while
        // "movie" or null does not.
        val isTvExit = contentType == "tv" || contentType == "live"
        // Uses this class's own scope because viewModelScope is already cancelled by the time
        // onCleared runs; with Main.immediate, the exit work begins before stopPlayback is called.
        scope.launch { controller.onPlaybackExit(isTvExit, contentType) }
        controller.stopPlayback()
        controller.heartbeatJob?.cancel()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others; this scope is created at
     * construction even though it is declared after onCleared.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Leaves the player at once (its close action): the exit work onCleared does. */
    fun close() = onCleared()
}
