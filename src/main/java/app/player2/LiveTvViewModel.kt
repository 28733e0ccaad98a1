/*
 * Holds the live TV overlay state in a StateFlow and keeps it filled from two sources: channel
 * loads, started on creation, on filter changes or when data is stale, and EPG fetches for a
 * caller-supplied list of pending channel ids. EPG requests cover two hours back to twelve hours
 * ahead. Each request carries at most 100 due ids, and only one runs at a time. Per-channel time
 * maps decide when each id is due again, with separate backoff for thin data and for failures.
 * Merging results and recomputing cached program maps both run under one mutex, so they never
 * interleave on the EPG fields of the state.
 */
package app.player2

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.AlsaRioApiService
import app.account.XtreamClient
import app.error.ErrorMessages
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.alsario.AlsaRioCatchupResponseDto
import com.alsario.tvv3.alsario.AlsaRioEpgResponseDto
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

class LiveTvViewModel(
    internal val appContext: Context,
    internal val api: AlsaRioApiService,
    internal val sessionRefreshService: AccountRepository,
    internal val xuiCatalogService: XtreamClient,
    private val layoutPreferenceDataStore: LayoutPreferenceStore
) : ViewModel() {
    /**
     * Tracks the single channel load so a new one can cancel or skip it.
     */
    private var refreshJob: Job? = null
    private var fetchJob: Job? = null
    private var pollJob: Job? = null
    /**
     * An elapsedRealtime stamp that refreshIfStale compares against a five-minute (300000 ms)
     * limit.
     */
    internal var lastRefreshMillis: Long = 0L
    /**
     * Compared with the selected category, so a changed filter forces a reload.
     */
    internal var lastQuery: String? = null
    internal var selectionKey: Any = emptyMap<Any, Any>()
    /**
     * Ids that are trimmed, non-empty and distinct, in caller order; getDueChannels draws EPG
     * batches from here.
     */
    private var pendingChannelIds: List<String> = emptyList()

    // Per-channel fetch scheduling
    private val nextFetchAt: HashMap<String, Long> = HashMap()
    /**
     * Backoff for channels whose EPG does not reach past the requested window: 15 minutes,
     * doubling up to 4 hours.
     */
    private val backoffMillis: HashMap<String, Long> = HashMap()
    /**
     * Failure backoff: 1 minute, doubling up to 15 minutes, cleared for a channel once a fetch
     * returns its data.
     */
    private val errorBackoffMillis: HashMap<String, Long> = HashMap()
    /**
     * Serializes applyEpgResult and loadCachedPrograms, which both read uiState and then write
     * derived EPG maps back.
     */
    private val fetchMutex: Mutex = Mutex()

    val layoutPreferenceFlow = layoutPreferenceDataStore.layoutPreferences

    /**
     * Starts with no channels, no EPG, a zero clock offset and both flags false.
     */
    internal val uiState: MutableStateFlow<LiveTvOverlayUiState> = MutableStateFlow(
        LiveTvOverlayUiState(
            emptyList(),
            emptyList(),
            null,
            emptySet(),
            emptyMap(),
            emptyMap(),
            emptyMap(),
            0L,
            false,
            false,
            null
        )
    )

    val uiStateFlow: StateFlow<LiveTvOverlayUiState> = uiState.asStateFlow()

    /**
     * Both jobs run in viewModelScope, so they end when the view model is cleared.
     */
    init {
        viewModelScope.launch { runStartupWork() }
        pollJob?.cancel()
        pollJob = viewModelScope.launch { runPollingLoop() }
    }

    /**
     * Reloads when there are no channels, when the filter differs from the last query, or when the
     * last refresh is five minutes old. For example, a refresh stamp of 1000000 counts as stale at
     * 1300000.
     */
    fun refreshIfStale() {
        val state: LiveTvOverlayUiState = uiState.value
        if (state.channels.isEmpty() || this.lastQuery != state.selectedCategory ||
            SystemClock.elapsedRealtime() - this.lastRefreshMillis >= 300000L
        ) {
            // Leaving a running load alone keeps repeated calls from cancelling it over and over.
            val job = refreshJob
            if (job == null || !job.isActive) {
                startRefresh()
            }
        }
    }

    /**
     * Unlike refreshIfStale, this always cancels any load in flight and starts over.
     */
    private fun startRefresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { loadChannels() }
    }

    /**
     * The loading flag is set before the reload starts, so the UI reflects the new filter at once.
     */
    fun setFilter(category: String?) {
        uiState.update { it.copy(selectedCategory = category, isLoading = true) }
        startRefresh()
    }

    /**
     * Replaces the whole pending list instead of adding to it, then tries to start a fetch.
     */
    fun setPendingChannels(channelIds: List<String>) {
        pendingChannelIds = channelIds.map { id -> id.trim() }
            .filter { value -> value.isNotEmpty() }
            .distinct()
        scheduleFetch()
    }

    /**
     * Skipped while loading, so it does not cancel a load that is already in progress.
     */
    fun refreshIfEmpty() {
        if (uiState.value.channels.isEmpty() && !uiState.value.isLoading) {
            startRefresh()
        }
    }

    /**
     * Only one EPG fetch runs at a time; due ids that arrive meanwhile wait for a later call.
     */
    internal fun scheduleFetch() {
        val job: Job? = fetchJob
        if ((job == null || !job.isActive) && !getDueChannels().isEmpty()) {
            fetchJob = viewModelScope.launch { fetchEpg(getDueChannels()) }
        }
    }

    /**
     * Normalizes the ids again and requests EPG for them. On success it sets each returned
     * channel's next fetch time and merges the data. On failure it applies error backoff to every
     * requested id.
     */
    private suspend fun fetchEpg(channelIds: List<String>) {
        val ids: List<String> = channelIds.map { channelId -> channelId.trim() }
            .filter { value -> value.isNotEmpty() }
            .distinct()
        if (ids.isEmpty()) {
            return
        }
        // Taken before the network call, so the result is built against the channel list as it was
        // then.
        val channels = uiState.value.channels
        val result: Result<EpgFetchResult> = kotlin.runCatching {
            // EPG window: two hours back, twelve hours ahead
            val now: Instant = Instant.now().truncatedTo(ChronoUnit.MINUTES)
            // For example, at 10:37:25 the minute is 10:37, so the window runs from 08:37 to
            // 22:37.
            val start: Instant = now.minusSeconds(7200L)
            val end: Instant = now.plusSeconds(43200L)
            val joined: String = ids.joinToString(",")
            val startStr: String = start.toString()
            val endStr: String = end.toString()
            val response: Response<AlsaRioEpgResponseDto> = api.getEpg(joined, startStr, endStr)
            val raw: okhttp3.Response = response.raw()
            // Non-2xx responses throw here and fall into the failure branch.
            if (!raw.isSuccessful) {
                throw IllegalStateException("EPG HTTP " + raw.code)
            }
            // A Date header that is missing, blank or not RFC 1123 gives a null server time
            // instead of an error.
            val dateHeader: String? = raw.headers["Date"]
            var dateText: String? = (if (dateHeader != null) dateHeader.trim() else null)
            if (dateText == null) {
                dateText = ""
            }
            val serverTime: Instant? = (if (dateText.isBlank()) null else try {
                ZonedDateTime.parse(
                    dateText,
                    DateTimeFormatter.RFC_1123_DATE_TIME
                ).toInstant()
            } catch (ignored: Exception) {
                null
            })
            // A missing body counts as no programs, not as a failure.
            val programs = response.body()?.programs ?: emptyList()
            withContext(Dispatchers.Default) {
                buildEpgFetchResult(ids, channels, programs, serverTime, start, end)
            }
        }
        val error: Throwable? = result.exceptionOrNull()
        if (error == null) {
            val success: EpgFetchResult = result.getOrThrow()
            // Only channels present in the result are rescheduled; requested ids that are absent
            // keep their old schedule.
            for (entry in success.newEpgData.entries) {
                val id: String = entry.key
                val epg: EpgDataUi = entry.value
                val programs: List<ProgramItem> = epg.programs
                val windowEnd: Instant = success.windowEnd
                val now: Long = SystemClock.elapsedRealtime()
                errorBackoffMillis.remove(id)
                // Programs whose end time does not parse are ignored when finding the latest end.
                val lastEnd: Instant? = programs.mapNotNull { program -> parseInstant(program.endTime) }.maxOrNull()
                if (lastEnd != null && lastEnd.isAfter(windowEnd)) {
                    backoffMillis.remove(id)
                    // If data runs past the window, the next fetch waits for that overrun, kept
                    // between 30 seconds and 15 minutes. An overrun of 40 minutes gives 15
                    // minutes, and one of 10 seconds gives 30 seconds.
                    val msUntilEndOfData: Long = (lastEnd.toEpochMilli() - windowEnd.toEpochMilli()).coerceAtLeast(30000L)
                    nextFetchAt.put(
                        id,
                        now + Math.min(900000L, msUntilEndOfData)
                    )
                } else {
                    val previousBackoff: Long? = backoffMillis.get(id)
                    // Thin data backs off through 15, 30, 60, 120 and then 240 minutes, where it
                    // stays.
                    val nextBackoff: Long =
                        (if (previousBackoff != null) Math.min(previousBackoff * 2, 14400000L) else 900000L)
                    backoffMillis.put(id, nextBackoff)
                    nextFetchAt.put(id, now + nextBackoff)
                }
            }
            applyEpgResult(success)
        } else {
            // Cancellation is rethrown, so a cancelled fetch records no backoff or error.
            if (error is CancellationException) {
                throw error
            }
            val now: Long = SystemClock.elapsedRealtime()
            val it: Iterator<String> = ids.iterator()
            while (it.hasNext()) {
                val id: String = it.next()
                val previousErrorBackoff: Long? = errorBackoffMillis.get(id)
                // For example, 60000 grows to 120000, 240000, 480000, and then 900000 instead of
                // 960000.
                val nextErrorBackoff: Long =
                    (if (previousErrorBackoff != null) Math.min(previousErrorBackoff * 2, 900000L) else 60000L)
                errorBackoffMillis.put(id, nextErrorBackoff)
                nextFetchAt.put(id, now + nextErrorBackoff)
            }
            // applyEpgResult clears this error after the next successful fetch.
            uiState.update { state -> state.copy(error = ErrorMessages.messageForThrowable(error, appContext)) }
        }
    }

    /** For each channel, the earliest-starting program after [now]. */
    internal fun nextPrograms(epg: Map<String, EpgDataUi>, now: Instant): Map<String, ProgramItem?> {
        // Programs whose start time does not parse are dropped; a channel with no later program
        // maps to null.
        return epg.mapValues { entry ->
            entry.value.programs.asSequence()
                .filter { program -> parseInstant(program.startTime)?.isAfter(now) == true }
                .minByOrNull { program -> parseInstant(program.startTime) ?: Instant.MAX }
        }
    }

    /** For each channel, the first program flagged as current. */
    internal fun currentPrograms(epg: Map<String, EpgDataUi>): Map<String, ProgramItem?> {
        // A channel with no program flagged as current maps to null.
        return epg.mapValues { entry -> entry.value.programs.firstOrNull { program -> program.isLive } }
    }

    /**
     * Recomputes program maps from the EPG already held, without a network call. "Now" is shifted
     * by the stored server clock offset, and nothing happens when no EPG is held.
     */
    internal suspend fun loadCachedPrograms() {
        fetchMutex.withLock {
            val state: LiveTvOverlayUiState = uiState.value
            if (!state.epgData.isEmpty()) {
                val adjustedNow: Instant = Instant.now().plusSeconds(state.epgClockOffsetSeconds)
                val results = withContext(Dispatchers.Default) { computeProgramMaps(state, adjustedNow) }
                val (savedEpg, savedNow, savedNext) = results
                uiState.update {
                    it.copy(epgData = savedEpg, nowMap = savedNow, nextMap = savedNext)
                }
            }
        }
    }

    private suspend fun applyEpgResult(result: EpgFetchResult) {
        fetchMutex.withLock {
            val state: LiveTvOverlayUiState = uiState.value
            // A snapshot of the pending ids, handed to the merge as a set.
            val pending = pendingChannelIds.toHashSet()
            val results = withContext(Dispatchers.Default) { mergeEpgResult(state, result, pending) }
            val (savedEpg, savedNow, savedNext) = results
            // Channels dropped by the merge lose their schedule, so if they become pending again
            // they are due at once.
            for (fetchId in state.epgData.keys - savedEpg.keys) {
                nextFetchAt.remove(fetchId)
                backoffMillis.remove(fetchId)
            }
            uiState.update {
                it.copy(
                    epgData = savedEpg,
                    nowMap = savedNow,
                    nextMap = savedNext,
                    epgClockOffsetSeconds = result.clockOffsetSeconds,
                    error = null
                )
            }
        }
    }

    /**
     * Ids with no scheduled time count as due. The caller's order is kept, and a batch is capped
     * at 100 ids.
     */
    private fun getDueChannels(): List<String> {
        val now: Long = SystemClock.elapsedRealtime()
        return pendingChannelIds.filter { id ->
            val nextAt: Long? = nextFetchAt.get(id)
            (nextAt ?: 0L) <= now
        }.take(100)
    }

    /**
     * Fetches catch-up data for [program] on [channel].
     * Returns null if the channel id is not numeric, the request fails or the response is unsuccessful.
     */
    suspend fun fetchCatchup(channel: LiveTvChannelUi, program: ProgramItem): AlsaRioCatchupResponseDto? {
        // Non-numeric ids return null before any request is made.
        val sourceId: Long = channel.id.toLongOrNull() ?: return null

        val result: Result<AlsaRioCatchupResponseDto?> = kotlin.runCatching {
            // Offset timestamps become UTC instant strings; a parse failure is caught below and
            // gives null.
            val startIso: String = OffsetDateTime.parse(program.startTime).toInstant().toString()
            val endIso: String = OffsetDateTime.parse(program.endTime).toInstant().toString()
            val response: Response<AlsaRioCatchupResponseDto> = api.getCatchup(sourceId, startIso, endIso)
            if (!response.raw().isSuccessful) null else response.body()
        }
        val error: Throwable? = result.exceptionOrNull()
        if (error != null) {
            if (error is CancellationException) {
                throw error
            }
            // Failures are only logged, and the caller receives null.
            Log.w("AlsaRioLiveTv", "Catch-up request failed channel=" + channel.id, error)
        }
        return result.getOrNull()
    }
}
