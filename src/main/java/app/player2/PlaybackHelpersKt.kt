/*
 * Extension helpers on PlayerViewModel2 that prepare and supervise playback of one stream.
 * loadStream tags each request with a counter so that later steps such as resolveAddonUrl can drop
 * results from a superseded load. resetPlaybackState and resetAddonStateForStream clear per-stream
 * fields before fetchAndSelectSubtitles decides which addon subtitles to attach. While playing,
 * setupFrameTracking and the buffering pause/resume pair share view-model flags and coroutine
 * jobs, and every call cancels and replaces the jobs. Standalone helpers classify URLs as HLS/DASH
 * and order audio languages.
 */
package app.player2

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.data.local.ApkDownloader as SubtitleFetchMode
import com.alsario.tvv3.domain.model.Subtitle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The counters are zeroed before the listener is installed, so a reused player starts from a clean
 * count. The frame listener is installed even when the watchdog is off, so frameCount and
 * lastFrameMs still update.
 */
internal fun PlayerViewModel2.setupFrameTracking(enableWatchdog: Boolean, player: ExoPlayer) {
    // The old watchdog is cancelled first so its loop cannot write to the fields being reset
    // below.
    frameJob?.cancel()
    frameJob = null
    frameCount = 0L
    lastFrameMs = 0L
    stallCount = 0L
    stallReported = false
    stallStartMs = 0L
    player.setVideoFrameMetadataListener { _, _, _, _ ->
        frameCount++
        lastFrameMs = SystemClock.elapsedRealtime()
    }
    if (!enableWatchdog) return
    frameJob = scope.launch {
        while (isActive) {
            delay(STALL_CHECK_MS)
            // A freeze is checked only while the player is READY, meant to play, error-free and
            // not held by pauseForBuffering, because frames are not expected otherwise.
            if (!hasStarted) continue
            val state = uiState.value
            if (state.error != null) continue
            if (pausedForBuffer) continue
            if (player.playbackState != Player.STATE_READY) continue
            if (!player.playWhenReady) continue
            val now = SystemClock.elapsedRealtime()
            // Any frame within the threshold clears the flag, so the next freeze is counted again.
            if (now - lastFrameMs < FREEZE_THRESHOLD_MS) {
                stallReported = false
                continue
            }
            // stallCount rises once per continuous freeze. For example, if three checks in a row
            // find no recent frame, stallCount grows by one and stallStartMs keeps the time of the
            // first check.
            if (!stallReported) {
                stallReported = true
                stallStartMs = now
                stallCount++
            }
        }
    }
}

/**
 * With enabled false, this clears the buffering hold and sets playWhenReady to true without
 * consulting isPaused. With enabled true, it holds playback and starts a polling job that ends
 * once pausedForBuffer is cleared.
 */
internal fun PlayerViewModel2.pauseForBuffering(enabled: Boolean, player: ExoPlayer) {
    bufferingJob?.cancel()
    bufferingJob = null
    if (!enabled) {
        if (pausedForBuffer) {
            pausedForBuffer = false
        }
        player.playWhenReady = true
        return
    }
    pausedForBuffer = true
    SystemClock.elapsedRealtime()
    player.playWhenReady = false
    // The loop only waits. It exits when resumeAfterBuffering or a reset clears pausedForBuffer,
    // or when it is cancelled.
    bufferingJob = scope.launch {
        while (isActive) {
            delay(BUFFERING_CHECK_MS)
            if (!hasStarted) continue
            if (!pausedForBuffer) break
        }
    }
}

/**
 * The initial estimate is 6,000,000 bits per second, which is used until real transfers have been
 * measured.
 */
internal fun createBandwidthMeter(context: Context): DefaultBandwidthMeter {
    return DefaultBandwidthMeter.Builder(context)
        .setInitialBitrateEstimate(6_000_000L)
        .build()
}

internal fun isManifestStream(url: String, streamMimeType: String?): Boolean {
    return isAdaptiveStream(url, streamMimeType)
}

internal fun isDashDirect(url: String, streamMimeType: String?): Boolean {
    val base = url.substringBefore('?').lowercase()
    return base.contains("/dash-direct/") || streamMimeType == MimeTypes.APPLICATION_MPD
}

