/*
 * Runs MetadataEnricher.enrichProgress for one watch-progress entry with forceRefresh passed
 * through, while holding a shared Mutex, so load calls on the same mutex run one at a time. The
 * finally block releases the lock even when enrichment throws or is cancelled.
 */
package app.home

import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.sync.Mutex

/**
 * Runs [MetadataEnricher.enrichProgress] for a watch progress entry while holding the mutex.
 */
internal class WatchProgressLoadJob(
    private val mutex: Mutex,
    private val source: HomeViewModel2,
    private val initialProgress: WatchProgress,
    private val forceRefresh: Boolean,
) {
    suspend fun load(): app.home.HomeViewModel {
        val lock = mutex
        val isSaved = forceRefresh
        lock.lock()
        try {
            return MetadataEnricher.enrichProgress(source, initialProgress, isSaved, null) as app.home.HomeViewModel
        } finally {
            lock.unlock()
        }
    }
}
