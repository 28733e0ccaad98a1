/*
 * Rebuilds the home screen's continue-watching row from a settings snapshot in stages. It first
 * filters recent progress and next-up seeds and reads cached next-up and in-progress metadata. It
 * then publishes rows built from that cache, republishes as each next-up resolution batch arrives,
 * and finally publishes the full merged result. Background jobs that refresh the resolution cache
 * and look for older next-up items run on the supplied scope, and each new job cancels the one
 * held in its Ref. All shared state (caches, overlay, filters, uiState) lives on the
 * HomeViewModel, and enrichment runs last.
 */
package app.home

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The two Ref holders outlive a single refresh call, so each call can cancel the job that the
 * previous call left running before it stores its own.
 */
class ContinueWatchingRefresher(
    private val viewModel: HomeViewModel,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val resultJobRef: Ref.ObjectRef<Job?>
) {
    /**
     * Suspends until enrichment finishes and may write continueWatchingItems several times: cached
     * rows, each partial batch, then the final merge.
     */
    suspend fun refresh(settings: ContinueWatchingSettingsSnapshot) {
        val trace = RefreshTrace()
        val startedAt = SystemClock.elapsedRealtime()
        val items = settings.items
        val nextUpSeeds = settings.nextUpSeeds
        val daysCap = settings.daysCap
        val dismissedNextUp = settings.dismissedNextUp
        val showUnairedNextUp = settings.showUnairedNextUp
        // A days cap of 0 disables the age filter.
        val cutoffMs: Long? = if (daysCap == 0) null else System.currentTimeMillis() - daysCap * 86400000L

        // Drops blank ids, orders newest first by lastWatched and keeps at most 300, so the oldest
        // entries are the ones cut.
        val recentItems = items.asSequence()
            .filterNot { it.contentId.isBlank() }
            .filter { cutoffMs == null || it.lastWatched >= cutoffMs }
            .sortedWith { first, second -> second.lastWatched.compareTo(first.lastWatched) }
            .take(300)
            .toList()
        val recentNextUpSeeds = nextUpSeeds.asSequence()
            .filterNot { it.contentId.isBlank() }
            .filter { cutoffMs == null || it.lastWatched >= cutoffMs }
            .sortedWith { first, second -> second.lastWatched.compareTo(first.lastWatched) }
            .take(300)
            .toList()
        // Unlike the two lists above this one is not sorted, so the 300 kept are the first 300 in
        // input order, not the newest.
        val recentApiProgress = settings.apiInProgressItems.asSequence()
            .filterNot { it.contentId.isBlank() }
            .filter { cutoffMs == null || it.lastWatched >= cutoffMs }
            .take(300)
            .toList()
        RefreshTrace.describe(settings)

        // Cached next-up items and cached metadata of in-progress items.
        val (cachedNextUp, cachedMetadata) = coroutineScope {
            // Both DAO reads run concurrently on the IO dispatcher. The enclosing coroutineScope
            // waits for both and rethrows if either read fails.
            val nextUpDeferred = async(Dispatchers.IO) { viewModel.cachedNextUpDao.getAll() }
            val metadataDeferred = async(Dispatchers.IO) { viewModel.cachedInProgressDao.getAll() }
            nextUpDeferred.await() to metadataDeferred.await()
        }
        // associateBy keeps the last entry when an id appears more than once.
        val metadataById = cachedMetadata.associateBy { it.contentId }
        val cachedNextUpById = cachedNextUp.associateBy { it.contentId }

        // The overlay is seeded from the cache only while it is empty, so entries already in it
        // are never overwritten by stale cached data.
        if (viewModel.cwEnrichedNextUpOverlay.isEmpty() && cachedNextUp.isNotEmpty()) {
            for (cached in cachedNextUp) {
                viewModel.cwEnrichedNextUpOverlay[cached.contentId] = NextUpItem(
                    cached.contentId, cached.contentType, cached.name, cached.poster, cached.backdrop,
                    cached.logo, cached.videoId, cached.season, cached.episode, cached.episodeTitle,
                    cached.description, cached.releaseInfo, cached.released, cached.hasAired,
                    cached.episodeOverview, cached.thumbnail, cached.imdbRating, cached.genres,
                    cached.runtime, cached.lastWatched, cached.lastVideoId, cached.isNewSeason,
                    cached.isUpcoming, cached.seedSeason, cached.seedEpisode, cached.certification
                )
            }
        }

        val inProgressRows = buildList {
            for (original in normalizeProgress(recentApiProgress)) {
                var progress = original
                val meta = metadataById[progress.contentId]
                // Cached metadata is applied only if it carries some image or a non-blank name.
                // Each field then falls back to the progress value on its own.
                if (meta != null && (meta.backdrop != null || meta.poster != null || meta.logo != null ||
                        !meta.name.isBlank())
                ) {
                    progress = progress.copy(
                        name = meta.name.takeIf { !it.isBlank() } ?: progress.name,
                        poster = meta.poster ?: progress.poster,
                        backdrop = meta.backdrop ?: progress.backdrop,
                        logo = meta.logo ?: progress.logo
                    )
                }
                add(
                    InProgressRow(
                        progress,
                        meta?.description,
                        meta?.releaseInfo,
                        meta?.imdbRating,
                        meta?.genres ?: emptyList(),
                        meta?.runtime,
                        meta?.certification
                    )
                )
            }
        }

        // A cached next-up entry is dropped when the show is already in progress or its seed
        // episode was dismissed.
        val cachedNextUpRows = cachedNextUp.mapNotNull { cached ->
            if (inProgressRows.any { it.progress.contentId == cached.contentId }) {
                null
            } else if (nextUpDismissKey(cached.contentId, cached.seedSeason, cached.seedEpisode) in dismissedNextUp) {
                null
            } else {
                NextUpRow(
                    NextUpItem(
                        cached.contentId, cached.contentType, cached.name, cached.poster, cached.backdrop,
                        cached.logo, cached.videoId, cached.season, cached.episode, cached.episodeTitle,
                        cached.description, cached.releaseInfo, cached.released, cached.hasAired,
                        cached.episodeOverview, cached.thumbnail, cached.imdbRating, cached.genres,
                        cached.runtime, cached.lastWatched, cached.lastVideoId, cached.isNewSeason,
                        cached.isUpcoming, cached.seedSeason, cached.seedEpisode
                    )
                )
            }
        }

        // Show cached rows right away while next-up items are resolved.
        if (inProgressRows.isNotEmpty() || cachedNextUpRows.isNotEmpty()) {
            // Publishing here lets the row appear from local data before any network resolution
            // finishes.
            val initialRows = buildContinueWatchingRows(viewModel, mergeContinueWatching(inProgressRows, cachedNextUpRows))
            // The state is copied only when the rows differ, so an unchanged list does not produce
            // a new state object.
            viewModel._uiState.update { state ->
                if (state.continueWatchingItems != initialRows) state.copy(continueWatchingItems = initialRows) else state
            }
            viewModel._uiState.update { state ->
                if (state.continueWatchingItems != initialRows) state.copy(continueWatchingItems = initialRows) else state
            }
        }

        // The callback may be invoked from concurrent batches. The mutex serializes them so batch
        // numbering and uiState writes do not interleave.
        val resolvedBatches = AtomicInteger(0)
        val partialMutex = Mutex()
        val resolved = resolveNextUpItems(
            viewModel, recentItems, recentNextUpSeeds, inProgressRows, dismissedNextUp, showUnairedNextUp, trace
        ) { partial ->
            partialMutex.withLock {
                trace.partialResult(resolvedBatches.incrementAndGet(), SystemClock.elapsedRealtime() - startedAt)
                val partialIds = partial.map { it.item.contentId }.toSet()
                // Resolved rows take cached artwork where it exists. Cached rows whose ids are not
                // yet in this batch are appended so they stay visible.
                val nextUp = partial.map { row ->
                    val cached = cachedNextUpById[row.item.contentId]
                    if (cached != null) {
                        NextUpRow(
                            row.item.copy(
                                poster = cached.poster ?: row.item.poster,
                                backdrop = cached.backdrop ?: row.item.backdrop,
                                logo = cached.logo ?: row.item.logo
                            )
                        )
                    } else {
                        row
                    }
                } + cachedNextUpRows.filter { it.item.contentId !in partialIds }
                val partialRows = buildContinueWatchingRows(viewModel, mergeContinueWatching(inProgressRows, nextUp))
                viewModel._uiState.update { state ->
                    if (state.continueWatchingItems != partialRows) state.copy(continueWatchingItems = partialRows) else state
                }
            }
        }

        // Takes only the first emission, a snapshot of watched items at this moment.
        val watchedItems = viewModel.watchedItemsRepository.observeWatchedItems().first()

        // Cancels the previous cache refresh and launches a new one that is not awaited here.
        jobRef.element?.cancel()
        jobRef.element = scope.launch(Dispatchers.IO) {
            viewModel.refreshNextUpResolutionCache()
        }

        // Only series seeds with both season and episode count as resolvable.
        val recentSeedIds = recentNextUpSeeds
            .filter { isSeriesType(it.contentType) && it.season != null && it.episode != null }
            .map { it.contentId }
            .toSet()
        val allSeedIds = nextUpSeeds
            .filter { isSeriesType(it.contentType) && it.season != null && it.episode != null }
            .map { it.contentId }
            .toSet()
        // Seeds that fell outside the recent window and have no resolution yet.
        val unresolvedIds = (allSeedIds - recentSeedIds).filter { contentId ->
            if (viewModel.nextUpStore.isResolved(contentId)) {
                false
            } else {
                // The resolution cache is locked because other coroutines touch it. Any key that
                // starts with the id followed by "|" counts as an existing resolution for that
                // show.
                synchronized(viewModel.cwNextUpResolutionCache) {
                    viewModel.cwNextUpResolutionCache.keys.none { it.startsWith("$contentId|") }
                }
            }
        }.toSet()

        if (unresolvedIds.isNotEmpty()) {
            val olderSeeds = nextUpSeeds
                .filter { it.contentId in unresolvedIds }
                .filter { isSeriesType(it.contentType) && it.season != null && it.episode != null && it.season != 0 }
                .filter { isNextUpSeed(it) }
            // Unresolved ids for which no older seed survived the filters above.
            val missingIds = unresolvedIds.filter { contentId -> olderSeeds.none { it.contentId == contentId } }
            // Build a seed from the latest watched episode for shows without a usable seed.
            val historySeeds = missingIds.mapNotNull { contentId ->
                val latest = watchedItems
                    .filter { it.contentId == contentId && it.season != null && it.episode != null }
                    .maxWithOrNull(compareBy<WatchedItem>({ it.season }, { it.episode }))
                latest?.let {
                    // The placeholder carries the latest watched season, episode and watch time,
                    // with isPlaceholder set, so it can be grouped with real seeds for the same
                    // show.
                    WatchProgress(
                        contentId, "series", it.title, null, null, null, contentId, it.season, it.episode,
                        null, 1L, 1L, it.watchedAt, isPlaceholder = true
                    )
                }
            }
            // Seeds are grouped per show, and pickLatestSeed chooses at most one candidate for
            // each.
            val candidates = (olderSeeds + historySeeds)
                .groupBy { it.contentId }
                .mapNotNull { (_, seeds) -> pickLatestSeed(seeds) }
            if (candidates.isNotEmpty()) {
                resultJobRef.element?.cancel()
                // Discovery runs in the background and is not awaited. The read of
                // discoveredOlderNextUpItems just below does not wait for it.
                resultJobRef.element = scope.launch(Dispatchers.IO) {
                    viewModel.discoverOlderNextUp(candidates, showUnairedNextUp, dismissedNextUp)
                }
            }
        }

        // Copies the shared list under its lock so the later filtering works on a stable snapshot.
        val discoveredOlder = synchronized(viewModel.discoveredOlderNextUpItems) {
            viewModel.discoveredOlderNextUpItems.toList()
        }
        // Every cached entry is turned into a row here without filtering. The filtering is done
        // when the carried-over set is built.
        val cachedSeedRows = cachedNextUp.map { cached ->
            NextUpRow(
                NextUpItem(
                    cached.contentId, cached.contentType, cached.name, cached.poster, cached.backdrop,
                    cached.logo, cached.videoId, cached.season, cached.episode, cached.episodeTitle,
                    cached.description, cached.releaseInfo, cached.released, cached.hasAired,
                    cached.episodeOverview, cached.thumbnail, cached.imdbRating, cached.genres,
                    cached.runtime, cached.lastWatched, cached.lastVideoId, cached.isNewSeason,
                    cached.isUpcoming, cached.seedSeason, cached.seedEpisode
                )
            )
        }
        val resolvedIds = resolved.map { it.item.contentId }.toSet()
        val inProgressIds = inProgressRows.map { it.progress.contentId }.toSet()
        val seedIds = nextUpSeeds.map { it.contentId }.toSet()
        val lastProcessedIds = synchronized(viewModel.cwLastProcessedNextUpContentIds) {
            viewModel.cwLastProcessedNextUpContentIds.toSet()
        }
        // Previously processed shows that no longer resolve to a next-up item.
        val staleIds = lastProcessedIds - resolvedIds
        // Discovered rows come before cached ones, so distinctBy keeps the discovered row when
        // both share an id. A row carries over only if it is still a seed, did not resolve this
        // run, is not in progress, is not stale, is not dismissed and passes nextUpFilter.
        val carriedOver = (discoveredOlder + cachedSeedRows)
            .distinctBy { it.item.contentId }
            .filter { row ->
                val contentId = row.item.contentId
                contentId in seedIds && contentId !in resolvedIds && contentId !in inProgressIds &&
                    contentId !in staleIds &&
                    nextUpDismissKey(contentId, row.item.seedSeason, row.item.seedEpisode) !in dismissedNextUp &&
                    viewModel.nextUpFilter.isEligible(contentId)
            }

        // Cached fields override resolved ones where they are present. The name is used only if
        // non-blank and genres only if non-empty, otherwise the resolved value stays.
        val mergedNextUp = (resolved + carriedOver).map { row ->
            val cached = cachedNextUpById[row.item.contentId]
            if (cached != null) {
                NextUpRow(
                    row.item.copy(
                        name = cached.name.takeIf { !it.isBlank() } ?: row.item.name,
                        poster = cached.poster ?: row.item.poster,
                        backdrop = cached.backdrop ?: row.item.backdrop,
                        logo = cached.logo ?: row.item.logo,
                        description = cached.description ?: row.item.description,
                        releaseInfo = cached.releaseInfo ?: row.item.releaseInfo,
                        imdbRating = cached.imdbRating ?: row.item.imdbRating,
                        genres = cached.genres.ifEmpty { row.item.genres },
                        runtime = cached.runtime ?: row.item.runtime,
                        certification = cached.certification ?: row.item.certification
                    )
                )
            } else {
                row
            }
        }

        // This final list replaces the cached and partial rows published earlier.
        val rows = buildContinueWatchingRows(viewModel, mergeContinueWatching(inProgressRows, mergedNextUp))
        viewModel._uiState.update { state ->
            if (state.continueWatchingItems != rows) state.copy(continueWatchingItems = rows) else state
        }
        // Persisting runs on the view model's own scope, so it is not tied to the refresh scope
        // and is not awaited.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.persistContinueWatchingCache()
        }

        // When enrichment is on for continue watching it starts immediately. Otherwise it waits
        // for the delay the view model supplies.
        val enrichDelayMs = if (viewModel.enrichmentSettings.enabled &&
            viewModel.enrichmentSettings.enrichContinueWatching
        ) {
            0L
        } else {
            viewModel.continueWatchingEnrichDelayMs()
        }
        if (enrichDelayMs > 0L) {
            delay(enrichDelayMs)
        }
        // Enrichment works on the final rows, not on the cached or partial ones.
        enrichContinueWatching(viewModel, rows, trace)
    }
}