/**
 * This acts only when playback was held for buffering. It leaves the player paused if the user had
 * paused, and it clears pendingSubtitleReload.
 */
internal fun PlayerViewModel2.resumeAfterBuffering(player: Player) {
    if (pausedForBuffer) {
        pausedForBuffer = false
        bufferingJob?.cancel()
        bufferingJob = null
        SystemClock.elapsedRealtime()
        pendingSubtitleReload = false
        if (!isPaused) {
            player.playWhenReady = true
            player.play()
        }
    }
}

/**
 * Keeps the subtitleKey set of attached subtitles in addonSubtitleUrls. The UI addon list is
 * replaced only if the fetch completed or returned something, so a timed-out empty fetch keeps the
 * previous list.
 */
internal fun PlayerViewModel2.applyStartupSubtitles(startupSubtitlePreparation: StartupSubtitlePreparation) {
    val deduped = startupSubtitlePreparation.attachedSubtitles
        .distinctBy { subtitleKey(it) }
        .map { subtitleKey(it) }
        .toSet()
    addonSubtitleUrls = deduped
    if (!startupSubtitlePreparation.fetchCompleted && startupSubtitlePreparation.fetchedSubtitles.isEmpty()) return
    mutableUiState.update { it.copy(addonSubtitles = startupSubtitlePreparation.fetchedSubtitles) }
}

/**
 * Deduplicates by the id and url pair rather than by subtitleKey.
 */
internal fun PlayerViewModel2.dedupeSubtitles(startupSubtitlePreparation: StartupSubtitlePreparation): ArrayList<MediaItem.SubtitleConfiguration> {
    return startupSubtitlePreparation.attachedSubtitles
        .distinctBy { "${it.id}|${it.url}" }
        .map { toSubtitleConfiguration(it) } as ArrayList<MediaItem.SubtitleConfiguration>
}

internal fun PlayerViewModel2.loadStream(
    url: String,
    headers: Map<String, String>,
    preferredEngine: PlayerEngine?,
    syncHeaders: Boolean
) {
    // An empty URL reports an error without bumping requestCounter, so an in-flight load stays
    // current.
    if (url.isEmpty()) {
        mutableUiState.update { it.copy(error = context.getString(R.string.player_error_no_stream_url)) }
        return
    }
    // Each call takes a new token. If call A gets 1 and call B gets 2, A's isStale returns true
    // from then on.
    val token = playbackGeneration.incrementAndGet()
    // Becomes true once a newer load request has started
    val isStale = { token != playbackGeneration.get() }
    scope.launch {
        initializePlayback(
            url = url,
            headers = headers,
            preferredEngine = preferredEngine,
            syncHeaders = syncHeaders,
            isStale = isStale
        )
    }
}

/**
 * No preferred engine is passed, and header syncing is on.
 */
internal fun PlayerViewModel2.loadStreamWithHeaders(url: String, headers: Map<String, String>) {
    loadStream(url, headers, null, true)
}

/**
 * An explicit HLS or DASH MIME type decides the result at once. Otherwise the path is checked with
 * the fragment and query removed, and the query is checked separately, keeping any fragment.
 */
internal fun isAdaptiveStream(url: String, streamMimeType: String?): Boolean {
    if (streamMimeType == MimeTypes.APPLICATION_M3U8 || streamMimeType == MimeTypes.APPLICATION_MPD) return true

    val base = url.substringBefore('#').substringBefore('?').lowercase()
    val rawQuery = url.substringAfter('?', "").lowercase()

    // The regex needs a separator or an edge around the token. "/video_hls_720" matches, but
    // "/dashboard/" does not, because "b" follows "dash".
    return base.endsWith(".m3u8") || base.endsWith(".mpd") ||
        base.contains("/hls-direct/") || base.contains("/dash-direct/") ||
        base.contains("/hls/") || base.contains("/dash/") ||
        rawQuery.contains("format=m3u8") || rawQuery.contains("format=mpd") ||
        rawQuery.contains("type=m3u8") || rawQuery.contains("type=mpd") ||
        rawQuery.contains("output=m3u8") || rawQuery.contains("output=hls") ||
        Regex("""(^|[=/_.?&\s-])(m3u8|hls|mpd|dash)($|[=/_.?&\s-])""").containsMatchIn(base) ||
        Regex("""(^|[=/_.?&\s-])(m3u8|hls|mpd|dash)($|[=/_.?&\s-])""").containsMatchIn(rawQuery)
}

