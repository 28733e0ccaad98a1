/*
 * Merges a new next-up list into the home rows. Items are enriched from a cache keyed by content
 * id, earlier items absent from the new list are kept, suppressed ids are removed and preferences
 * are applied before the rows are published. lastItemCount persists across calls and the mutex
 * serializes callers, so only a list longer than the last one applied is used.
 */
package app.home

import android.os.SystemClock
import com.alsario.tvv3.data.local.CachedNextUpItem
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun HomeViewModel2.syncItems(
        items: List<NextUp>,
        mutex: Mutex,
        lastItemCount: AtomicInteger,
        existingItems: ArrayList<NextUp>,
        suppressedWatchedIds: Set<String>,
        homeLogger: HomeLogger,
        startMs: Long,
        enrichment: LinkedHashMap<String, CachedNextUpItem>,
    ) {
        // The size check and the set run under the lock, so two callers cannot both pass the
        // check.
        mutex.withLock {
            // Only a list larger than the last one handled is processed.
            if (items.size > lastItemCount.get()) {
                // With a last count of 3, a list of 5 is applied and sets 5; a later list of 4 or
                // 5 is ignored.
                lastItemCount.set(items.size)
                val nextUpIds = items.map { it.info.contentId }.toSet()
                // Cached values override the item's own fields where present.
                val enriched = items.map { item ->
                    val meta = enrichment[item.info.contentId]
                    if (meta != null) {
                        // For a blank cached name the item's own name is kept; null cached fields
                        // also keep the item's values.
                        item.copy(
                            info = item.info.copy(
                                name = meta.name.takeUnless(String::isBlank) ?: item.info.name,
                                logo = meta.logo ?: item.info.logo,
                                poster = meta.poster ?: item.info.poster,
                                backdrop = meta.backdrop ?: item.info.backdrop,
                                videoId = meta.videoId ?: item.info.videoId,
                                contentLanguage = meta.contentLanguage
                                    ?: item.info.contentLanguage,
                            )
                        )
                    } else {
                        item  // no enrichment — pass through unchanged
                    }
                }
                // For existing {A,B} and new {B,C}, only A is preserved, so the new B replaces the
                // old one.
                val preserved = existingItems.filterNot { existing ->
                    nextUpIds.contains(existing.info.contentId)
                }
                // New items come before the preserved ones.
                val combined = (enriched + preserved)
                val updated = processPreferences(excludeSuppressed(suppressedWatchedIds, combined))
                // State is left as it is when the rows are equal, so no new value is published.
                _homeState.update { if (it.rows != updated) it.copy(rows = updated) else it }
                homeLogger.i("PERF-WS: WS stage 2b: rows=${updated.size} " +
                    "elapsed=${SystemClock.elapsedRealtime() - startMs}ms")
            }
        }
    }
