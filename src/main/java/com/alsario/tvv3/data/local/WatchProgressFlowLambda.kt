/*
 * Streams the watch progress map from the watch_progress_preferences store that dataStoreFor
 * returns for valueStart. Each snapshot goes to a SeriesProgressMapper built with both keys, and
 * that mapper decides what reaches the caller's collector.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WatchProgressFlowLambda(
    private val repository: SyncStateMachine,
    val firstKey: String,
    val secondKey: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Map<String, WatchProgress>>, valueStart: Int) {
        val flow = repository.dataStoreProvider.getDataStore(valueStart, "watch_progress_preferences").a()
        // Every preferences snapshot of the profile's store is mapped before it goes downstream
        collector.emitAll(
            object : Flow<Map<String, WatchProgress>> {
                // The flow is cold. The store is read only when downstream collects, and each
                // collection builds a fresh mapper.
                override suspend fun collect(downstream: FlowCollector<Map<String, WatchProgress>>) {
                    flow.collect(
                        SeriesProgressMapper(
                            @Suppress("UNCHECKED_CAST") (downstream as FlowCollector<Any?>),
                            repository,
                            firstKey,
                            secondKey,
                            1,
                        ),
                    )
                }
            },
        )
    }
}
