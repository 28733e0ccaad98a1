/*
 * Builds the continue-watching entries for a HomeViewModel from watch progress records. It first
 * finds the latest lastWatched for each content among the filtered items. It then keeps next-up
 * progress that is still underway and no older than that latest value. Next it takes the latest
 * finished series episode per content that is neither already in next-up nor dismissed. Up to 32
 * of those, in WatchComparator order, are handed to CatalogLoadCoroutine2 on the IO dispatcher,
 * four at a time, along with a shared result map, a mutex and a set of kept ids, which then
 * replaces the view model's cwLastProcessedNextUpContentIds.
 */
package app.home

import com.alsario.tvv3.domain.model.WatchProgress
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

class ContinueWatchingBuilder(
    private val items: List<WatchProgress>,
    private val nextUp: List<InProgressItem>,
    private val watched: List<WatchProgress>,
    private val owner: HomeViewModel,
    private val dismissedKeys: Set<String>,
    private val force: Boolean,
    private val options: ContinueWatchingChecksKt,
    private val sink: ListSyncTask
) {

    suspend fun build(): Collection<Any?> {
        val lastWatchedByContent = HashMap<String, Long>()
        for ((contentId, list) in items.asSequence()
            .filter(ProgressSelector(20))
            .filter(ProgressSelector(21))
            .filter(ProgressSelector(22))
            .groupBy { it.contentId }) {
            var latest: Long? = null
            for (p in list) {
                val lw = p.lastWatched
                // Keeps the largest lastWatched in the group; e.g. 500 and 900 give 900.
                if (latest == null || lw > latest) latest = lw
            }
            lastWatchedByContent[contentId] = latest ?: Long.MIN_VALUE
        }

        val progressList = ArrayList<WatchProgress>()
        for (item in nextUp) {
            val progress = item.progress
            val l = lastWatchedByContent[progress.contentId]
            // A progress that is not in progress is still kept when it isn't completed and has
            // either a positive position or a progressPercent above 0; e.g. position 0 with
            // percent 0.0 is dropped.
            if (!progress.isInProgress()) {
                if (progress.isCompleted()) continue
                if (progress.position <= 0L) {
                    val percent = progress.progressPercent
                    if (percent == null || !(percent.toFloat() > 0.0f)) continue
                }
            }
            // Drops a next-up entry older than the newest filtered item for the same content; e.g.
            // an entry at 1000 against a latest of 2000 is skipped. Content with no entry in the
            // map isn't filtered here.
            if (l != null && l != Long.MIN_VALUE && progress.lastWatched < l) continue
            progressList.add(progress)
        }

        val idSet = progressList.map { it.contentId }.toSet()

        val candidates = ArrayList<WatchProgress>()
        for (progress in watched) {
            if (ContinueWatchingUseCase.isSeriesType(progress.contentType) && progress.season != null && progress.episode != null) {
                val season = progress.season
                // Season 0 episodes are never candidates; only finished episodes of series-type
                // content with both season and episode set are kept.
                if ((season == null || season != 0) && ContinueWatchingUseCase.isEpisodeFinished(progress)) {
                    candidates.add(progress)
                }
            }
        }

        // LinkedHashMap keeps contents in the order they first appear in watched.
        val byContent = LinkedHashMap<String, ArrayList<WatchProgress>>()
        for (progress in candidates) {
            byContent.getOrPut(progress.contentId) { ArrayList() }.add(progress)
        }

        val latestPerContent = ArrayList<WatchProgress>()
        for ((_, value) in byContent) {
            val progress = ContinueWatchingUseCase.pickLatest(value)
            if (progress != null) latestPerContent.add(progress)
        }

        val notInIds = latestPerContent.filter { !idSet.contains(it.contentId) }
        val notDismissed = notInIds.filter {
            !dismissedKeys.contains(ContinueWatchingUseCase.episodeKey(it.contentId, it.season, it.episode))
        }
        // Sorted and capped at 32 before any loading starts.
        val limited = notDismissed.sortedWith(WatchComparator(0)).take(32)
        limited.joinToString(transform = ProgressSelector(23))
        idSet.joinToString()

        // Returning here launches nothing and leaves the view model's processed-id set unchanged.
        if (limited.isEmpty()) return emptyList()

        // At most four items are loaded at the same time.
        val semaphore = Semaphore(4)
        val mutex = Mutex()
        val resultMap = LinkedHashMap<String, Any?>()
        // Synchronized because the launched coroutines add to it from IO threads at the same time.
        val kept = Collections.synchronizedSet(LinkedHashSet<String>())
        coroutineScope {
            // coroutineScope returns only after every launched load has finished, so resultMap and
            // kept are complete when they are read below.
            limited.map { progress ->
                launch(
                    Dispatchers.IO,
                    block = CatalogLoadCoroutine2(semaphore, kept, progress, owner, force, options, mutex, sink, resultMap, null)
                )
            }.joinAll()
        }

        // Locking the view model's set makes the clear and addAll one replacement for other code
        // that synchronizes on it.
        synchronized(owner.cwLastProcessedNextUpContentIds) {
            owner.cwLastProcessedNextUpContentIds.clear()
            owner.cwLastProcessedNextUpContentIds.addAll(kept)
        }
        // Values come out in the order entries were inserted into the map by the concurrent loads.
        return resultMap.values.toList()
    }
}
