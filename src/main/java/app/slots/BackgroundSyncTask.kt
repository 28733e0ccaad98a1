/*
 * Runs one of about thirty coroutine bodies, chosen by an integer kind. The bodies cover
 * home-screen caching and badges, library, profile and notification calls, playback progress
 * polling and resume, live TV program loading, catalog search, DataStore reads and updates, and
 * YouTube source extraction. The three values captured at construction (held, first, second) are
 * cast to whatever that kind needs. The receiver passed to invoke is a scope, a collector or a
 * plain value, depending on the kind. The object keeps no mutable state of its own. Every effect
 * goes through the view models, repositories and stores taken from those fields, so a kind paired
 * with values of the wrong types fails with a ClassCastException.
 */
package app.slots

import actions.ActionBlock
import actions.EntryActions
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.Player
import buffer.PendingChangeBuffer
import com.alsario.tvv3.data.local.CachedInProgressItem
import com.alsario.tvv3.data.local.CachedNextUpItem
import com.alsario.tvv3.data.local.CombinedFlow
import com.alsario.tvv3.data.local.FilteringCollector
import com.alsario.tvv3.data.local.OperatorFlow
import com.alsario.tvv3.data.local.PersistedTrackPreference
import com.alsario.tvv3.data.local.SwitchingSuspendLambda
import com.alsario.tvv3.data.local.WatchedSeriesStateHolder
import com.alsario.tvv3.data.local.`WatchedSeriesStateHolder$parseTimestamps$1$type$1`
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.UserNotification
import com.alsario.tvv3.domain.model.UserProfile
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.alsario.AlsaRioFavoriteBoolEnvelopeDto
import com.alsario.tvv3.alsario.AlsaRioMarkNotificationsReadRequestDto
import com.alsario.tvv3.alsario.AlsaRioProfilesSyncRequestDto
import com.alsario.tvv3.alsario.AlsaRioSyncedProfileDto
import home.ContinueWatchingEntry
import home.ContinueWatchingUiState
import home.HomeBadges
import app.home.HomeStateMapper
import home.HomeUpdateAction
import app.home.HomeViewModel
import home.NextUpEntry
import home.SeriesBadgeFetch
import home.SeriesIdComparator
import images.ArtworkUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import lambdas.CatalogSearch
import lambdas.ForwardingCollector
import lambdas.IndexedComparator
import lambdas.IoBlock
import lambdas.SnapshotReader
import lambdas.StartStatePredicate
import lambdas.SuspendPredicate
import notifications.NotificationRepository
import player.CoroutineBlock
import player.ExoResumeHelper
import player.LiveReconnect
import player.LiveTvChannel
import app.player2.LiveTvViewModel
import player.LiveTvWindowing
import player.MpvPlayback
import player.MpvReloadAction
import player.PlaybackSession
import player.PlayerOverlays
import player.PlayerViewModel
import player.ProgressReporter
import player.StallRecovery
import prefetch.KeyedPrefetcher
import progress.EpisodeProgressFilter
import app.layout.SearchViewModel
import sync.ContentTypeMapper
import sync.LibraryApiSyncService
import sync.ProfileSyncService
import youtube.ExtractedSource
import youtube.ExtractionAttempt
import youtube.InAppYouTubeExtractor

/**
 * Coroutine body shared by several callers; [kind] selects which body runs.
 * [held] is either a captured value or, for most kinds, unused in favour of the receiver.
 */
