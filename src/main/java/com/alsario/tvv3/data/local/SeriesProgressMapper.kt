/*
 * Each preferences snapshot is decoded from scratch with SyncStateMachine.parseProgress and
 * narrowed to one title and provider, so every result reflects the latest snapshot and nothing is
 * cached between emissions.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector

/**
 * 保存済みのウォッチ進捗を読み出し、`mode`に応じた形で下流へ流す`FlowCollector`。
 *
 * - 0: 対象シリーズ（`contentId`/プロバイダー一致、シーズン・話数あり）の[WatchProgress]を
 *   シーズン×話数の`Pair`をキーとする`Map`に集める
 * - それ以外: シーズン/話数なしの進捗キーのエントリを取り出し、なければ同じ`contentId`/プロバイダーの
 *   中から`lastWatched`が最新の1件を返す
 */
class SeriesProgressMapper(
    private val upstream: FlowCollector<Any?>,
    private val store: SyncStateMachine,
    private val contentId: String,
    private val provider: String,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as p4.b_2
        // A null payload becomes "{}" rather than skipping the emission, so downstream still
        // receives a result on every upstream value.
        val payload = preferences.c(store.watchProgressKey) as String? ?: "{}"
        when (mode) {
            0 -> {
                val progressMap = store.parseProgress(payload)
                // Providers are compared after normalizeProvider on both sides, so values that
                // normalize alike match. Rows with a null season or episode are dropped first, so
                // the !! in associateBy cannot throw. If two rows share a season/episode pair,
                // associateBy keeps the later one.
                val episodeRows = progressMap.values.filter {
                    it.contentId == contentId &&
                        it.season != null &&
                        it.episode != null &&
                        SyncStateMachine.normalizeProvider(it.contentProvider) == SyncStateMachine.normalizeProvider(provider)
                }.associateBy { it.season!! to it.episode!! }
                upstream.emit(episodeRows)
            }
            else -> {
                val progressMap = store.parseProgress(payload)
                // The exact key built with null season and episode is tried first. Only when it is
                // absent is the newest matching row by lastWatched used. If nothing matches, null
                // is emitted.
                val row = progressMap[
                    SyncStateMachine.progressKey(
                        null,
                        null,
                        contentId,
                        provider
                    )
                ] ?: progressMap.values
                    .filter {
                        it.contentId == contentId &&
                            SyncStateMachine.normalizeProvider(it.contentProvider) == SyncStateMachine.normalizeProvider(provider)
                    }
                    .maxByOrNull { it.lastWatched }
                upstream.emit(row)
            }
        }
    }
}
