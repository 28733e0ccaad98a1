/*
 * The suspend block the home view model's cache task runs on the IO dispatcher to read one of the
 * continue-watching enrichment snapshots: kind 0 the in-progress list, any other kind the next-up
 * list. The read itself is EnrichmentCacheReader's (under the cache's mutex; a missing or corrupt
 * file reads as an empty list).
 */
package com.alsario.tvv3.data.local

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CacheReadTask(
    private val cache: ContinueWatchingEnrichmentCache,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(scope: CoroutineScope): List<Any?> = EnrichmentCacheReader(cache, kind).read()
}
