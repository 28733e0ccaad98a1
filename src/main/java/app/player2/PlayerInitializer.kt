/*
 * Starts playback for one URL: it resets player state, waits for stored settings, picks the
 * playback engine, then either hands off to MPV startup or builds, configures and prepares an
 * ExoPlayer instance. All state lives in the PlayerViewModel passed in, and this class only
 * sequences calls on it, writing back the engine choice, audio language priority, track selector,
 * player and media session. Subtitles are fetched in a coroutine launched on the caller's scope
 * while engine setup runs, and both engine paths join it before playback begins. cancelCheck is
 * polled after each suspension so a superseded start stops early, and any other exception ends in
 * a fallback attempt or an error in the UI state.
 */
package app.player2

import android.content.Context
import android.util.Log
import android.view.accessibility.CaptioningManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.session.MediaSession
import app.libass.OverlayMode
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerEngine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the inputs of one start attempt for run; cancelCheck reports whether that attempt has
 * since been cancelled. resetFirst adds a full resetForRestart before the usual reset and is also
 * passed to the MPV start, the PlayerListener and tryPlaybackFallback.
 */
internal class PlayerInitializer(
    private val cancelCheck: () -> Boolean,
    private val resetFirst: Boolean,
    private val viewModel: PlayerViewModel,
    private val preferredEngine: PlayerEngine?,
    private val url: String,
    private val headers: Map<String, String>,
) {

    /**
     * Steps run strictly in order: reset, settings, engine choice, UI update and subtitle fetch.
     * Then comes either the MPV path, which returns early, or the ExoPlayer build. The scope
     * argument only hosts the concurrent subtitle fetch.
     */
    suspend fun run(scope: CoroutineScope) {
        // Copies the constructor fields into locals of the same names, shadowing them for the rest
        // of the method.
        val viewModel = viewModel
        val cancelCheck = cancelCheck
        val resetFirst = resetFirst
        val url = url
        val headers = headers
        val preferredEngine = preferredEngine
        try {
            // Returns before any state is touched if this attempt is already cancelled.
            if (cancelCheck()) return
            if (resetFirst) {
                viewModel.resetForRestart()
            }
            // Playback, track and subtitle state are cleared and pending startup jobs cancelled
            // before the first suspension, so state from a previous start is gone even if settings
            // loading takes time.
            resetPlaybackState(viewModel)

            viewModel.cancelStartupJobs()
            viewModel.clearTrackState()
            viewModel.clearSubtitleState()

            // Wait for the stored settings to be loaded
            val currentSettings = viewModel.settingsRepository.settingsFlow.first()
            // first() suspends until the settings flow emits, so cancellation is checked again
            // right after it.
            if (cancelCheck()) return

            viewModel.decoderPriority = currentSettings.decoderPriority
            // Combines the primary and secondary preferred languages with the system languages and
            // playCountry. The same list is later handed to the track selector, and an empty
            // result leaves the selector's audio language unset.
            val audioPriority = buildAudioLanguagePriority(
                primary = currentSettings.preferredAudioLanguage,
                secondary = currentSettings.secondaryPreferredAudioLanguage,
                systemLangs = getSystemLanguages(),
                playCountry = viewModel.playCountry
            )
            viewModel.audioLanguagePriority = audioPriority

            // Initialize aspect ratio from settings
            viewModel.aspectMode = currentSettings.aspectMode

            // Determine effective engine
            val selectedEngine = preferredEngine ?: currentSettings.internalPlayerEngine
            // Manifest detection is skipped for live channels: with liveChannel set, both flags
            // are false, so a live stream is never counted as an adaptive manifest here.
            val isHlsManifest =
                viewModel.liveChannel == null && isHlsUrl(url, viewModel.mimeType())
            val isDashManifest =
                viewModel.liveChannel == null && isDashDirect(url, viewModel.mimeType())

            val forceExoPlayer = (isHlsManifest || isDashManifest)
            // MPV is replaced by ExoPlayer for live channels and for adaptive
            // HLS/DASH manifests; any other engine choice is kept.
            val effectiveEngine = when {
                // Example: settings say MVP_PLAYER while a live channel plays, so EXOPLAYER is
                // used; settings say MVP_PLAYER for a non-live .mpd URL, so EXOPLAYER again. Any
                // other selection passes through unchanged.
                selectedEngine == PlayerEngine.MVP_PLAYER && viewModel.liveChannel != null -> PlayerEngine.EXOPLAYER
                selectedEngine == PlayerEngine.MVP_PLAYER && forceExoPlayer -> PlayerEngine.EXOPLAYER
                else -> selectedEngine
            }
            if (forceExoPlayer && selectedEngine == PlayerEngine.MVP_PLAYER) {
                Log.w("PlayerViewModel", "Adaptive HLS/DASH (m3u8/mpd) forced to ExoPlayer; MPV is not used for manifests")
            }
            // Records the substituted engine when one was forced, and otherwise the caller's
            // preferredEngine, which is null when the engine came from settings. Example:
            // preferred null, settings MVP_PLAYER, live channel gives EXOPLAYER; preferred null,
            // settings EXOPLAYER gives null.
            viewModel.engineOverride = if (effectiveEngine != selectedEngine) effectiveEngine else preferredEngine
            viewModel.activeEngine = effectiveEngine
            // Gates every loading message this method writes; when false, loadingMessage is set to
            // null in the update below.
            val showLoadingStatus = currentSettings.showPlayerLoadingStatus

            // Publish the chosen engine and the format detection status
            viewModel.uiStateFlow().update { state ->
                state.copy(
                    loadingMessage = if (showLoadingStatus) {
                        viewModel.context().getString(R.string.player_loading_detecting_format)
                    } else null,
                    internalPlayerEngine = effectiveEngine,
                    frameRateMatchingMode = currentSettings.frameRateMatchingMode,
                    resizeMode = currentSettings.resizeMode,
                    tunnelingEnabled = currentSettings.tunnelingEnabled,
                )
            }

            // Start subtitle fetch concurrently
            val subtitlesDeferred = scope.launch {
                // Runs as a child of scope alongside the engine setup below; both engine paths
                // join this job before playback starts.
                fetchSubtitles(viewModel, url, headers, currentSettings)
            }

            if (effectiveEngine != PlayerEngine.MVP_PLAYER) {
                // Non-MPV engines call resumeAfterBuffering and then fall through to the ExoPlayer
                // build below; only the MPV branch returns here.
                resumeAfterBuffering(viewModel, url, headers, cancelCheck)
            } else {
                // isMpvStarting stays true while the MPV path waits for subtitles and the optional
                // 2000 ms delay.
                viewModel.isMpvStarting = true
                try {
                    // MPV waits for the subtitle fetch to finish before starting, whereas the
                    // ExoPlayer path joins only after fetchAndSelectSubtitles.
                    subtitlesDeferred.join()
                    if (viewModel.needsStartupDelay()) {
                        delay(2000L)
                    }
                    if (!cancelCheck()) {
                        startMpvPlayback(viewModel, url, headers, resetFirst)
                        finishStartup(viewModel)
                    }
                } finally {
                    // The flag is cleared only when this attempt was not cancelled, so a cancelled
                    // attempt leaves it true.
                    if (!cancelCheck()) {
                        viewModel.isMpvStarting = false
                    }
                }
                return
            }

            // Reached only by non-MPV engines, after resumeAfterBuffering returns.
            if (cancelCheck()) return
            viewModel.isMpvStarting = false
            // Runs before the join, while the launched fetch may still be in progress. Its result
            // decides at the end of the method whether finishStartup is called here.
            val startupSubtitles = fetchAndSelectSubtitles(viewModel, currentSettings, showLoadingStatus)
            subtitlesDeferred.join()
            if (cancelCheck()) return

            viewModel.applyAutoPlay(currentSettings.autoPlay)

            // ── Build ExoPlayer ──
            val startPositionUs = viewModel.startPositionUs
            // True only when libass is supported and audioAmplificationOverride is null or true. A
            // false override sends startup down the plain ExoPlayer.Builder branch below.
            val startImmediately = viewModel.supportsLibass() && (viewModel.audioAmplificationOverride ?: true)

            // isDashMime looks only at the declared mime type and drives buffer sizes, joining
            // time and codec queueing. isDashStream also inspects the URL and drives the bandwidth
            // meter and the renderers factory.
            val isDashMime = viewModel.mimeType() == MimeTypes.APPLICATION_MPD
            val isDashStream = isDashDirect(url, viewModel.mimeType())

            val selectedLibassMode = overlayModeFor(currentSettings.libassRenderType)
            // When startImmediately is true, overlay libass modes are swapped for their effects
            // counterparts, e.g. OVERLAY_OPEN_GL becomes EFFECTS_OPEN_GL; other modes pass
            // through. Only the createPlayer branch uses the result.
            val effectiveLibassMode = when {
                !startImmediately -> selectedLibassMode
                selectedLibassMode == OverlayMode.OVERLAY_OPEN_GL -> OverlayMode.EFFECTS_OPEN_GL
                selectedLibassMode == OverlayMode.OVERLAY_CANVAS -> OverlayMode.EFFECTS_CANVAS
                else -> selectedLibassMode
            }

            // Larger buffers for DASH content
            val targetBufferBytes = if (isDashMime) 64 * 1024 * 1024 else 32 * 1024 * 1024
            // DASH mime gets a 64 MiB target with 15 s min, 45 s max and 3 s to start; other
            // content gets 32 MiB, 8 s, 30 s and 2.5 s. Both resume after a rebuffer once 5 s are
            // buffered.
            val bufferBuilder = DefaultLoadControl.Builder()
                .setTargetBufferBytes(targetBufferBytes)
                .setBufferDurationsMs(
                    if (isDashMime) 15000 else 8000, // Min
                    if (isDashMime) 45000 else 30000, // Max
                    if (isDashMime) 3000 else 2500,  // Playback
                    5000  // Playback after rebuffer
                )
                .build()

            val trackSelector = DefaultTrackSelector(viewModel.context())
            // Each setParameters call builds on the selector's current parameters, so the options
            // below accumulate rather than replace one another.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setAllowInvalidateSelectionsOnRendererCapabilitiesChange(true)
            )

            if (currentSettings.tunnelingEnabled) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().setTunnelingEnabled(true)
                )
            }

            // The spread keeps the priority order, so earlier languages are preferred over later
            // ones.
            if (audioPriority.isNotEmpty()) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setPreferredAudioLanguages(*audioPriority.toTypedArray())
                )
            }

            // Follow the system captioning preferences
            val captioningManager = viewModel.context()
                .getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
            captioningManager?.let { cm ->
                // Captions turned off in the system: default text tracks are not auto-selected
                if (!cm.isEnabled) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    )
                }
                // isO3Language yields the three-letter ISO 639-2 code, e.g. an English locale
                // gives eng, and that code is passed as the preferred text language.
                val systemLocale = cm.locale
                if (systemLocale != null) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setPreferredTextLanguage(systemLocale.isO3Language)
                    )
                }
            }

            // Must happen before either builder branch, since both read the selector back from the
            // view model with !!; a null there throws and lands in the catch block.
            viewModel.installTrackSelector(trackSelector)

            // ── Renderers & extractors ──
            val defaultExtractorsFactory = DefaultExtractorsFactory()
                .setTsExtractorFlags(64)
                .setTsExtractorTimestampSearchBytes(282000)

            // Start position handed to the renderers in microseconds
            startPositionUs.set(viewModel.uiStateFlow().value.startPositionMs * 1000L)

            // startPositionUs was just set from milliseconds, e.g. 90000 ms becomes 90000000 µs.
            // The renderers read it through the supplier lambda on each call, so later updates to
            // it are seen without rebuilding the factory.
            val renderersFactory = ExtendedRenderersFactory(
                context = viewModel.context(),
                startTimeUsSupplier = { startPositionUs.get() },
                firstAudioBsf = { viewModel.onFirstAudioBsf() },
                displayCapabilities = viewModel.displayCapabilities(),
                onAv1HdrChecked = { viewModel.onAv1HdrChecked() },
                isDashStream = isDashStream,
                onDv7SwitchNeeded = { viewModel.onDv7SwitchNeeded() },
            )
                .setExtensionRendererMode(currentSettings.decoderPriority)
                .setMapDV7ToHevc(currentSettings.mapDv7ToHevc || viewModel.requiresDv7ToHevc())
                // DASH gets a longer audio/video joining window
                .setAllowedVideoJoiningTimeMs(if (isDashMime) 500L else 250L)
                // Fall back to other decoders when a decoder fails to initialize
                .setEnableDecoderFallback(true)

            if (isDashMime) {
                renderersFactory.forceDisableMediaCodecAsynchronousQueueing()
            }

            if (showLoadingStatus) {
                viewModel.uiStateFlow().update { it.copy(loadingMessage = viewModel.context().getString(R.string.player_loading_building)) }
            }

            // The previous player, if any, is released before a new one is built.
            viewModel.exoPlayer?.release()
            // The startImmediately branch passes the libass mode, mediaSourceBuilder and both
            // factories to createPlayer and uses viewModel.context(). The other branch clears
            // mediaSourceBuilder's extractor and subtitle parser factories, uses appContext and
            // builds a plain ExoPlayer.
            val player = if (startImmediately) {
                val dataSourceFactory = DataSourceFactoryProvider.createDataSourceFactory(viewModel.context(), headers)
                val builder = ExoPlayer.Builder(viewModel.context())
                    .setLoadControl(bufferBuilder)
                    .setTrackSelector(viewModel.trackSelector()!!)
                    .setMediaSourceFactory(
                        DefaultMediaSourceFactory(
                            dataSourceFactory,
                            defaultExtractorsFactory
                        )
                    )
                    .setReleaseTimeoutMs(3000L)

                // The bandwidth meter is replaced only for DASH streams; others keep the builder's
                // default.
                if (isDashStream) builder.setBandwidthMeter(createBandwidthMeter(viewModel.context()))

                createPlayer(
                    builder, viewModel.context(),
                    effectiveLibassMode, viewModel.mediaSourceBuilder, dataSourceFactory, defaultExtractorsFactory,
                    renderersFactory
                )
            } else {
                viewModel.mediaSourceBuilder.extractorsFactory = null
                viewModel.mediaSourceBuilder.subtitleParserFactory = null

                val appContext = viewModel.appContext
                val dataSourceFactory =
                    DataSourceFactoryProvider.createDataSourceFactory(appContext, headers)

                val builder = ExoPlayer.Builder(appContext)
                    .setTrackSelector(viewModel.trackSelectorInstance!!)
                    .setMediaSourceFactory(
                        DefaultMediaSourceFactory(
                            dataSourceFactory,
                            defaultExtractorsFactory
                        )
                    )
                    .setRenderersFactory(renderersFactory)
                    .setLoadControl(bufferBuilder)
                    .setReleaseTimeoutMs(3000L)

                if (isDashStream) builder.setBandwidthMeter(createBandwidthMeter(appContext))

                builder.build()
            }
            viewModel.attachPlayer(player)

            viewModel.onRendererModeSelected(startImmediately)
            viewModel.onPlayerCreated()

            // Everything below works on whatever attachPlayer left in exoPlayer. If it is null,
            // all setup is skipped and only the subtitle check at the end runs.
            val activePlayer = viewModel.exoPlayer
            if (activePlayer != null) {
                val attributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()
                // Passing true lets ExoPlayer manage audio focus. setHandleAudioBecomingNoisy
                // below pauses playback when the audio output is disconnected.
                activePlayer.setAudioAttributes(attributes, true)
                viewModel.speedController?.update(
                    viewModel.uiStateFlow().value.playbackSpeed,
                    audioSessionInfo(viewModel, activePlayer)
                )
                activePlayer.setPlaybackSpeed(viewModel.uiStateFlow().value.playbackSpeed)
                if (currentSettings.skipSilence) {
                    activePlayer.setSkipSilenceEnabled(true)
                }
                activePlayer.setHandleAudioBecomingNoisy(true)
                attachPlayerObservers(viewModel, activePlayer)

                try {
                    // Any existing session is released, and a new one is built only when the
                    // player can be advertised. A failure here is printed and does not abort
                    // startup.
                    viewModel.mediaSession()?.release()
                    if (activePlayer.canAdvertiseSession()) {
                        viewModel.updateMediaSession(MediaSession.Builder(viewModel.context(), activePlayer).build())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                applyVolumeBoost(viewModel, viewModel.uiStateFlow().value.volumeBoost)
                setSubtitleOverlayEnabled(viewModel, true)
                val subtitleStyle = currentSettings.subtitleStyle
                applySubtitleStyle(viewModel, subtitleStyle.textScale, subtitleStyle.bottomPadding)
                applyStartupSubtitles(viewModel, startupSubtitles)
                // Configurations come from the startup subtitle selection and go into the media
                // source, so those subtitles are part of the source before prepare.
                val subtitleConfigurations = buildSubtitleConfigurations(viewModel, startupSubtitles)
                activePlayer.setMediaSource(
                    viewModel.mediaSourceBuilder.build(
                        viewModel.context(), url, headers, viewModel.liveChannel, subtitleConfigurations,
                        viewModel.displayTitle(), viewModel.posterUrl(), viewModel.mimeType()
                    )
                )

                if (showLoadingStatus) {
                    viewModel.uiStateFlow().update { it.copy(loadingMessage = viewModel.context().getString(R.string.player_loading_starting)) }
                }

                // Track resets and preferences are applied after setMediaSource and before
                // prepare.
                resetAudioAndSubtitles(viewModel, isDashMime, activePlayer)
                applyTrackPreferences(viewModel, isDashMime, activePlayer)
                activePlayer.prepare()

                // Monitoring starts right after prepare. The PlayerListener is added last and
                // receives the loading-status flag and resetFirst.
                startStreamMonitoring(viewModel, url, headers)

                activePlayer.addListener(PlayerListener(activePlayer, viewModel, showLoadingStatus, resetFirst))
            }

            // Called here only when no startup subtitle was selected; with a selection, this
            // method does not call finishStartup.
            if (!startupSubtitles.hasSelection()) {
                finishStartup(viewModel)
            }
        } catch (exception: Exception) {
            // Cancellation must propagate
            if (exception is CancellationException) throw exception
            // No error state once the start has been cancelled
            if (cancelCheck()) return
            val errorMessage = exception.message ?: "Failed to initialize player"
            // Other failures first go to tryPlaybackFallback with the message. Only if it returns
            // false is loading stopped and an error message set, with a fixed default when the
            // exception has no message.
            if (tryPlaybackFallback(viewModel, errorMessage, resetFirst, errorMessage)) return
            viewModel.uiStateFlow().update {
                it.copy(
                    isLoading = false,
                    errorMessage = PlayerErrors.messageOrDefault("Failed to initialize player", exception),
                )
            }
        }
    }
}
