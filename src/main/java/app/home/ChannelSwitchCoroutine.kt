/*
 * Holds three suspend routines: loading one home row, refreshing continue-watching badge data, and
 * switching the live TV channel in the player. The first two run inside a permit of a
 * caller-supplied Semaphore, so the caller decides how many run at once. switchChannel looks up
 * streams for the channel and writes the chosen URL, headers, DRM and titles into the player view
 * model. It then shows an error prompt or starts playback. The fetch token is compared with
 * vm.requestCounter after suspending steps, so a switch that has been overtaken by a newer one
 * stops without touching state.
 */
package app.home

import android.util.Log
import app.errors.deviceLimitFor
import app.errors.loginPromptFor
import app.errors.regionBlockFor
import app.errors.subscriptionPromptFor
import app.player2.LiveTvStreamHelper
import app.player2.PlaybackTelemetry
import app.player2.PlayerErrors
import app.player2.PlayerViewModel2
import app.player.StreamHeaders
import app.player2.SwitchLiveChannelAction
import app.player.detectStreamType
import app.player.fileNameFromUrl
import app.player.liveErrorFor
import app.player.normalizeUrl
import app.player.resetPlaybackState
import app.player.showDeviceLimit
import app.player.showLiveError
import app.player.showLoginPrompt
import app.player.showRegionBlock
import app.player.showSubscriptionPrompt
import app.player.startPlayback
import app.player.updateGuideVisibility
import app.error.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.atomic.AtomicInteger

class ChannelSwitchCoroutine {
    /**
     * Returns the row paired with its index so a caller that loads rows concurrently can restore
     * their order; for example index 3 with a CatalogRow yields (3, loaded row). Both branches
     * require a non-null cache and throw NullPointerException on null.
     */
    suspend fun loadRow(semaphore: Semaphore, index: Int, row: HomeRow, vm: HomeViewModel2, cache: Map<String, String>?, settings: RowSettings): Pair<Int, HomeRow> {
        return semaphore.withPermit {
            index to when (row) {
                is CatalogRow -> {
                    val rowCache = cache!!
                    coroutineScope { loadCatalogRow(vm, row, rowCache, settings) }
                }
                is AddonRow -> {
                    val rowCache = cache!!
                    coroutineScope { loadAddonRow(row, vm, rowCache, settings) }
                }
            }
        }
    }

    suspend fun refreshBadges(semaphore: Semaphore, vm: HomeViewModel2, type: String, item: AtomicInteger, episode: Map<String, String>?): Unit {
        return semaphore.withPermit {
            // The lock is held only for the key check on the shared cache, not during the fetch,
            // so other coroutines are not blocked by network work.
            val hasEpisodeMeta = synchronized(vm.cwBadgeEpisodeCache) {
                vm.cwBadgeEpisodeCache.containsKey("series:$type") ||
                    vm.cwBadgeEpisodeCache.containsKey("tv:$type")
            }
            // Data is fetched only when neither the "series:" nor the "tv:" key for this type is
            // present.
            if (!hasEpisodeMeta) {
                fetchWatchedEpisodes(vm, type, "series")
            }
            // Persist the badge cache every tenth refresh.
            val hasEpisodeMeta2 = item.incrementAndGet()
            // For example, a counter going from 9 to 10 triggers a save, while 11 through 19 do
            // not.
            if (hasEpisodeMeta2 % 10 == 0) {
                saveBadgeCache(vm, episode)
            }
        }
    }

