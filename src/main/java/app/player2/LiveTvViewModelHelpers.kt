/*
 * The live TV view model's work outside its class body: the startup and polling jobs, the channel
 * load (from the Xtream panel when the session has panel credentials, else from the backend's
 * tv/channels and tv/categories), and the EPG steps that run on Dispatchers.Default: building a
 * fetch result (EpgScheduleLoader), merging it into the held guide and recomputing the now/next
 * maps against a given instant.
 */
package app.player2

import android.os.SystemClock
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.account.CatalogItem
import app.account.buildStreamUrl
import app.account.fetchAllChannels
import app.error.ErrorMessages
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import com.alsario.tvv3.alsario.AlsaRioEpgProgramDto
import com.alsario.tvv3.domain.model.ContentType
import headers.buildHeaders
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

/** The layout store's immersive live TV flag, read from the preferences the view model exposes. */
private val immersiveLiveTvLayoutKey = booleanPreferencesKey("immersive_live_tv_layout_enabled")

/** Loads the channels once and then mirrors the immersive layout flag into the state. */
internal suspend fun LiveTvViewModel.runStartupWork() {
    refreshIfStale()
    layoutPreferenceFlow.collect { prefs ->
        val immersive = prefs[immersiveLiveTvLayoutKey] ?: false
        uiState.update { it.copy(isImmersiveEnabled = immersive) }
    }
}

/**
 * Every 30 seconds: moves the now/next maps on with the clock (no network call), reloads the
 * channels when they are five minutes old and fetches the guide of the pending channels now due.
 */
internal suspend fun LiveTvViewModel.runPollingLoop() {
    while (true) {
        delay(30_000L)
        loadCachedPrograms()
        refreshIfStale()
        scheduleFetch()
    }
}

/**
 * Loads channels and categories for the selected category. With panel credentials they come from
 * the Xtream panel (categories in the panel's order); otherwise from the backend (categories joined
 * with those found on channels, sorted ignoring case). On failure the held channels stay and only
 * the error text and the loading flag change.
 */
internal suspend fun LiveTvViewModel.loadChannels() {
    uiState.update { it.copy(isLoading = true, error = null) }
    val selected = uiState.value.selectedCategory
    val result = runCatching {
        val credentials = sessionRefreshService.checkSessionStatus()
        if (credentials != null) {
            // Panel categories: a JSON array of objects with category_id and category_name.
            val categoryIds = LinkedHashMap<String, String>()
            val raw = xuiCatalogService.fetchJson(credentials, "get_live_categories") as? JSONArray
            if (raw != null) {
                for (index in 0 until raw.length()) {
                    val entry = raw.opt(index) as? JSONObject ?: continue
                    val name = entry.optString("category_name").trim()
                    if (name.isNotEmpty()) categoryIds.putIfAbsent(name, entry.optString("category_id"))
                }
            }
            selectionKey = categoryIds
            val namesById = categoryIds.entries.associate { (name, id) -> id to name }
            val selectedId = selected?.let { categoryIds[it] }
            val channels = xuiCatalogService.fetchStreamList(credentials, ContentType.TV)
                .filter { selectedId == null || it.categoryId == selectedId }
                .map { item -> item.toChannelUi(buildStreamUrl(credentials, "tv", item.id, null, null, null), namesById) }
                .sortedWith(compareBy<LiveTvChannelUi>({ it.channelNumber }, { it.title }))
            val categories = categoryIds.keys.distinctBy { it.lowercase() }
            // The selection survives only if it still names a panel category.
            Triple(channels, categories, if (selectedId == null) null else selected)
        } else {
            val all = api.fetchAllChannels()
            val categoriesDto: List<String> = runCatching {
                val response = api.getTvCategories()
                if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
            }.getOrDefault(emptyList())
            val categories = (categoriesDto + all.mapNotNull { it.channelCategory })
                .mapNotNull { it.trim().takeIf { name -> name.isNotEmpty() } }
                .distinctBy { it.lowercase() }
                .sortedWith(String.CASE_INSENSITIVE_ORDER)
            val channels = all
                .filter { selected == null || it.channelCategory?.trim().equals(selected.trim(), ignoreCase = true) }
                .map { it.toChannelUi() }
                .sortedWith(compareBy<LiveTvChannelUi>({ it.channelNumber }, { it.title }))
            Triple(channels, categories, selected)
        }
    }
    val error = result.exceptionOrNull()
    if (error is CancellationException) throw error
    result.onSuccess { (channels, categories, kept) ->
        lastRefreshMillis = SystemClock.elapsedRealtime()
        lastQuery = kept
        uiState.update {
            it.copy(
                channels = channels,
                categories = categories,
                selectedCategory = kept,
                isLoading = false,
                error = null,
            )
        }
    }
    if (error != null) {
        uiState.update { it.copy(isLoading = false, error = ErrorMessages.messageForThrowable(error, appContext)) }
    }
}

