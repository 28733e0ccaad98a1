/*
 * Narrows each preferences snapshot of a profile's watch_progress_preferences store to the entry
 * of one title, season, episode and provider (WatchProgressCollector binds them), and forwards it,
 * or null when there is none, to the caller's collector.
 */
package com.alsario.tvv3.data.local

import kotlinx.coroutines.flow.FlowCollector

class SyncEmitter(
    private val downstream: FlowCollector<Any?>,
    private val store: SyncStateMachine,
    private val contentId: String,
    private val season: Int,
    private val episode: Int,
    private val provider: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as p4.b_2
        val progressMap = store.parseProgress(preferences.c(store.watchProgressKey) as String? ?: "{}")
        downstream.emit(progressMap[SyncStateMachine.progressKey(season, episode, contentId, provider)])
    }
}