/**
 * The title's own subtitles come first, so on a duplicate key the already-known entry wins. Entries with
 * blank URLs are dropped.
 */
internal fun PlayerViewModel2.mergeSubtitles(subtitles: List<Subtitle>): ArrayList<Subtitle> {
    val all = (externalSubtitles + subtitles)
        .filterNot { it.url.isBlank() }
        .distinctBy { subtitleKey(it) }
    return all as ArrayList<Subtitle>
}

/**
 * The result holds the fetched list, the list to attach at startup, and whether the fetch
 * completed. FAST_STARTUP never fetches and reports not completed. A missing lookup id reports
 * completed with only the current subtitles.
 */
internal suspend fun PlayerViewModel2.fetchAndSelectSubtitles(
    mode: SubtitleFetchMode,
    preferredSubtitleLang: String,
    secondaryPreferredSubtitleLang: String?,
    waitForAddons: Boolean
): StartupSubtitlePreparation {
    val emptySubtitles = emptyList<Subtitle>()
    val currentAttachedSubtitles = mergeSubtitles(emptySubtitles)
    if (mode == SubtitleFetchMode.FAST_STARTUP) {
        return StartupSubtitlePreparation(currentAttachedSubtitles, currentAttachedSubtitles, false)
    }
    if (contentId == null) {
        return StartupSubtitlePreparation(currentAttachedSubtitles, currentAttachedSubtitles, true)
    }

    val primaryPref = preferredSubtitleLang
    val secondaryPref = secondaryPreferredSubtitleLang?.takeIf { it.isNotBlank() }
    // A primary preference that normalizes to "none" leaves only the secondary. For example,
    // primary "none" with secondary "eng" gives one code; blank secondaries are dropped earlier.
    val preferredCodes = (if (LanguageUtil.normalizeSubtitleLanguage(primaryPref) == "none") {
        listOfNotNull(secondaryPref)
    } else {
        listOfNotNull(primaryPref, secondaryPref)
    }).map { LanguageUtil.normalizeSubtitleLanguage(it) }.distinct()

    if (mode == SubtitleFetchMode.PREFERRED_ONLY && preferredCodes.isEmpty()) {
        return StartupSubtitlePreparation(currentAttachedSubtitles, currentAttachedSubtitles, true)
    }

    // Show subtitle loading state
    mutableUiState.update { it.copy(isLoadingSubtitle = true) }

    // If addons do not answer within 10 seconds, the current subtitles are returned and marked not
    // completed.
    val addonSubs = withTimeoutOrNull(10000L) {
        fetchAddonSubtitles(waitForAddons)
    }
    if (addonSubs == null) {
        return StartupSubtitlePreparation(currentAttachedSubtitles, currentAttachedSubtitles, false)
    }

    val fetchedSubtitles = mergeSubtitles(addonSubs)
    // PREFERRED_ONLY attaches the current subtitles plus addon subtitles that match a preferred
    // code. ALL_BACKGROUND attaches everything merged.
    val attachedSubtitles = when (mode) {
        SubtitleFetchMode.FAST_STARTUP -> emptySubtitles
        SubtitleFetchMode.PREFERRED_ONLY -> currentAttachedSubtitles +
            addonSubs.filter { subtitle ->
                preferredCodes.any { LanguageUtil.matchesLanguage(subtitle.lang, it) }
            }
        SubtitleFetchMode.ALL_SUBTITLES -> fetchedSubtitles
    }.distinctBy { subtitleKey(it) }

    return StartupSubtitlePreparation(fetchedSubtitles, attachedSubtitles, true)
}

/**
 * On TV this returns empty completed lists at once and leaves the state untouched. Otherwise the
 * addon subtitle cache survives as long as playbackUrl is unchanged.
 */
