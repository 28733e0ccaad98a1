/*
 * Drops repeat error reports within a ten-minute window and sends the new ones in the background.
 * Keys and their times live in `recentKeys`, guarded by the instance lock. The task is queued on a
 * shared single-thread executor after the lock is released.
 */
package app.net

import androidx.media3.common.m_2
import app.ui3.LocalDefaults
import auth.connection.WorkerThreadFactory
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ErrorReportDeduplicator(
    val primaryStore: LocalDefaults,
    val secondaryStore: LocalDefaults,
) {
    val executor: Executor = EXECUTOR
    val httpClient: LinkResolver = HttpTransport.delegating
    val clock: () -> Long = CurrentTimeSource

    val windowMillis = 10 * 60 * 1000L

    /** The same window under the name the purge predicate reads. */
    val maxAge: Long get() = windowMillis

    val recentKeys = LinkedHashMap<String, Long>()

    /**
     * With `contentId` 5 and no `episodeId`, the key is "5|null|null|E1|null". With neither ID,
     * the message text before " | ", cut to 120 characters, replaces the final null. Entries older
     * than 600000 ms are purged first, and a key still present returns before anything is queued.
     * At 256 entries, the oldest inserted key is evicted.
     */
    fun reportIfNew(e: PlaybackErrorReport) {
        synchronized(this) {
            val now = clock()
            val labels = listOf(e.contentId, e.episodeId, null)
            val hasLabel = labels.any { it != null }
            val extra = if (hasLabel) null else e.message?.substringBefore(" | ")?.take(120)
            val key = (labels + e.errorCode + extra)
                .joinToString("|")
            recentKeys.entries.removeAll { (_, stamp) -> now - stamp > windowMillis }
            if (key in recentKeys) return
            if (recentKeys.size >= 256) recentKeys.remove(recentKeys.keys.first())
            recentKeys[key] = now
        }
        executor.execute(m_2(this, e, 17))
    }

    companion object {
        @JvmField
        val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor(WorkerThreadFactory(1))
    }
}