class BackgroundSyncTask(
    private val held: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves held null, for kinds that read only first and second; kind 20 is built this way when
     * a live TV selection changes.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(null, first, second, kind)

    /**
     * Sets only second, so held and first are null; kinds built this way must never read those two
     * fields.
     */
    constructor(kind: Int, second: Any?) : this(null, null, second, kind)

    /**
     * Fixes the kind at 24, so requestDataStoreUpdate reads the store from first and the transform
     * from second.
     */
    constructor(dataStore: l4.w_2, transform: suspend (Any?) -> Any?) : this(null, dataStore, transform, 24)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any kind outside 0 to 28, including negative values, falls through to
        // extractYouTubeSource in the else branch.
        return when (kind) {
            // Kind 0 passes the receiver as a scope, together with second, to the function held in
            // first.
            0 -> (first as b1.d2_2).invoke(receiver as CoroutineScope, second as b1.g_2)
            1 -> {
                val scope = receiver as b1.u1_2
                val context = first as CoroutineContext
                val flow = second as Flow<Any?>
                // With no extra context, the flow is collected directly in the caller's context;
                // any other context routes collection through withContext, so it runs under that
                // context.
                if (context == EmptyCoroutineContext) {
                    flow.collect(b1.a3_2(scope, 0))
                } else {
                    withContext(context, b1.b3_2(flow, scope, null, 0))
                }
                Unit
            }
            2 -> {
                // Kind 2 prefers the id in held; second is used only when held is null, and when
                // both are null nothing is applied.
                val service = (first as EntryActions).service
                val entryId = held as Long?
                if (entryId != null) {
                    service.applyById(entryId)
                } else {
                    val fallbackId = second as Long?
                    if (fallbackId != null) {
                        service.applyByFallbackId(fallbackId)
                    }
                }
                Unit
            }
            3 -> {
                // A failure from prefetch is caught here and never rethrown; the only reaction is
                // a call that passes an empty array.
                val result = runCatching { (first as KeyedPrefetcher).prefetch(second as String) }
                if (result.exceptionOrNull() != null) {
                    e7.g_2.p(arrayOf<Any?>())
                }
                Unit
            }
            4 -> {
                // Kind 4 loads the persisted watched-series cache for the profile that is active
                // when the call runs.
                val holder = second as WatchedSeriesStateHolder
                runCatching {
                    val profileId = (holder.profileRepository.activeProfileId.value as Number).toInt()
                    // first() takes a single snapshot of the profile's store, so later writes are
                    // not seen by this load.
                    val prefs = holder.dataStores.forProfile(profileId, "watched_series_cache").a().first() as p4.b_2
                    val watchedIds = (prefs.c(WatchedSeriesStateHolder.WATCHED_IDS_KEY) as Set<String>?) ?: emptySet()
                    val timestampsJson = prefs.c(WatchedSeriesStateHolder.TIMESTAMPS_KEY) as String?
                    var timestamps: Map<String, Long> = emptyMap()
                    // Missing or blank JSON leaves the timestamps empty, and malformed JSON also
                    // yields an empty map through getOrDefault instead of failing the whole load.
                    if (timestampsJson != null && !timestampsJson.isBlank()) {
                        timestamps = runCatching {
                            val type = `WatchedSeriesStateHolder$parseTimestamps$1$type$1`().type
                            holder.jsonParser.d(timestampsJson, type) as Map<String, Long>? ?: emptyMap()
                        }.getOrDefault(emptyMap())
                    }
                    // The timestamps are always replaced, while the id set below is only seeded.
                    holder.watchedTimestamps = timestamps
                    // Persisted ids fill the holder only when its in-memory set is still empty, so
                    // ids already added in memory are not overwritten by the disk copy.
                    if (holder.watchedSeriesIds.value.isEmpty() && watchedIds.isNotEmpty()) {
                        holder.watchedSeriesIds.value = watchedIds
                    }
                    // isLoaded is set only when every step above succeeded; an exception anywhere
                    // inside the outer runCatching leaves the flag unchanged.
                    holder.isLoaded = true
                }
                Unit
            }
            5 -> {
                val viewModel = held as HomeViewModel
                // Kind 5 uses collectLatest, so each new progress change cancels the ActionBlock
                // still running for the previous one.
                viewModel.progressRepository.changes()
                    .collectLatest(ActionBlock(viewModel, first as LinkedHashMap<*, *>, second as Set<*>, null, 8))
                Unit
            }
            6 -> {
                val entry = first as ContinueWatchingEntry
                val viewModel = second as HomeViewModel
                // The key joins type and id with a colon, for example "movie" and "abc" give
                // "movie:abc"; kind 7 builds the same key, so both kinds share cache entries.
                val cacheKey = entry.progress.contentType + ":" + entry.progress.contentId
                // Only the lookup holds the map's monitor; the resolver call below runs outside
                // the lock.
                val cached = synchronized(viewModel.cwTmdbIdCache) {
                    viewModel.cwTmdbIdCache[cacheKey] as String?
                }
                if (cached != null) {
                    return cached
                }
                // A resolver failure yields null. The resolved id is returned but not written back
                // to the cache here.
                runCatching {
                    viewModel.tmdbIdResolver.resolve(entry.progress.contentId, entry.progress.contentType) as String?
                }.getOrNull()
            }
            // Kind 7 matches kind 6 but takes a WatchProgress directly instead of a
            // ContinueWatchingEntry.
            7 -> {
                val progress = first as WatchProgress
                val viewModel = second as HomeViewModel
                val cacheKey = progress.contentType + ":" + progress.contentId
                val cached = synchronized(viewModel.cwTmdbIdCache) {
                    viewModel.cwTmdbIdCache[cacheKey] as String?
                }
                if (cached != null) {
                    return cached
                }
                runCatching {
                    viewModel.tmdbIdResolver.resolve(progress.contentId, progress.contentType) as String?
                }.getOrNull()
            }
            // Kind 8 fetches episode badge data for series that have progress but no cached badge
            // entry yet.
            8 -> {
                val scope = receiver as CoroutineScope
                val viewModel = second as HomeViewModel
                val seriesProgress = viewModel.progressRepository.seriesProgress() as Map<*, *>
                val missing = ArrayList<Any?>()
                for (key in seriesProgress.keys) {
                    val seriesId = key as String
                    // A series counts as cached under either prefix; for id 42 both "series:42"
                    // and "tv:42" are checked.
                    val seriesKey = "series:$seriesId"
                    val uncached = synchronized(viewModel.cwBadgeEpisodeCache) {
                        !viewModel.cwBadgeEpisodeCache.containsKey(seriesKey) &&
                            !viewModel.cwBadgeEpisodeCache.containsKey("tv:$seriesId")
                    }
                    if (uncached) {
                        missing.add(key)
                    }
                }
                val stateHolder = viewModel.watchedSeriesStateHolder
                // toSet drops duplicate keys before the staleness check.
                val candidates = missing.toSet()
                val now = System.currentTimeMillis()
                val stale = ArrayList<Any?>()
                for (key in candidates) {
                    // Timestamps come from the cache loaded by kind 4. A series with no timestamp
                    // is always treated as stale; one checked 11 hours ago (39,600,000 ms) is
                    // skipped, and one checked 13 hours ago is fetched.
                    val checkedAt = stateHolder.watchedTimestamps[key as String]
                    // Series checked within the last 12 hours are skipped.
                    if (checkedAt != null && now - checkedAt < 43200000L) {
                        continue
                    }
                    stale.add(key)
                }
                // Sorting with SeriesIdComparator(4) fixes the order in which fetches are started.
                val pending = stale.toSet().sortedWith(SeriesIdComparator(4))
                if (pending.isNotEmpty()) {
                    // One semaphore with two permits and one shared counter are handed to every
                    // fetch.
                    val semaphore = Semaphore(2)
                    val completed = AtomicInteger(0)
                    // Each series gets its own async in the caller's scope. awaitAll fails as soon
                    // as any fetch fails, and in that case applySeriesProgress below is not
                    // reached.
                    val fetches = pending.map { seriesId ->
                        scope.async(
                            block = SeriesBadgeFetch(semaphore, viewModel, seriesId as String, completed, seriesProgress, null)
                        )
                    }
                    fetches.awaitAll()
                }
                // Runs even when nothing was pending, so already-cached badges are still applied.
                HomeBadges.applySeriesProgress(viewModel, seriesProgress)
                Unit
            }
            9 -> {
                val viewModel = second as HomeViewModel
                // Kind 9 takes a snapshot of the current continue-watching entries and writes it
                // to the cache.
                val cache = viewModel.continueWatchingCache
                val entries = (viewModel.continueWatchingState.value as ContinueWatchingUiState).entries
                // Thumbnails found in the placeholder set are stored as null, so placeholder
                // artwork is never persisted.
                val placeholders = ArtworkUrls.PLACEHOLDERS
                val nextUpItems = ArrayList<CachedNextUpItem>()
                // Two passes over the same list split Next Up entries from in-progress entries
                // while keeping each in UI order; entries of any other type are dropped.
                for (entry in entries) {
                    val item = (entry as? NextUpEntry)?.let { nextUp ->
                        val info = nextUp.info
                        val thumbnail = info.thumbnail
                        CachedNextUpItem(
                            info.contentId, info.contentType, info.name, info.poster, info.backdrop, info.logo,
                            info.videoId, info.season, info.episode, info.episodeTitle, info.overview,
                            if (thumbnail != null && !placeholders.contains(thumbnail)) thumbnail else null,
                            info.releaseDate, info.isReleased, info.seriesName, info.lastWatched, info.rating,
                            info.genres, info.year, info.addedAt, info.releaseTimestamp, info.isNew, info.isUpcoming,
                            info.watchedSeason, info.watchedEpisode, info.runtime
                        )
                    }
                    if (item != null) {
                        nextUpItems.add(item)
                    }
                }
                val inProgressItems = ArrayList<CachedInProgressItem>()
                for (entry in entries) {
                    val item = (entry as? ContinueWatchingEntry)?.let { continueEntry ->
                        val progress = continueEntry.progress
                        val thumbnail = continueEntry.thumbnail
                        CachedInProgressItem(
                            progress.contentId, progress.contentType, progress.name, progress.poster,
                            progress.backdrop, progress.logo, progress.videoId, progress.season, progress.episode,
                            progress.episodeTitle, progress.position, progress.duration, progress.lastWatched,
                            progress.progressPercent,
                            if (thumbnail != null && !placeholders.contains(thumbnail)) thumbnail else null,
                            continueEntry.overview, continueEntry.rating, continueEntry.genres, continueEntry.year,
                            continueEntry.runtime
                        )
                    }
                    if (item != null) {
                        inProgressItems.add(item)
                    }
                }
                // Each write runs separately on the IO dispatcher, Next Up first. A failed write
                // is swallowed and does not stop the in-progress write that follows.
                runCatching { withContext(Dispatchers.IO, IoBlock(3, cache, nextUpItems, null)) }
                runCatching { withContext(Dispatchers.IO, IoBlock(2, cache, inProgressItems, null)) }
                Unit
            }
            10 -> {
                // Kind 10 combines upstream with source through HomeStateMapper. collectLatest
                // cancels a running HomeUpdateAction whenever a newer combined value arrives.
                val upstream = held as kh.j0_2
                val source = first as CombinedFlow
                val combined = CombinedFlow(upstream, source, HomeStateMapper(3, 0, null))
                kh.t0_2.k(kh.t0_2.l(combined), 300L)
                    .collectLatest(HomeUpdateAction(second as HomeViewModel, null, 4))
                Unit
            }
            11 -> {
                // Kind 11 reads the current back stack value.
                val backStack: b1.f3_2<Any?> = first as b1.d1_2<Any?>
                // Only animate back when there is an entry below the current one.
                if ((backStack.value as List<*>).size > 1) {
                    // The second-to-last entry is the one below the current screen; with three
                    // entries, that is the entry at index 1.
                    val previous = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as d5.j
                    val animator = held as s.z0_2
                    val offset = (second as b1.i1_2).e()
                    animator.T0(offset, previous)
                }
                Unit
            }
            12 -> {
                // Kind 12 builds an f0.h_2 from node, first and second and hands it to node.t.E.
                val node = held as f0.i_2
                node.t.E(f0.h_2(node, first as p2.f1_2, second as cf.r0_2))
                Unit
            }
            // Kind 13 succeeds only when the HTTP call succeeds and the envelope's value is true.
            // A successful response with value false still returns a failure whose message carries
            // the code, for example "removeFavorite failed: 200".
            13 -> {
                val favoriteId = second as String
                val result: Result<Unit> = try {
                    // held carries the content type, which is mapped to its API form before the
                    // call.
                    val apiType = ContentTypeMapper.toApiType(held as String)
                    val response = (first as LibraryApiSyncService).api.removeFavorite(apiType, favoriteId) as ki.t0_2
                    val envelope = if (response.a.isSuccessful) response.b as AlsaRioFavoriteBoolEnvelopeDto? else null
                    if (envelope != null && envelope.value) {
                        Result.success(Unit)
                    } else {
                        Result.failure(Exception("removeFavorite failed: " + response.a.code()))
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and returned as a failed Result rather than thrown.
                    Log.e("LibraryApiSyncService", "Failed to remove favorite for id=$favoriteId", e)
                    Result.failure(e)
                }
                result
            }
            14 -> syncProfiles()
            15 -> {
                // Kind 15 marks the notification read on the server first. Local state and the
                // unread counter change only after a successful response, so an error or a
                // non-success code leaves both untouched.
                val notification = second as UserNotification
                val repository = first as NotificationRepository
                val response = runCatching {
                    repository.api.markNotificationsRead(
                        AlsaRioMarkNotificationsReadRequestDto(listOf(notification.id))
                    ) as ki.t0_2
                }.getOrNull()
                if (response == null || !response.a.isSuccessful) {
                    return Unit
                }
                NotificationRepository.updateState(repository, a0.m0_2(24, notification))
                repository.unreadCounter.refresh()
                Unit
            }
            // Kind 16 runs its SwitchingSuspendLambda on the IO dispatcher and returns its result.
            16 -> withContext(
                Dispatchers.IO,
                SwitchingSuspendLambda(held as PlayerViewModel, first as String, second as LinkedHashMap<*, *>, null, 16)
            )
            17 -> restoreWatchProgress()
            18 -> pollPlaybackProgress(receiver as CoroutineScope)
            19 -> {
                // Kind 19 writes the track preference into the active profile's "track_preference"
                // store.
                val store = (held as PlayerViewModel).trackPreferenceStore
                val trackKey = first as String
                val preference = second as PersistedTrackPreference
                val profileId = (store.profileRepository.activeProfileId.value as Number).toInt()
                i.c_2.q(
                    store.dataStores.forProfile(profileId, "track_preference"),
                    ActionBlock(preference, store, trackKey, null, 6)
                )
                Unit
            }
            20 -> focusChannel(receiver as String)
            // Kind 21 uses collectLatest together with the 250 ms delay in focusChannel. When the
            // selection changes quickly, earlier focus work is cancelled, and programs load only
            // for a selection that stays put for that long.
            21 -> {
                val selection = held as b1.d1_2<Any?>
                val channels = first as List<*>
                val viewModel = second as LiveTvViewModel
                b1.v_2.I(SnapshotReader(25, selection)).collectLatest {
                    // Each emitted selection becomes the receiver of a new kind-20 task, which
                    // treats it as the channel id.
                    BackgroundSyncTask(20, channels, viewModel).invoke(it)
                }
                Unit
            }
            22 -> flushPending()
            23 -> emitDataStoreData(receiver as FlowCollector<Any?>)
            24 -> requestDataStoreUpdate(receiver as CoroutineScope)
            25 -> searchCatalogs(receiver as CoroutineScope)
            26 -> finishSearch()
            27 -> {
                // Kind 27 opens a channel in the receiver scope and emits every element it
                // delivers into the collector held in first.
                val channel = (second as lh.e_2).h(receiver as CoroutineScope)
                (first as FlowCollector<Any?>).emitAll(channel)
                Unit
            }
            28 -> {
                (first as kh.n_2).invoke(receiver as CoroutineScope, second as FlowCollector<*>)
                Unit
            }
            else -> extractYouTubeSource()
        }
    }

    /**
     * Pushes local profiles to the backend. A null list in first falls back to the profiles
     * currently in the store.
     */
    private suspend fun syncProfiles(): Any? {
        val service = second as ProfileSyncService
        val result: Result<Unit> = try {
            @Suppress("UNCHECKED_CAST")
            val profiles = (first as List<UserProfile>?) ?: service.profileStore.profiles.value as List<UserProfile>
            // Only ids 1 through 4 are sent; ids [0, 2, 5, 3] become [2, 3] before sorting with
            // IndexedComparator(15).
            val payload = profiles
                .filter { it.id in 1..4 }
                .sortedWith(IndexedComparator(15))
                .map { profile ->
                    AlsaRioSyncedProfileDto(
                        profile.id, profile.name, profile.avatarColorHex, profile.usesPrimaryAddons,
                        profile.avatarId, profile.isKids, profile.playbackPrefs
                    )
                }
            val response = service.api.syncProfiles(AlsaRioProfilesSyncRequestDto(payload)) as ki.t0_2
            // A non-success status throws an error built from the code and error body; the catch
            // below turns it into a failed Result.
            if (!response.a.isSuccessful) {
                val errorBody = response.c
                throw ProfileSyncService.httpError("syncProfiles", response.a.code(), errorBody?.string())
            }
            payload.size
            Result.success(Unit)
        } catch (e: Exception) {
            // Exceptions are logged and returned as a failed Result rather than thrown.
            Log.e("ProfileSyncService", "Failed to push profiles to backend", e)
            Result.failure(e)
        }
        return result
    }

    /**
     * Looks up saved progress and seeks the active player to it.
     */
    private suspend fun restoreWatchProgress(): Any? {
        val episode = second as Int?
        val viewModel = held as PlayerViewModel
        // Clears resumeProgress first, so a lookup that finds nothing does not leave an older
        // resume point in place.
        viewModel.resumeProgress = null
        val contentId = viewModel.contentId
        val repository = viewModel.progressRepository
        val season = first as Int?
        val progress = if (season != null && episode != null) {
            kh.t0_2.u(
                repository.observeAll(),
                EpisodeProgressFilter(null, repository, contentId, season, episode)
            ).firstOrNull() as WatchProgress?
        } else {
            repository.observe(contentId).firstOrNull() as WatchProgress?
        }
        // Only progress that is still in progress sets a resume point.
        if (progress != null && progress.isInProgress()) {
            viewModel.resumeProgress = progress
            // With mpv, the resume prompt is hidden and the seek happens at once when a player
            // exists. With ExoPlayer, the seek happens only if the player is already READY;
            // otherwise resumeProgress simply stays set.
            if (MpvPlayback.isUsingMpv(viewModel)) {
                viewModel.mutableUiState.update { it.copy(showResumePrompt = false) }
                val mpvPlayer = viewModel.mpvPlayer
                if (mpvPlayer != null) {
                    MpvPlayback.seekToResume(viewModel, mpvPlayer)
                }
            } else {
                val player = viewModel.player
                if (player != null && player.playbackState == Player.STATE_READY) {
                    ExoResumeHelper.seekToResume(viewModel, player)
                }
            }
        }
        return Unit
    }

    /**
     * Samples the player every 500 ms until the scope becomes inactive, pushing position, duration
     * and state into the UI and into progress reporting.
     */
    private suspend fun pollPlaybackProgress(scope: CoroutineScope): Any? {
        val viewModel = second as PlayerViewModel
        // Starting from null makes the first mpv sample always count as a change in playing state.
        var lastReportedPlaying: Boolean? = null
        while (scope.isActive) {
            val usingMpv = MpvPlayback.isUsingMpv(viewModel)
            val isLive = viewModel.isLive
            val uiState = viewModel.mutableUiState
            if (usingMpv) {
                val mpvPlayer = viewModel.mpvPlayer
                if (mpvPlayer != null) {
                    // While mpv is not ready, the UI shows buffering and the rest of the tick is
                    // skipped; isInitialLoading keeps its value.
                    if (!mpvPlayer.isReady()) {
                        uiState.update { state ->
                            state.copy(isPlaying = false, isBuffering = true, isInitialLoading = state.isInitialLoading)
                        }
                        delay(500L)
                        continue
                    }
                    var position = mpvPlayer.currentPosition()
                    // Negative position and duration values from mpv are clamped to 0.
                    if (position < 0L) {
                        position = 0L
                    }
                    var duration = mpvPlayer.duration()
                    if (duration < 0L) {
                        duration = 0L
                    }
                    MpvPlayback.syncPosition(viewModel, mpvPlayer, position, duration)
                    val playing = mpvPlayer.isPlaying()
                    // A switch to playing is forwarded only after playback has started, but a
                    // pause is always forwarded.
                    if (playing != lastReportedPlaying) {
                        lastReportedPlaying = playing
                        if (!playing || viewModel.hasStartedPlayback) {
                            PlaybackSession.updatePlaying(viewModel, playing)
                        }
                    }
                    PlaybackSession.recordPosition(viewModel, position)
                    // Buffering is true while mpv is seeking, or when it is initialized and
                    // reports paused-for-cache as true.
                    val buffering = !((!mpvPlayer.isInitialized ||
                        mpvPlayer.mpv.getPropertyBoolean("paused-for-cache") != true) && !mpvPlayer.isSeeking())
                    var started = viewModel.hasStartedPlayback
                    if (!started) {
                        // Playback counts as started when position is above 0, or when mpv is
                        // playing, not buffering and has a positive duration. Position 0 while
                        // playing with duration 90000 and no buffering therefore counts as
                        // started.
                        started = !(position <= 0L && (!playing || buffering || duration <= 0L))
                        if (started) {
                            viewModel.hasStartedPlayback = true
                        }
                    }
                    // Once started, every tick that is playing without an error reports playing
                    // again.
                    if (playing && started && viewModel.playbackError == null) {
                        PlaybackSession.updatePlaying(viewModel, true)
                    }
                    // maxKnownDuration only ever grows.
                    if (duration > viewModel.maxKnownDuration) {
                        viewModel.maxKnownDuration = duration
                    }
                    // While a seek is pending, the UI shows its target instead of the sampled
                    // position.
                    val shownPosition = viewModel.pendingSeekPosition ?: position
                    // For live streams, reaching end of file triggers a reconnect attempt with
                    // 5000 ms. When that attempt returns true, the rest of the tick is skipped.
                    if (isLive &&
                        (if (!mpvPlayer.isInitialized) false else mpvPlayer.mpv.getPropertyBoolean("eof-reached") == true) &&
                        LiveReconnect.tryReconnect(viewModel, 5000L, MpvReloadAction(viewModel, mpvPlayer, 0))
                    ) {
                        delay(500L)
                        continue
                    }
                    // Ended means within 500 ms of the end; with duration 120000, a position of
                    // 119600 counts as ended. Live streams are never ended.
                    val ended = !isLive && duration > 0L && position >= duration - 500L
                    // The previous flag is read before the update, so onEnded and handleEnded fire
                    // only on the tick where ended first becomes true.
                    val wasEnded = uiState.value.isEnded
                    uiState.update { state ->
                        val showBuffering = !started || buffering
                        var loadProgress = state.initialLoadProgress
                        val stillLoading = state.isInitialLoading && !started
                        // Once playback has started, load progress jumps to 1, but only when it
                        // was being tracked (non-null).
                        if (started && loadProgress != null) {
                            loadProgress = 1.0f
                        }
                        state.copy(
                            isPlaying = playing,
                            isBuffering = showBuffering,
                            isEnded = ended,
                            position = shownPosition,
                            duration = duration,
                            isInitialLoading = stillLoading,
                            initialLoadProgress = loadProgress
                        )
                    }
                    MpvPlayback.refreshState(viewModel)
                    PlayerOverlays.refresh(viewModel)
                    ProgressReporter.onProgress(viewModel, position, duration)
                    if (ended && !wasEnded) {
                        ProgressReporter.onEnded(viewModel)
                        MpvPlayback.handleEnded(viewModel)
                    }
                }
                // The 500 ms wait also runs when no mpv player exists yet.
                delay(500L)
            } else {
                val player = viewModel.player
                if (player != null) {
                    // The gap since the last tick is measured on the monotonic clock; the first
                    // tick has no previous time, so its gap is 0.
                    val now = SystemClock.elapsedRealtime()
                    val lastTick = viewModel.lastProgressTickAt
                    val tickGap = if (lastTick > 0L) now - lastTick else 0L
                    viewModel.lastProgressTickAt = now
                    var currentPosition = player.currentPosition
                    if (currentPosition < 0L) {
                        currentPosition = 0L
                    }
                    val duration = player.duration
                    // A DASH stream whose ticks stall while it reports playing is handed to stall recovery.
                    if (tickGap >= 3000L && player.isPlaying && player.playbackState == Player.STATE_READY &&
                        viewModel.mimeType == "application/dash+xml" &&
                        StallRecovery.recover(viewModel, "main-progress-stall", currentPosition, "tickGap=" + tickGap + "ms")
                    ) {
                        // A successful stall recovery ends this polling loop entirely, unlike the
                        // continue statements in the mpv branch.
                        break
                    }
                    if (duration > viewModel.maxKnownDuration) {
                        viewModel.maxKnownDuration = duration
                    }
                    val shownPosition = viewModel.pendingSeekPosition ?: currentPosition
                    // A negative duration is shown and reported as 0.
                    uiState.update { it.copy(position = shownPosition, duration = if (duration < 0L) 0L else duration) }
                    PlaybackSession.recordPosition(viewModel, currentPosition)
                    ProgressReporter.onProgress(viewModel, currentPosition, if (duration < 0L) 0L else duration)
                }
                delay(500L)
            }
        }
        return Unit
    }

    /**
     * Loads programs for the channels around the focused one after a 250 ms pause.
     */
    private suspend fun focusChannel(channelId: String): Any? {
        val channels = first as List<*>
        delay(250L)
        var index = 0
        // An id not found in the list falls back to index 0.
        val found = channels.indexOfFirst { (it as LiveTvChannel).id == channelId }
        if (found >= 0) {
            index = found
        }
        // The slice is built around the focused index with a width argument of 15.
        val visible = LiveTvWindowing.visibleSlice(channels, index, index, channelId, 15)
        // When the slice is empty, no program load is requested.
        if (visible.isNotEmpty()) {
            LiveTvViewModel.loadPrograms(second as LiveTvViewModel, visible)
        }
        return Unit
    }

    /**
     * Commits the buffered change while holding the buffer's mutex, so concurrent flushes run one
     * at a time; a null pending value commits nothing.
     */
    private suspend fun flushPending(): Any? {
        val buffer = second as PendingChangeBuffer
        buffer.mutex.withLock {
            val pending = buffer.pending
            if (pending != null) {
                buffer.commit(pending)
            }
        }
        return Unit
    }

    private suspend fun emitDataStoreData(collector: FlowCollector<Any?>): Any? {
        val dataStore = second as l4.w_2
        // The start state is read on the context returned by dataStore.c.o(). An l4.c_2 emits its
        // value, an l4.z_2 rethrows its b, and an l4.x ends without emitting.
        val startState = withContext(dataStore.c.o(), l4.m_2(dataStore, null, 1)) as l4.e0_2
        when (startState) {
            is l4.c_2 -> collector.emit(startState.b)
            is l4.f0_2 -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is l4.z_2 -> throw startState.b
            is l4.x -> return Unit
        }
        // Later states come from dataStore.g.g, passed through SuspendPredicate, and are then
        // filtered against the start state before being forwarded to the collector.
        val cachedStates = OperatorFlow(dataStore.g.g as kh.e1_2, SuspendPredicate(2, 14, null), 7)
        val newerThanStart = StartStatePredicate(28, startState, null)
        kh.t0_2.o(collector)
        val downstream = ForwardingCollector(collector, 6)
        val dropping = kotlin.jvm.internal.s_2(0)
        // The counter starting at 0 and the start-state predicate are shared with
        // FilteringCollector for the whole collection.
        cachedStates.collect(FilteringCollector(dropping, downstream, newerThanStart))
        return Unit
    }

    /**
     * Queues the transform in second as a message to the store's actor and suspends until that
     * message's deferred is completed.
     */
    private suspend fun requestDataStoreUpdate(scope: CoroutineScope): Any? {
        val dataStore = first as l4.w_2
        val ack = CompletableDeferred<Any?>()
        val currentState = dataStore.g.o()
        @Suppress("UNCHECKED_CAST")
        val message = l4.y_2(second as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
        val actor = dataStore.k
        val offered = (actor.i_3 as jh.h_2).v(message)
        // If the channel is closed, its cause is rethrown, or a closed-channel exception when
        // there is none; any other failed offer throws.
        if (offered is jh.m_2) {
            throw offered.a ?: jh.r_2("Channel was closed normally", 0)
        }
        if (offered is jh.n_2) {
            throw IllegalStateException("Check failed.")
        }
        // The first pending message starts the consumer.
        if (((actor.j_2 as i.d0_2).g as AtomicInteger).getAndIncrement() == 0) {
            (actor.g as CoroutineScope).launch(block = CoroutineBlock(7, actor, null))
        }
        // Returns whatever value the consumer completes the deferred with, and rethrows if it is
        // completed exceptionally.
        return ack.await()
    }

    /**
     * Searches up to eight catalogs in parallel for the query after a 150 ms pause; cancellation
     * during that pause means nothing is searched.
     */
    private suspend fun searchCatalogs(scope: CoroutineScope): Any? {
        val query = second as String
        val viewModel = first as SearchViewModel
        delay(150L)
        // If installed addons cannot be loaded, the search ends silently and the UI state is left
        // unchanged.
        val addons = try {
            viewModel.addonRepository.installedAddons().first() as List<*>
        } catch (e: Exception) {
            return Unit
        }
        val catalogs = SearchViewModel.searchableCatalogs(viewModel, addons).take(8)
        // With no searchable catalogs, the results are cleared so that earlier results are not
        // left showing.
        if (catalogs.isEmpty()) {
            viewModel.mutableUiState.update { it.copy(catalogResults = emptyList()) }
            return Unit
        }
        // One concurrent id set and one lowercased query are shared by every catalog search, since
        // the launches may run at the same time.
        val seenIds = ConcurrentHashMap.newKeySet<String>()
        val normalizedQuery = query.lowercase()
        val searches = catalogs.map { entry ->
            val (addon, catalog) = entry as Pair<*, *>
            scope.launch(
                block = CatalogSearch(
                    viewModel, addon as Addon, catalog as CatalogDescriptor, query, seenIds, normalizedQuery, null
                )
            )
        }
        // Returns only after every catalog search has finished.
        searches.joinAll()
        return Unit
    }

    /**
     * Waits for the search jobs in held, then clears the searching flag.
     */
    private suspend fun finishSearch(): Any? {
        val query = second as String
        val viewModel = first as SearchViewModel
        try {
            @Suppress("UNCHECKED_CAST")
            (held as ArrayList<Job>).joinAll()
        } catch (e: Exception) {
            // A failed search only ends the searching state below.
        } finally {
            // The flag is cleared only if the current trimmed query still equals this query. If
            // the user has since typed "cats" after "cat", the older search leaves the newer
            // search's indicator on.
            if (viewModel.uiState.value.query.trim().toString() == query) {
                viewModel.mutableUiState.update { it.copy(isSearching = false) }
            }
        }
        return Unit
    }

    /**
     * Tries extraction twice, with variant 0 and then variant 1, each limited to 30 seconds, so
     * the worst case is about 60 seconds.
     */
    private suspend fun extractYouTubeSource(): Any? {
        val extractor = second as InAppYouTubeExtractor
        val videoId = first as String
        // A blank video id returns null without attempting extraction.
        if (videoId.isBlank()) {
            return null
        }
        InAppYouTubeExtractor.logLabel(extractor, videoId)
        var source: ExtractedSource? = try {
            // A timeout is caught here like any other exception, is logged, and leads to the
            // retry.
            withTimeout(30000L, ExtractionAttempt(extractor, videoId, null, 0)) as ExtractedSource?
        } catch (e: Exception) {
            Log.w("InAppYouTubeExtractor", "Kotlin extractor failed for " + videoId + ": " + e.message)
            null
        }
        // The retry runs only when the first attempt threw or returned null.
        if (source == null) {
            source = try {
                withTimeout(30000L, ExtractionAttempt(extractor, videoId, null, 1)) as ExtractedSource?
            } catch (e: Exception) {
                Log.w("InAppYouTubeExtractor", "Kotlin extractor retry failed for " + videoId + ": " + e.message)
                null
            }
        }
        if (source == null) {
            Log.w(
                "InAppYouTubeExtractor",
                "Kotlin extraction returned no playable source for " + InAppYouTubeExtractor.logLabel(extractor, videoId)
            )
        } else {
            InAppYouTubeExtractor.logLabel(extractor, videoId)
            InAppYouTubeExtractor.logLabel(extractor, source.url)
            val audioUrl = source.audioUrl
            if (audioUrl != null) {
                audioUrl.isBlank()
            }
        }
        // Returns the extracted source, or null when both attempts produced nothing.
        return source
    }
}