internal suspend fun PlayerViewModel2.resetAddonStateForStream(
    settings: PlayerSettings,
    waitForAddons: Boolean
): StartupSubtitlePreparation {
    val emptySubtitles = emptyList<Subtitle>()
    if (isLiveTv) {
        return StartupSubtitlePreparation(emptySubtitles, emptySubtitles, true)
    }
    ssaPreferred = settings.useLibass
    if (lastDecodedUrl != playbackUrl) {
        lastDecodedUrl = playbackUrl
        cachedAddonSubtitle = null
        addonSubtitleChecked = false
        addonSubtitleFetched = false
    }
    PlayerUtils.logEvent(
        this,
        "reset-addon-state-new-stream",
        "autoSubtitleSelectedBefore=$autoSubtitleSelected " +
            "subtitleDisabledByPersistedPreference=$subtitleDisabledByPref " +
            "subtitleAddonRestoredByPersistedPreference=$subtitleAddonRestoredByPref " +
            "explicitSelectionBefore=${explicitSelection?.selection?.javaClass?.simpleName ?: "none"} " +
            "effectiveSelectionBefore=${effectiveSelection?.selection?.javaClass?.simpleName ?: "none"}"
    )
    // The auto-selection stays marked done when a persisted preference has already disabled or
    // restored a subtitle, so automatic picking does not override it.
    autoSubtitleSelected = subtitleDisabledByPref || subtitleAddonRestoredByPref
    manualSubtitleSelection = false
    lastSubtitleUrl = null
    addonSubtitleRequest = null
    addonSubtitleResult = null
    explicitSelection = null
    effectiveSelection = null
    addonSubtitleUrls = emptySet()
    PlayerUtils.logEvent(
        this,
        "reset-addon-state-new-stream",
        "autoSubtitleSelectedAfter=$autoSubtitleSelected explicitSelectionAfter=none effectiveSelectionAfter=none"
    )
    // The selected track index and the addon list are cleared before fetching, so the previous
    // stream's subtitles are not offered meanwhile.
    mutableUiState.update { it.copy(selectedSubtitleIndex = -1, addonSubtitles = emptySubtitles) }
    return fetchAndSelectSubtitles(
        mode = settings.addonSubtitleStartupMode,
        preferredSubtitleLang = settings.subtitleStyle.preferredLanguage,
        secondaryPreferredSubtitleLang = settings.subtitleStyle.secondaryPreferredLanguage,
        waitForAddons = waitForAddons
    )
}

/**
 * Stops the buffering, frame and subtitle jobs, zeroes the freeze counters, and sets
 * pendingSubtitleReload, which resumeAfterBuffering clears.
 */
internal fun PlayerViewModel2.resetPlaybackState() {
    hasStarted = false
    pendingSubtitleReload = true
    pausedForBuffer = false
    bufferingJob?.cancel()
    bufferingJob = null
    frameJob?.cancel()
    frameJob = null
    frameCount = 0L
    lastFrameMs = 0L
    stallCount = 0L
    stallReported = false
    stallStartMs = 0L
    lastRenderMs = 0L
    renderStalled = false
    renderCheckMs = 0L
    isPaused = false
    lastPositionMs = 0L
    pendingUrl = null
    pendingHeaders = null
    subtitleJob?.cancel()
    subtitleJob = null
    pendingSubtitles = emptyList()
    pendingSelection = null
    // The flag is read before it is cleared. The UI keeps autoSubtitleSelected only if both it and
    // wasAutoSubtitle were true, and subtitleEnabled is carried over unchanged.
    val resetAuto = wasAutoSubtitle
    wasAutoSubtitle = false
    mutableUiState.update {
        it.copy(
            autoSubtitleSelected = resetAuto && it.autoSubtitleSelected,
            externalSubtitles = emptyList(),
            activeSubtitleCue = null,
            subtitleEnabled = it.subtitleEnabled
        )
    }
}

/**
 * Does nothing once a URL has been resolved. A result from a request superseded during the
 * suspending call is discarded.
 */
