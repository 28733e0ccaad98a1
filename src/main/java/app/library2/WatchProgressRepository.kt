/*
 * Keeps watch progress and watched-episode records in two local stores and tags each progress
 * entry with a source label ("xui" or "internal") taken from the auth session, so that reads only
 * show entries for the active source. Write methods first edit the stores through withContext on
 * each store's dispatcher. They then queue WatchedPendingOp records through pushPendingOps and may
 * call scheduleSync. Read flows combine the stored progress with the session-derived label, so a
 * session switch re-filters results without rewriting anything. Remote deletes and refreshes run
 * only for full accounts, and all background launches share one IO scope.
 */
package app.library2

import android.util.Log
import app.account.AuthManager
import app.account.MetaCastRepository
import app.auth.AuthStateHolder
import app.home.HomeStateMapper
import app.sync.WatchProgressSyncService
import com.alsario.tvv3.data.local.ContinueWatchingSettingsStore
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.SyncStateMachine
import com.alsario.tvv3.data.local.WatchProgressEditLambda
import com.alsario.tvv3.data.local.WatchProgressListEditLambda
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchedPendingOp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.edit

class WatchProgressRepository(
    val watchProgressPreferences: SyncStateMachine,
    val continueWatchingSettingsDataStore: ContinueWatchingSettingsStore,
    val watchProgressSyncService: WatchProgressSyncService,
    val watchedItemsPreferences: EpisodeSyncer,
    val authManager: AuthStateHolder,
    metaRepository: MetaCastRepository,
    val alsaRioAuthStore: AuthManager
) {
    /**
     * The SupervisorJob keeps a failing child launch, such as a push or sync task, from cancelling
     * the other jobs in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Holders created on construction but never read by this class.
    init {
        MutableStateFlow(emptyMap<String, Any>())
        MutableSharedFlow<Unit>(extraBufferCapacity = 16)
        Mutex()
        LinkedHashSet<Any>()
    }

    /**
     * Holds the last successful result of refreshContinueWatching; a failed fetch leaves the
     * previous value in place.
     */
    val continueWatchingState = MutableStateFlow<List<Any?>>(emptyList())

    /**
     * Handle to the most recent launch from scheduleSync, kept so the next call can cancel it
     * before starting another.
     */
    var syncJob: Job? = null

    /**
     * Volatile because it is read from coroutines on IO threads; scheduleSync does nothing while
     * this is true.
     */
    @Volatile
    var syncPaused: Boolean = false

    /**
     * scheduleSync launches nothing unless this is true.
     */
    @Volatile
    var syncRequested: Boolean = false

    /**
     * The label is "internal" only when the session neither uses XUI nor has a non-blank
     * xuiServer. For example, usesXui false with xuiServer "   " gives "internal", while usesXui
     * false with xuiServer "host" gives "xui".
     */
    suspend fun getSourceLabel(): String {
        val session = alsaRioAuthStore.localRepository.first()
        if (!session.isXuiSource && session.xuiUrl.isNullOrBlank()) {
            return "internal"
        }
        return "xui"
    }

    // Emits the current source label whenever the auth session changes.
    fun progressFlow(): Flow<String> {
        // distinctUntilChanged means the combine and flatMapLatest callers only re-run when the
        // label actually flips, not on every session update.
        return alsaRioAuthStore.localRepository
            .map { session -> if (!session.isXuiSource && session.xuiUrl.isNullOrBlank()) "internal" else "xui" }
            .distinctUntilChanged()
    }

    /**
     * Re-emits when either the progress list or the label changes; entries saved under the other
     * label stay stored but are filtered out.
     */
    fun continueWatchingPager(): Flow<List<WatchProgress>> {
        return combine(watchProgressPreferences.allProgress, progressFlow()) { progress, sourceLabel ->
            progress.filter { it.source == sourceLabel }
        }
    }

    /**
     * flatMapLatest drops the inner subscription for the old label when the label changes, and the
     * flow emits null when no entry matches both the content id and the current label.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeProgressFor(contentId: String): Flow<WatchProgress?> {
        return progressFlow().flatMapLatest { sourceLabel ->
            watchProgressPreferences.allProgress.map { progress ->
                progress.firstOrNull { it.contentId == contentId && it.source == sourceLabel }
            }
        }
    }

    /**
     * Entries missing a season or episode are skipped, and duplicates collapse in the set: items
     * (a,1,2), (a,1,2) and (a,1,3) give {a: {(1,2),(1,3)}}.
     */
    suspend fun getWatchedSeasonsByContent(): Map<String, Set<Pair<Int, Int>>> {
        val watchedList = watchedItemsPreferences.watchedItems.first()
        return watchedList
            .filter { it.season != null && it.episode != null }
            .groupBy { it.contentId }
            .mapValues { (_, items) -> items.map { Pair(it.season!!, it.episode!!) }.toSet() }
    }

    /**
     * Writes the progress entry, adds a watched record stamped with the current time, calls
     * scheduleSync, and then queues a watched=true pending op. Series settings are applied first
     * when contentType is "series" or "tv", ignoring case.
     */
    suspend fun markAsWatched(progress: WatchProgress) {
        val sourceLabel = getSourceLabel()
        val progressWithSource = setUserId(progress, sourceLabel)
        if (progressWithSource.contentType.equals("series", true) || progressWithSource.contentType.equals("tv", true)) {
            continueWatchingSettingsDataStore.applySeriesSettings(progressWithSource.contentId)
        }
        withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
            watchProgressPreferences.store().edit { WatchProgressEditLambda(0, watchProgressPreferences, progressWithSource)(it) }
        }
        val watched = WatchedItem(
            progressWithSource.contentId,
            progressWithSource.contentType,
            progressWithSource.name,
            progressWithSource.season,
            progressWithSource.episode,
            System.currentTimeMillis()
        )
        watchedItemsPreferences.markWatched(watched)
        scheduleSync()
        pushPendingOps(listOf(toPendingOp(progressWithSource)))
    }

    /**
     * Only the first entry's type and id decide whether series settings are applied. All watched
     * records share one timestamp taken before the store edits, while the progress edit reads the
     * clock separately.
     */
    suspend fun setAllowFolderNameFallback(allowFolderNameFallback: List<WatchProgress>) {
        if (allowFolderNameFallback.isEmpty()) {
            return
        }
        val sourceLabel = getSourceLabel()
        val progressWithSource = allowFolderNameFallback.map { setUserId(it, sourceLabel) }
        val first = progressWithSource.first()
        if (first.contentType.equals("series", true) || first.contentType.equals("tv", true)) {
            continueWatchingSettingsDataStore.applySeriesSettings(first.contentId)
        }
        val timestamp = System.currentTimeMillis()
        if (progressWithSource.isNotEmpty()) {
            withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
                watchProgressPreferences.store().edit { WatchProgressListEditLambda(watchProgressPreferences, progressWithSource, System.currentTimeMillis())(it) }
            }
        }
        val watchedItems = progressWithSource.map {
            WatchedItem(it.contentId, it.contentType, it.name, it.season, it.episode, timestamp)
        }
        if (watchedItems.isNotEmpty()) {
            withContext(EpisodeSyncer.dispatcherOf(watchedItemsPreferences)) {
                watchedItemsPreferences.addWatched(watchedItems)
            }
        }
        scheduleSync()
        pushPendingOps(progressWithSource.map { toPendingOp(it) })
    }

    /**
     * Passes both sources through HomeStateMapper. The 500 ms debounce folds bursts of store
     * updates into one emission, and distinctUntilChanged drops results equal to the previous one.
     */
    @OptIn(FlowPreview::class)
    fun observeContinueWatching() =
        combine(continueWatchingPager(), watchedItemsPreferences.watchedItems) { progress, watched -> HomeStateMapper.mapWatched(progress, watched) }
            .debounce(500L)
            .distinctUntilChanged()

    /**
     * Returns without a fetch for accounts that are not full. A failure is logged rather than
     * thrown, because the result is inspected instead of unwrapped.
     */
    suspend fun refreshContinueWatching() {
        if (!authManager.isFullAccount) {
            return
        }
        val syncResult = watchProgressSyncService.fetchWatched()
        syncResult.onSuccess { continueWatchingState.value = it as List<Any?> }
        syncResult.exceptionOrNull()?.let {
            Log.w("WatchProgressRepo", "Failed to refresh continue watching from API", it)
        }
    }

    /**
     * matchingIds is computed before the local cleanup runs, so it reflects the stored keys as
     * they were before removal. The removal is then queued as a watched=false pending op; videoId
     * goes through bh.s_2.u0 only when it is not null.
     */
    suspend fun removeFromHistory(contentId: String, videoId: String?, season: Int? = null, episode: Int? = null) {
        val sourceLabel = getSourceLabel()
        val matchingIds = findMatchingIds(contentId, season, episode)
        withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
            watchProgressPreferences.removeProgress(contentId, season, episode, sourceLabel)
        }
        withContext(EpisodeSyncer.dispatcherOf(watchedItemsPreferences)) {
            watchedItemsPreferences.removeWatched(setOf(Triple(contentId, season, episode)))
        }
        pushPendingOps(
            listOf(
                WatchedPendingOp(
                    contentId = contentId,
                    season = season,
                    episode = episode,
                    videoId = if (videoId != null) bh.s_2.u0(videoId)?.toString() else null,
                    watched = false,
                    timestamp = System.currentTimeMillis()
                )
            )
        )
        val isEpisode = season != null && episode != null
        // Single episodes are only removed remotely through the pending-op sync.
        if (!authManager.isFullAccount || matchingIds.isEmpty() || isEpisode) {
            scheduleSync()
            return
        }
        // A remote failure is only logged; the pending op queued above still carries the removal,
        // and scheduleSync runs on every path.
        val syncResult = watchProgressSyncService.uploadPending(matchingIds)
        syncResult.exceptionOrNull()?.let {
            Log.w("WatchProgressRepo", "removeFromHistory remote delete failed; relying on push sync", it)
        }
        scheduleSync()
    }

    /**
     * Episode keys become a set of Triple(contentId, season, episode), so duplicate pairs collapse
     * before the watched store edit. All pending ops share one timestamp, and videoId is left at
     * its default.
     */
    suspend fun removeEpisodesFromHistory(contentId: String, episodes: List<Pair<Int, Int>>) {
        if (episodes.isEmpty()) {
            return
        }
        val sourceLabel = getSourceLabel()
        if (episodes.isNotEmpty()) {
            withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
                episodes.forEach { (season, episode) -> watchProgressPreferences.removeProgress(contentId, season, episode, sourceLabel) }
            }
        }
        if (episodes.isNotEmpty()) {
            val episodeKeys = episodes.map { Triple(contentId, it.first, it.second) }.toSet()
            withContext(EpisodeSyncer.dispatcherOf(watchedItemsPreferences)) {
                watchedItemsPreferences.removeWatched(episodeKeys)
            }
        }
        val now = System.currentTimeMillis()
        val pendingOps = episodes.map {
            WatchedPendingOp(
                contentId = contentId,
                season = it.first,
                episode = it.second,
                watched = false,
                timestamp = now
            )
        }
        pushPendingOps(pendingOps)
        scheduleSync()
    }

    /**
     * Works like removeFromHistory but leaves the watched store alone and queues no pending op, so
     * any remote removal depends on uploadPending or a later sync.
     */
    suspend fun removeProgress(contentId: String, season: Int?, episode: Int?) {
        val sourceLabel = getSourceLabel()
        val matchingIds = findMatchingIds(contentId, season, episode)
        withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
            watchProgressPreferences.removeProgress(contentId, season, episode, sourceLabel)
        }
        if (!authManager.isFullAccount || matchingIds.isEmpty()) {
            scheduleSync()
            return
        }
        val syncResult = watchProgressSyncService.uploadPending(matchingIds)
        syncResult.exceptionOrNull()?.let {
            Log.w("WatchProgressRepo", "removeProgress remote delete failed; relying on push sync", it)
        }
        scheduleSync()
    }

    /**
     * For the "xui" label with contentId "m1", season 2 and episode 5, the result is
     * ["xui::m1_s2e5", "xui::m1"]. Without both numbers it returns "xui::m1" plus stored keys
     * equal to it or starting with "xui::m1_". That prefix test matches "xui::m1_s1e1" but not
     * "xui::m10". distinct removes the base id when it also appears as a stored key.
     */
    suspend fun findMatchingIds(contentId: String, season: Int?, episode: Int?): List<String> {
        val prefix = if (getSourceLabel().equals("xui", true)) "xui::" else ""
        val progressMap = watchProgressPreferences.fetchAll(watchProgressPreferences.profileManager.activeProfileId.value)
        val ids = if (season != null && episode != null) {
            listOf(prefix + contentId + "_s" + season + "e" + episode, prefix + contentId)
        } else {
            val matchingKeys = progressMap.keys.filter {
                it == prefix + contentId || it.startsWith(prefix + contentId + "_")
            }
            listOf(prefix + contentId) + matchingKeys
        }
        return ids.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    }

    /**
     * The remote enqueue is launched on the scope, only for full accounts, and is not awaited.
     * Incomplete progress stops after the local save. Completed progress is also marked watched
     * and queued, without a scheduleSync call.
     */
    suspend fun saveProgress(progress: WatchProgress, enqueueSync: Boolean) {
        val sourceLabel = getSourceLabel()
        val progressWithSource = setUserId(progress, sourceLabel)
        if (progressWithSource.contentType.equals("series", true) || progressWithSource.contentType.equals("tv", true)) {
            continueWatchingSettingsDataStore.applySeriesSettings(progressWithSource.contentId)
        }
        withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
            watchProgressPreferences.store().edit { WatchProgressEditLambda(1, watchProgressPreferences, progressWithSource)(it) }
        }
        if (enqueueSync && authManager.isFullAccount) {
            scope.launch { watchProgressSyncService.saveProgress(progressWithSource) }
        }
        if (!progressWithSource.isCompleted()) {
            return
        }
        val watched = WatchedItem(
            progressWithSource.contentId,
            progressWithSource.contentType,
            progressWithSource.name,
            progressWithSource.season,
            progressWithSource.episode,
            System.currentTimeMillis()
        )
        watchedItemsPreferences.markWatched(watched)
        pushPendingOps(listOf(toPendingOp(progressWithSource)))
    }

    /**
     * Saves the whole batch in one store edit. Only completed entries produce watched records,
     * each with its own timestamp, and pending ops; an empty completed list queues nothing.
     */
    suspend fun setFontSize(list: List<WatchProgress>) {
        if (list.isEmpty()) {
            return
        }
        val sourceLabel = getSourceLabel()
        val progressWithSource = list.map { setUserId(it, sourceLabel) }
        if (progressWithSource.isNotEmpty()) {
            withContext(SyncStateMachine.dispatcherOf(watchProgressPreferences)) {
                watchProgressPreferences.store().edit { editor ->
                    progressWithSource.forEach { WatchProgressEditLambda(1, watchProgressPreferences, it)(editor) }
                }
            }
        }
        val completed = progressWithSource.filter { it.isCompleted() }
        for (progress in completed) {
            val watched = WatchedItem(
                progress.contentId,
                progress.contentType,
                progress.name,
                progress.season,
                progress.episode,
                System.currentTimeMillis()
            )
            watchedItemsPreferences.markWatched(watched)
        }
        pushPendingOps(completed.map { toPendingOp(it) })
    }

    /**
     * Returns at once; the ops are handed to a background launch, so callers never wait for the
     * push.
     */
    fun pushPendingOps(pendingOps: List<WatchedPendingOp>) {
        if (pendingOps.isEmpty()) {
            return
        }
        scope.launch {
            // Signed out or paused, the ops wait in the queue; else they go to the backend now, and the
            // ones it did not take are queued for the next sync.
            val pushed = if (authManager.isFullAccount && !syncPaused) watchProgressSyncService.enqueueOps(pendingOps) as List<*> else emptyList<Any>()
            val failed = pendingOps.filter { it !in pushed }
            if (failed.isNotEmpty()) watchedItemsPreferences.enqueue(failed)
        }
    }

    /**
     * Cancelling the previous job first means rapid calls collapse into the latest launch.
     */
    fun scheduleSync() {
        if (syncPaused || !syncRequested || !authManager.isFullAccount) {
            return
        }
        syncJob?.cancel()
        syncJob = scope.launch { watchProgressSyncService.uploadPending(watchProgressPreferences.getAll()) }
    }

    companion object {
        /**
         * videoId is set only when both season and episode are present; the op always has
         * watched=true and the time of conversion as its timestamp.
         */
        fun toPendingOp(progress: WatchProgress): WatchedPendingOp {
            val isEpisode = progress.season != null && progress.episode != null
            return WatchedPendingOp(
                progress.contentId,
                progress.contentType,
                progress.season,
                progress.episode,
                if (isEpisode) bh.s_2.u0(progress.videoId)?.toString() else null,
                true,
                System.currentTimeMillis()
            )
        }

        /**
         * Returns a copy whose source is the given value; callers in this class pass the label
         * from getSourceLabel.
         */
        fun setUserId(progress: WatchProgress, videoId: String): WatchProgress {
            return progress.copy(source = videoId)
        }
    }
}