/** A backend channel as shown: images made absolute, its request headers and DRM, flags as sent. */
private fun AlsaRioContentItemDto.toChannelUi(): LiveTvChannelUi {
    val logo = normalizeUrl(logoUrl) ?: normalizeUrl(imageUrl) ?: normalizeUrl(posterUrl)
    val stream = normalizeUrl(streamUrl)
    return LiveTvChannelUi(
        id.toString(),
        title,
        description,
        logo,
        normalizeUrl(backdropUrl) ?: logo,
        stream,
        channelNumber,
        channelCategory,
        epgChannelId,
        buildHeaders(userAgent, referer, origin, customHeaders, null, stream).headers,
        buildDrmConfig(drmType, licenseServerUrl, drmHeaders, drmKeys, null),
        catchupDays ?: 0,
        isOffline,
        offlineMessage,
        offlineUntil,
        isRadio,
        premiumLocked,
    )
}

/** A panel channel: its stream id is the channel number; the backdrop falls back to the icon. */
private fun CatalogItem.toChannelUi(streamUrl: String, categoryNames: Map<String, String>): LiveTvChannelUi =
    LiveTvChannelUi(
        id,
        name,
        description,
        poster,
        background?.takeUnless { it.isBlank() } ?: poster,
        streamUrl,
        id.toIntOrNull(),
        categoryId?.let { categoryNames[it] },
        null,
        emptyMap(),
        null,
        0,
        false,
        null,
        null,
        false,
        false,
    )

/**
 * Builds the result of one EPG request: every requested id gets its rows (matched exactly, by a
 * lower-case alias of a known channel id, or by numeric value), measured against the server's
 * time when the answer carried one.
 */
internal fun LiveTvViewModel.buildEpgFetchResult(
    ids: List<String>,
    channels: List<LiveTvChannelUi>,
    programs: List<AlsaRioEpgProgramDto>,
    serverTime: Instant?,
    start: Instant,
    end: Instant,
): EpgFetchResult = EpgScheduleLoader(this, ids, channels.map { it.id }, programs, serverTime, start, end)()

/**
 * Merges a fetch into the held guide: fetched channels replace theirs, held channels stay while
 * still pending, and the now/next maps are recomputed at the server-adjusted clock.
 */
internal fun LiveTvViewModel.mergeEpgResult(
    state: LiveTvOverlayUiState,
    result: EpgFetchResult,
    pending: Set<String>,
): Triple<Map<String, List<ProgramItem>>, Map<String, ProgramItem>, Map<String, ProgramItem>> {
    val merged = LinkedHashMap<String, List<ProgramItem>>()
    for ((id, programs) in state.epgData) {
        if (id in pending) merged[id] = programs
    }
    for ((id, epg) in result.newEpgData) {
        merged[id] = epg.programs
    }
    return computeProgramMaps(state.copy(epgData = merged), Instant.now().plusSeconds(result.clockOffsetSeconds))
}

/**
 * Marks each held programme live or not and sets its progress at [now], then picks each channel's
 * current and next programme; channels with none are left out of those maps.
 */
internal fun LiveTvViewModel.computeProgramMaps(
    state: LiveTvOverlayUiState,
    now: Instant,
): Triple<Map<String, List<ProgramItem>>, Map<String, ProgramItem>, Map<String, ProgramItem>> {
    val date = now.atZone(ZoneOffset.UTC).toLocalDate().toString()
    val epg = state.epgData.mapValues { (_, programs) ->
        programs.map { program ->
            val start = parseInstant(program.startTime)
            val end = parseInstant(program.endTime)
            if (start == null || end == null) {
                program
            } else {
                program.copy(
                    isLive = !now.isBefore(start) && now.isBefore(end),
                    progress = computeWatchProgress(start, end, now),
                )
            }
        }
    }
    val asGuide = epg.mapValues { (id, programs) -> EpgDataUi(id, date, programs) }
    val nowMap = LinkedHashMap<String, ProgramItem>()
    for ((id, program) in currentPrograms(asGuide)) {
        if (program != null) nowMap[id] = program
    }
    val nextMap = LinkedHashMap<String, ProgramItem>()
    for ((id, program) in nextPrograms(asGuide, now)) {
        if (program != null) nextMap[id] = program
    }
    return Triple(epg, nowMap, nextMap)
}
