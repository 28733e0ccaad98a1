/*
 * Opens the watch_progress_preferences store for one user and collects it through a SyncEmitter
 * bound to a single title, season, episode and provider, which forwards its results to the
 * caller's collector.
 */
package com.alsario.tvv3.data.local

import kotlinx.coroutines.flow.FlowCollector

/**
 * ユーザーごとのウォッチ進捗のデータを購読し、[SyncEmitter]で変換して`collector`へ流す。
 */
class WatchProgressCollector(
    private val store: SyncStateMachine,
    private val contentId: String,
    private val season: Int,
    private val episode: Int,
    private val provider: String
) {
    suspend fun collect(collector: FlowCollector<Any?>, userId: Int) {
        // The store is chosen by userId together with the fixed name, so each call reads only that
        // user's progress.
        val watchProgressData =
            store.dataStoreProvider.getDataStore(userId, "watch_progress_preferences").a()
        kh.t0_2.o(collector)
        watchProgressData.collect(
            SyncEmitter(
                collector,
                store,
                contentId,
                season,
                episode,
                provider
            )
        )
    }
}
