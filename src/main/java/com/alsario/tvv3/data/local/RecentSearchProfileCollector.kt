/*
 * The per-profile step of SearchHistoryStore.profileIdState: for each profile id it opens that
 * profile's "search_history" store and emits the cleaned recent searches on every change.
 */
package com.alsario.tvv3.data.local

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class RecentSearchProfileCollector(
    val kind: Int,
    private val store: SearchHistoryStore,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, profileId: Int) {
        val history = store.factory.getDataStore(profileId, "search_history").a()
            .map { store.parseRecentSearches(it.c(store.recentSearchesKey) as String?) }
        collector.emitAll(history)
    }
}
