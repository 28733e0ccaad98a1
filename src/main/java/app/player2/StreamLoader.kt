/*
 * Picks a stream for a video automatically and hands it to the player view model, or falls back to
 * the stream selector. run reads the settings once and decides whether to open the selector at
 * once or to auto-select. If it auto-selects, it launches a collector that records each batch of
 * addon results while run waits out a configurable delay. Whichever side first finds the wait over
 * and results present sets streamPicked and calls collectStreams, which flattens the results in
 * addon order and lets StreamSelector rank them. A picked stream gets a three-second countdown in
 * playerState before playStream; otherwise an error with retry or the selector is shown.
 */
package app.player2

import app.errors.StreamError
import app.streams.StreamSelector
import app.text.errorText
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.SourceFilter
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.domain.model.AddonStreams
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreamLoader(
    private val host: PlayerViewModel,
    private val video: Video,
    private val videoId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        var collectJob: Job? = null
        try {
            val settings = host.settingsRepository.settings.first()
            // manualSelection is true only in MANUAL mode with auto-play or auto-play-next on;
            // MANUAL with neither skips searching and opens the selector below.
            val manualSelection = settings.streamQuality == StreamQuality.MANUAL &&
                (settings.isAutoPlay() || settings.isAutoPlayNext())
            if (settings.streamQuality == StreamQuality.MANUAL && !manualSelection) {
                host.playerState.update {
                    it.copy(
                        isAutoPlaying = false,
                        autoPlayFinished = true,
                        isSearchingStream = false,
                    )
                }
                host.openStreamSelector(video, true)
                return
            }

            host.playerState.update {
                it.copy(
                    isAutoPlaying = true,
                    autoPlayFinished = false,
                    isSearchingStream = true,
                )
            }
            val addons = host.addonRepository.installedAddons.first()
            val addonNames = addons.map { addon -> addon.displayName }

            // Auto-play overrides the manual mode: take the first stream from any source.
            val selectedQuality = if (manualSelection) StreamQuality.FIRST_STREAM else settings.streamQuality
            val sourceFilter = if (manualSelection) SourceFilter.ALL_SOURCES else settings.sourceFilter()
            val addonSet = if (manualSelection) emptySet() else settings.addonSet()
            val profileId = if (manualSelection) "" else settings.profileId()

            // These locals are shared between run and the collector coroutine; streamPicked makes
            // sure only the first path to reach a pick assigns selectedStream.
            var selectedStream: Stream? = null
            var latestResults: List<AddonStreams>? = null
            var streamPicked = false
            var waitOver = false
            var loadError: StreamError? = null

            val delaySeconds = settings.delaySeconds()
            // The job collects on the host's scope, and each emission replaces latestResults. Once
            // waitOver is set, the next emission triggers the pick instead of waiting for more
            // addons.
            collectJob = host.coroutineScope.launch {
                host.loadAddonStreams(video, videoId, addonNames) { error -> loadError = error }
                    .collect { results ->
                        latestResults = results
                        if (waitOver && !streamPicked) {
                            streamPicked = true
                            selectedStream = collectStreams(
                                addonNames, selectedQuality, profileId, sourceFilter, addonSet, settings, host, results,
                            )
                        }
                    }
                // When the flow completes without a pick (the wait never ended, or nothing arrived
                // after it), the last results received are used.
                if (!streamPicked) {
                    val results = latestResults
                    if (results != null) {
                        streamPicked = true
                        selectedStream = collectStreams(
                            addonNames, selectedQuality, profileId, sourceFilter, addonSet, settings, host, results,
                        )
                    }
                }
            }

            val delayMillis = delaySeconds * 1000L
            // Only delays of 1 to 10 seconds take this path; for example, delaySeconds 5 waits
            // 5000 ms and then picks from whatever has arrived.
            if (delayMillis > 0L && delaySeconds < 11) {
                // After the delay, pick from whatever has loaded so far instead of waiting for all addons.
                delay(delayMillis)
                waitOver = true
                if (!streamPicked) {
                    val results = latestResults
                    if (results != null) {
                        streamPicked = true
                        selectedStream = collectStreams(
                            addonNames, selectedQuality, profileId, sourceFilter, addonSet, settings, host, results,
                        )
                    }
                }
                // Collection stops once a stream is chosen; with no stream yet, run waits for the
                // flow to finish so the completion path in the job can still pick.
                if (selectedStream != null) {
                    collectJob.cancel()
                } else {
                    collectJob.join()
                }
            } else {
                // With delaySeconds 0, waitOver is true before any results arrive, so the first
                // emission is picked. With 11 or more it stays false, so only the final results
                // after every addon finishes are used.
                waitOver = delaySeconds < 11
                collectJob.join()
            }

            val stream = selectedStream
            if (stream != null) {
                // Falls back to the addon name when the stream name is null or blank.
                val displayName = stream.name?.takeIf { it.isNotBlank() } ?: stream.addonName
                val selectedName = displayName.trim()
                // Shows 3, 2, 1 at one-second steps, so playback starts about three seconds after
                // the pick.
                for (countdown in 3 downTo 1) {
                    host.playerState.update {
                        it.copy(
                            isAutoPlaying = true,
                            autoPlayFinished = false,
                            isSearchingStream = false,
                            autoPlayStreamName = selectedName,
                            autoPlayCountdown = countdown,
                        )
                    }
                    delay(1000L)
                }
                host.playerState.update {
                    it.copy(
                        isAutoPlaying = false,
                        autoPlayFinished = true,
                        isSearchingStream = false,
                    )
                }
                host.playStream(stream, video)
                return
            }

            // The error path is taken only when errorText produces text for the recorded error;
            // the message is then rebuilt from the same loadError, which the !! relies on.
            if (loadError?.let { errorText(it.code, it.message) } != null) {
                val message = errorText(loadError?.code, loadError?.message)!!
                host.playerState.update {
                    it.copy(
                        isAutoPlaying = false,
                        autoPlayFinished = true,
                        isSearchingStream = false,
                    )
                }
                host.showErrorWithRetry(message) { host.retry() }
                return
            }

            host.playerState.update {
                it.copy(
                    isAutoPlaying = false,
                    autoPlayFinished = true,
                    isSearchingStream = false,
                )
            }
            // The flag tells the selector whether a load error was recorded, even though it
            // produced no message text.
            host.openStreamSelector(video, loadError != null)
        } catch (e: CancellationException) {
            collectJob?.cancel()
            throw e
        } catch (e: Exception) {
            host.playerState.update {
                it.copy(
                    isAutoPlaying = false,
                    autoPlayFinished = true,
                    isSearchingStream = false,
                )
            }
            host.openStreamSelector(video, false)
        }
    }

    companion object {
        /**
         * Concatenates streams in the order StreamSelector.orderByAddons gives for addonNames, so
         * an earlier addon's streams come first. Selection is then delegated, passing
         * host.bingeGroup as the preferred group only when the binge-group setting is on.
         */
        fun collectStreams(
            addonNames: List<String>,
            selectMode: StreamQuality,
            profileId: String,
            sourceFilter: SourceFilter,
            addonSet: Set<String>,
            settings: PlayerSettings,
            host: PlayerViewModel,
            results: List<AddonStreams>,
        ): Stream? {
            val available = ArrayList<Stream>()
            for (addonStream in StreamSelector.orderByAddons(results, addonNames)) {
                available.addAll(addonStream.streams)
            }
            return StreamSelector.selectStream(
                streams = available,
                quality = selectMode,
                serviceName = profileId,
                sourceFilter = sourceFilter,
                addonNames = addonNames.toSet(),
                enabledAddonNames = addonSet,
                preferredBingeGroup = if (settings.streamAutoPlayPreferBingeGroupForNextEpisode) {
                    host.bingeGroup
                } else {
                    null
                },
                preferBingeGroup = settings.streamAutoPlayPreferBingeGroupForNextEpisode,
            )
        }
    }
}