    /**
     * fetch is the token for this request, and vod is the fallback URL used when no stream is
     * resolved.
     */
    suspend fun switchChannel(action: SwitchLiveChannelAction, vm: PlayerViewModel2, fetch: Int, vod: String): Unit {
        try {
            val channel = action.channel
            var url = vod
            // These defaults come from the channel itself and are kept unless a usable stream is
            // found below.
            var rawStream = StreamHeaders.parse(channel.headers)
            var rawStreamUrl = fileNameFromUrl(vod)
            var drm = channel.drm
            var responseHeaders: Map<String, String> = emptyMap()
            // Channels with their own DRM setup are played directly, without asking for streams.
            val headers = if (drm == null) vm.streamRepository.getStreams("tv", channel.id) else null
            // The stale check applies only when streams were requested; DRM channels skip it here
            // and are caught by the later check.
            if (headers != null && fetch != vm.requestCounter) return
            val error = headers as? ApiError
            // Every mapper receives the same error; which one wins is decided by the order of the
            // checks further down.
            val liveError = error?.let { liveErrorFor(it.code, it.message) }
            val loginPrompt = error?.let { loginPromptFor(it.code, it.message) }
            val deviceLimit = error?.let { deviceLimitFor(it.code, it.message) }
            val subscriptionPrompt = error?.let { subscriptionPromptFor(it.code, it.message) }
            val regionBlock = error?.let { regionBlockFor(it.code, it.message) }
            val streams = (headers as? ApiSuccess)?.data ?: emptyList()
            val channelUrl = channel.url
            // A stream matching the channel URL or the fallback URL is preferred; otherwise the
            // first stream is used, and an empty list leaves stream null.
            val stream = streams.firstOrNull { it.url == channelUrl || it.url == vod }
                ?: streams.firstOrNull()
            val item = stream?.streamUrl?.let { normalizeUrl(it) }
            // A blank normalized URL keeps the channel defaults instead of the stream's values.
            if (stream != null && item != null && !item.isBlank()) {
                rawStream = stream.behaviorHints?.proxyHeaders?.request ?: emptyMap()
                rawStreamUrl = stream.behaviorHints?.filename ?: fileNameFromUrl(item)
                val resolvedResponse = stream.behaviorHints?.proxyHeaders?.response
                if (resolvedResponse != null) {
                    responseHeaders = resolvedResponse
                }
                drm = LiveTvStreamHelper.build(stream)
                url = item
            }
            val (streamUrl, requestHeaders) = StreamHeaders.resolve(url, rawStream)
            // The player is kept only when the helper allows it, one exists, and no DRM is set,
            // since a DRM stream always gets a fresh player.
            val reusePlayer = LiveTvStreamHelper.isPlayerReusable(vm) && vm.player != null && drm == null
            if (!reusePlayer) {
                LiveTvStreamHelper.releasePlayer(vm)
            }
            // The token is checked again before any view model field is written, so a newer
            // switch's state is never overwritten.
            if (fetch != vm.requestCounter) return
            resetPlaybackState(vm)
            vm.playerState.reset()
            vm.streamUrl = streamUrl
            vm.requestHeaders = requestHeaders
            vm.streamName = rawStreamUrl
            vm.mimeType = null
            vm.responseHeaders = responseHeaders
            vm.drmConfiguration = drm
            vm.liveChannelId = channel.id
            vm.contentId = channel.id
            PlaybackTelemetry.resetStats(vm)
            vm.title = channel.name
            vm.channelName = channel.name
            vm.logoUrl = channel.logo
            vm.posterUrl = channel.poster ?: channel.logo
            vm.uiState.update {
                it.copy(
                    title = channel.name,
                    channelName = channel.name,
                    streamUrl = streamUrl,
                    posterUrl = channel.poster ?: channel.logo,
                    isLoading = true,
                    audioTracks = emptyList(),
                    subtitleTracks = emptyList(),
                    videoTracks = emptyList(),
                    selectedAudioTrack = -1,
                    selectedSubtitleTrack = -1,
                    selectedVideoTrack = -1,
                    liveChannelId = channel.id,
                )
            }
            // Prompts are checked in a fixed order: login, device limit, subscription, region,
            // then a generic live error, and only the first that applies is shown.
            if (loginPrompt != null) {
                showLoginPrompt(vm, loginPrompt.title, loginPrompt.message)
                return
            }
            if (deviceLimit != null) {
                // The retry callback sends the same action again, repeating the whole switch.
                showDeviceLimit(vm, deviceLimit) { vm.onAction(action) }
                return
            }
            if (subscriptionPrompt != null) {
                showSubscriptionPrompt(vm, subscriptionPrompt)
                return
            }
            if (regionBlock != null) {
                showRegionBlock(vm, regionBlock) { vm.onAction(action) }
                return
            }
            if (liveError != null) {
                showLiveError(vm, liveError)
                return
            }
            if (action.openGuide) {
                vm.guideRequested = true
                updateGuideVisibility(vm)
            }
            // The predicate lets detection check for staleness on its own while it runs.
            detectStreamType(vm, streamUrl, requestHeaders) { fetch == vm.requestCounter }
            if (fetch != vm.requestCounter) return
            val isAdaptive = if (vm.mimeType == "application/x-mpegURL" || vm.mimeType == "application/dash+xml") {
                true
            } else {
                // For example, "/live/Index.M3U8?t=1" becomes "/live/index.m3u8", which counts as
                // adaptive.
                val path = streamUrl.substringBefore('?').lowercase()
                path.endsWith(".m3u8") || path.endsWith(".mpd") ||
                    path.contains("/hls-direct/") || path.contains("/dash-direct/")
            }
            // A reused player is still recreated for HLS and DASH streams.
            if (reusePlayer && isAdaptive) {
                LiveTvStreamHelper.releasePlayer(vm)
            }
            startPlayback(vm, streamUrl, requestHeaders)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("PlayerViewModel", "Failed to switch live channel: ${e.message}", e)
            // A failure is shown only if this request is still current; a stale request just logs
            // it.
            if (fetch == vm.requestCounter) {
                vm.uiState.update {
                    it.copy(isLoading = false, error = PlayerErrors.message("Playback error", e))
                }
            }
        }
    }
}
