/*
 * Runs one of many delayed or one-shot player tasks against PlayerViewModel2, with the task chosen
 * by the integer given at construction. A caller runs run() in a coroutine. The chosen branch does
 * one of these: waits and then clears a short-lived part of PlayerUiState, restarts or prepares
 * playback, follows the settings or watched items into the view model, or refreshes connection-limit data from the
 * API. Every state write goes through a compare-and-set retry loop on the shared MutableStateFlow,
 * so a change that another writer makes during the delay is kept rather than overwritten.
 * Cancelling the coroutine while it waits in delay skips the write entirely.
 */
package app.player2

import app.actions.WatchedItemsAction
import app.chips.ChipStatus
import auth.connection.ConnectionHolder
import com.selvemex.tv.R
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Stream
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * caseIndex picks the branch, and any value outside 0 to 19 falls through to the else branch.
 */
class RecoveryRetryJob(
    private val viewModel: PlayerViewModel2,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    /**
     * Held as a field so that every branch reads and writes the same flow instance owned by the
     * view model.
     */
    private val playerUiState: MutableStateFlow<PlayerUiState> = viewModel.mutableUiState

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // Follows the player settings into the view model and its state through
                // PlayerStateTask kind 0, the built form of the settings collector; this suspends
                // until the flow completes or the job is cancelled.
                PlayerStateTask(viewModel, null, 0).invoke(viewModel.scope)
            }
            1 -> {
                // After 2.2 seconds the toast is cleared. compareAndSet fails if another writer
                // replaced the value since it was read, so the loop reads again and retries,
                // keeping that writer's other fields.
                delay(2200L)
                while (true) {
                    val value2 = playerUiState.value
                    if (playerUiState.compareAndSet(value2, value2.copy(aspectToastMessage = null))) break
                }
            }
            2 -> {
                // Same 2.2 second toast clear as case 1.
                delay(2200L)
                while (true) {
                    val value3 = playerUiState.value
                    if (playerUiState.compareAndSet(value3, value3.copy(aspectToastMessage = null))) break
                }
            }
            3 -> {
                // Same 2.2 second toast clear as case 1.
                delay(2200L)
                while (true) {
                    val value4 = playerUiState.value
                    if (playerUiState.compareAndSet(value4, value4.copy(aspectToastMessage = null))) break
                }
            }
            4 -> {
                // Show the loading state first, then restart playback after a short pause
                while (true) {
                    // resumeOnReady records whether playback was meant to run, so it can carry on
                    // after the restart. Any error message and the screensaver are cleared so that
                    // only the buffering message shows.
                    val value5 = playerUiState.value
                    if (playerUiState.compareAndSet(value5, value5.copy(
                        isLoading = true, resumeOnReady = viewModel.playRequested,
                        loadingText = viewModel.context.getString(R.string.player_loading_buffering),
                        pauseOverlayVisible = false, playbackErrorMessage = null
                    ))) break
                }
                // The 1.5 second pause lets the loading state show before the player is reset.
                // haltPlayback runs before the player is prepared again, and the restart reuses
                // the last played URL and headers.
                delay(1500L)
                PlayerUtils.haltPlayback(viewModel)
                PlayerUtils.preparePlayer(viewModel, viewModel.playbackUrl, viewModel.requestHeaders, true)
            }
            5 -> {
                // Case 5 clears statusMessage rather than the toast, after the same 2.2 seconds.
                delay(2200L)
                while (true) {
                    val value6 = playerUiState.value
                    if (playerUiState.compareAndSet(value6, value6.copy(statusMessage = null))) break
                }
            }
            // Reloads content with the view model's current contentId and contentType, with no
            // delay.
            6 -> viewModel.loadMeta(viewModel.contentId ?: return, viewModel.contentType ?: return)
            7 -> {
                val flow = viewModel.watchedItemsPreferences.watchedItems
                flow.collectLatest(WatchedItemsAction(2, viewModel, null))
            }
            8 -> {
                // Works like case 0: the player settings are followed through PlayerStateTask
                // kind 0, suspending until that flow ends or the job is cancelled.
                PlayerStateTask(viewModel, null, 0).invoke(viewModel.scope)
            }
            9 -> {
                // Cases 9 to 11 each remove the seek preview after 1.5 seconds.
                delay(1500L)
                while (true) {
                    val value7 = playerUiState.value
                    if (playerUiState.compareAndSet(value7, value7.copy(seekPreviewVisible = false))) break
                }
            }
            10 -> {
                delay(1500L)
                while (true) {
                    val value8 = playerUiState.value
                    if (playerUiState.compareAndSet(value8, value8.copy(seekPreviewVisible = false))) break
                }
            }
            11 -> {
                delay(1500L)
                while (true) {
                    val value9 = playerUiState.value
                    if (playerUiState.compareAndSet(value9, value9.copy(seekPreviewVisible = false))) break
                }
            }
            12 -> {
                // After 3 seconds the controls are hidden only if playback is still buffering and
                // none of the error or info flags is set. If any flag is set, the controls stay
                // visible.
                delay(3000L)
                // Each flag is read from the current state value
                if (playerUiState.value.isBuffering && !playerUiState.value.hasAuthError &&
                    !playerUiState.value.hasConnectionLimit && !playerUiState.value.hasPlaybackError &&
                    !playerUiState.value.hasSessionEnded && !playerUiState.value.hasAccountBlock &&
                    !playerUiState.value.hasChannelOffline && !playerUiState.value.hasPurchaseRequired &&
                    !playerUiState.value.hasHttpError && !playerUiState.value.hasStreamInfo &&
                    !playerUiState.value.hasPlaybackInfo && !playerUiState.value.hasAudioInfo
                ) {
                    // The hide has its own compare-and-set loop, so it does not depend on the
                    // snapshot the check above read.
                    while (true) {
                        val value11 = playerUiState.value
                        if (playerUiState.compareAndSet(value11, value11.copy(controlsVisible = false))) break
                    }
                }
            }
            13 -> {
                // The slow-network warning is withdrawn 20 seconds after this job starts, whatever
                // the state is at that point.
                delay(20000L)
                while (true) {
                    val value12 = playerUiState.value
                    if (playerUiState.compareAndSet(value12, value12.copy(loadingStalled = false))) break
                }
            }
            14 -> {
                // Waits for the view model's buffer timeout, then takes a single snapshot of the
                // state for every check below.
                delay(viewModel.controlsTimeoutMs)
                val value13 = playerUiState.value
                val noError = !value13.hasPlaybackError && !value13.hasSessionEnded &&
                    !value13.hasAccountBlock && !value13.hasChannelOffline && !value13.hasStreamInfo &&
                    !value13.hasPlaybackInfo && !value13.hasAuthError && !value13.hasConnectionLimit &&
                    !value13.hasAudioInfo && !value13.hasHttpError
                // The screensaver appears and the controls hide only when playback is paused, not
                // buffering, has no pending stream error and has no error or info flag set. For
                // example, a paused stream with no panel open switches to the screensaver.
                if (!value13.isBuffering && !value13.isPlaying && value13.streamsError == null && noError) {
                    while (true) {
                        val value14 = playerUiState.value
                        if (playerUiState.compareAndSet(value14, value14.copy(
                            controlsVisible = false, pauseOverlayVisible = true
                        ))) break
                    }
                }
            }
            15 -> {
                // hideDelayMs is read when the job starts, so a later change to it does not alter
                // this wait.
                val duration = viewModel.controlsTimeoutMs
                delay(duration)
                PlayerStateActions.onHideTimeout(viewModel)
            }
            16 -> {
                // CancellationException is rethrown so that cancelling the job still stops it. Any
                // other failure becomes null, and the branch then ends quietly, as it also does on
                // a non-success response or an empty body.
                val response = try {
                    viewModel.alsaRioApi.getPlaybackConnections()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (response == null || !response.isSuccessful) return
                val dto = response.body() ?: return
                while (true) {
                    val value15 = playerUiState.value
                    // The update applies only while a playbackLimitNotice is present. If the
                    // notice is gone, the loop breaks without writing anything.
                    val limit = value15.limitNotice ?: break
                    // A null allowed in the response keeps the notice's previous value, while
                    // canStop is always taken from the response.
                    val allowed = dto.allowed ?: limit.allowed
                    val canStop = dto.canStop
                    // Entries marked current are dropped, so the list holds only the other active
                    // connections.
                    val holders = dto.active.filter { !it.current }
                    val updated15 = value15.copy(
                        limitNotice = limit.copy(allowed = allowed, canStop = canStop, holders = holders.map { dto ->
                            val finalLabel = dto.label?.takeIf { it.isNotBlank() } ?: dto.contentTitle.orEmpty()
                            ConnectionHolder(dto.leaseId, finalLabel, dto.platform, dto.country, dto.since)
                        })
                    )
                    if (playerUiState.compareAndSet(value15, updated15)) break
                }
            }
            17 -> {
                val streamId = viewModel.currentVideoId
                // With no streamId no lookup runs, and the existing sourceUrl and headers are
                // used below. Otherwise streams are requested with contentType defaulting to "tv",
                // and the stream to use is the first one that has a URL.
                val streamToUse: Stream? = if (streamId == null) null else {
                    val streams = viewModel.streamRepository
                        .getStreams(viewModel.contentType ?: "tv", streamId)
                    ((streams as? CatalogSuccess<*>)?.data as? List<*>)?.filterIsInstance<Stream>()?.firstOrNull { !it.url.isNullOrBlank() }
                }
                // Pending dialogs are checked in a fixed order: stream not found, HTTP error,
                // channel name, purchase required. The first one that is set is cleared so it
                // shows only once, then displayed, and the branch returns without preparing the
                // player, even if a stream was found.
                val statesNotFound = viewModel.channelOfflineInfo
                if (statesNotFound != null) {
                    viewModel.channelOfflineInfo = null
                    viewModel.showChannelOffline(statesNotFound.details, statesNotFound.until)
                    return
                }
                val statesHttp = viewModel.httpErrorInfo
                if (statesHttp != null) {
                    viewModel.httpErrorInfo = null
                    viewModel.applyLanguageInfo(statesHttp, viewModel::onHttpErrorDismissed)
                    return
                }
                val statesName = viewModel.channelNameInfo
                if (statesName != null) {
                    viewModel.channelNameInfo = null
                    viewModel.applyStreamInfo(statesName)
                    return
                }
                val statesPurchase = viewModel.purchaseRequiredInfo
                if (statesPurchase != null) {
                    viewModel.purchaseRequiredInfo = null
                    viewModel.applyPlaybackInfo(statesPurchase, viewModel::onPurchaseDismissed)
                    return
                }
                if (streamToUse != null) {
                    val initialStreamUrl = streamToUse.url
                    // A stream without a URL leaves the view model's current source unchanged.
                    if (initialStreamUrl != null) {
                        val headers = streamToUse.behaviorHints?.proxyHeaders?.request ?: emptyMap()
                        // splitUrlHeaders takes the stream URL and the proxy request headers and
                        // returns the URL and headers used for playback.
                        val (decodedUrl, sourceHeaders) = PlaybackSourceFactory.extractUrlHeaders(initialStreamUrl, headers)

                        viewModel.sourceUrl = decodedUrl
                        viewModel.requestHeaders = sourceHeaders
                        // filename keeps its old value when the stream gives none. buildDecodedUrl
                        // runs only after filename and requestHeaders are set, because it reads
                        // both.
                        viewModel.filename = streamToUse.behaviorHints?.filename ?: viewModel.filename
                        viewModel.extraHeaders = streamToUse.behaviorHints?.proxyHeaders?.response ?: emptyMap<String, String>()

                        val decodedFinal = PlaybackSourceFactory.buildPlaybackUrl(
                            decodedUrl,
                            viewModel.filename,
                            viewModel.extraHeaders
                        )
                        viewModel.playbackUrl = decodedFinal

                        viewModel.addonName = streamToUse.sourceName
                        viewModel.addonLogo = streamToUse.addonLogo
                        viewModel.streamDescription = streamToUse.description
                        viewModel.externalSubtitles = streamToUse.subtitles

                        viewModel.streamKey = PlayerUtils.streamKeyOf(streamToUse)
                    }
                }
                // Preparation always runs once no dialog has returned early. It uses either the
                // freshly set source or the one already on the view model.
                PlayerUtils.preparePlayer(viewModel, viewModel.sourceUrl, viewModel.requestHeaders, false)
            }
            18 -> {
                delay(1600L)
                while (true) {
                    val value17 = playerUiState.value
                    // After 1.6 seconds, chips with ERROR status are removed, and the remaining
                    // chips keep their order.
                    if (playerUiState.compareAndSet(value17, value17.copy(sourceChips = value17.sourceChips.filterNot { it.status == ChipStatus.ERROR }))) break
                }
            }
            19 -> {
                delay(1500L)
                while (true) {
                    val value18 = playerUiState.value
                    // Hides the status overlay after 1.5 seconds.
                    if (playerUiState.compareAndSet(value18, value18.copy(isOverlayVisible = false))) break
                }
            }
            else -> {
                // Any other index waits 30 seconds, then clears retryCount and retryPending, so
                // retry counting starts again from zero.
                delay(30000L)
                viewModel.retryCount = 0
                viewModel.hasRetryHint = false
            }
        }
    }
}