internal suspend fun PlayerViewModel2.resolveAddonUrl(
    url: String,
    headers: Map<String, String>,
    isStale: () -> Boolean
) {
    if (sourceUrl.isNotEmpty()) return
    val resolved = PlaybackSourceFactory.extractUrlHeaders(url, headers + requestHeaders).first
    if (!isStale()) {
        sourceUrl = resolved
    }
}

/**
 * Returns three-letter ISO 639-2 codes in the device's locale preference order.
 */
internal fun getSystemLanguages(): ArrayList<String> =
    Resources.getSystem().configuration.locales.let { locales ->
        ArrayList<String>(locales.size()).apply {
            repeat(locales.size()) { index ->
                this@apply.add(locales[index].isO3Language)
            }
        }
    }

/**
 * "device" uses the system languages and then the secondary. "original" uses the original language
 * and then the secondary, and falls back to the device list if there is no original. "default"
 * gives only the secondary. Any other value is used itself, then the secondary. For example,
 * "original" with no original, system ["eng","deu"] and secondary "fra" gives ["eng","deu","fra"].
 */
internal fun buildAudioLanguagePriority(
    preferredAudioLanguage: String,
    secondaryLanguage: String?,
    systemLanguages: ArrayList<String>,
    originalAudioLanguage: String?
): List<String> {
    val normalizedSystemLanguages = systemLanguages.mapNotNull { normalizeLanguage(it) }
    val normalizedSecondary = normalizeLanguage(secondaryLanguage)
    return when (preferredAudioLanguage.trim().lowercase()) {
        "device" -> (normalizedSystemLanguages + listOfNotNull(normalizedSecondary)).distinct()
        "original" -> normalizeLanguage(originalAudioLanguage)?.let { original ->
            listOfNotNull(original, normalizedSecondary).distinct()
        } ?: (normalizedSystemLanguages + listOfNotNull(normalizedSecondary)).distinct()
        "default" -> listOfNotNull(normalizedSecondary).distinct()
        else -> listOfNotNull(normalizeLanguage(preferredAudioLanguage), normalizedSecondary).distinct()
    }
}

/**
 * Trims and lowercases the value. Blank values and the keywords original, default, device and
 * forced become null, so they never enter a priority list.
 */
internal fun normalizeLanguage(value: String?): String? {
    val normalized = value?.trim()?.lowercase()
    return if (normalized.isNullOrBlank()) null else when (normalized) {
        "original", "default", "device", "forced" -> null
        else -> normalized
    }
}

/** Stall checks of the frame watchdog run this often. */
internal const val STALL_CHECK_MS = 1_000L

/** No rendered frame for this long while playing counts as a freeze. */
internal const val FREEZE_THRESHOLD_MS = 3_000L

/** The buffering hold polls this often. */
internal const val BUFFERING_CHECK_MS = 500L

/**
 * Starts [url] on the engine in use unless a newer load superseded this one: mpv loads the file
 * itself, ExoPlayer gets a fresh media source. [preferredEngine] switches the engine first;
 * [syncHeaders] keeps [headers] as the stream's request headers.
 */
internal fun PlayerViewModel2.initializePlayback(
    url: String,
    headers: Map<String, String>,
    preferredEngine: PlayerEngine?,
    syncHeaders: Boolean,
    isStale: () -> Boolean
) {
    if (isStale()) return
    if (preferredEngine != null) playerEngine = preferredEngine
    if (syncHeaders) requestHeaders = headers
    val mpv = activeFlags
    if (isMpvPlayback() && mpv != null) {
        playbackUrl = url
        mpv.loadFile(url, headers)
    } else {
        PlayerUtils.preparePlayer(this, url, headers, false)
    }
}

/**
 * The addon subtitles found for this title. With [waitForAddons] it waits until the addons have
 * answered with some (the caller bounds the wait); otherwise it takes what is there now.
 */
internal suspend fun PlayerViewModel2.fetchAddonSubtitles(waitForAddons: Boolean): List<Subtitle> =
    if (waitForAddons) subtitleRepository.subtitles.first { it.isNotEmpty() } else subtitleRepository.subtitles.value
