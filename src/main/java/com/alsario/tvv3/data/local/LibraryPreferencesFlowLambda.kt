/*
 * Streams library preferences from the library_preferences store that dataStoreFor returns for
 * valueStart. Each snapshot passes through a LibraryPreferencesCollector, which writes to the
 * caller's collector. Nothing is read until downstream collects.
 */
package com.alsario.tvv3.data.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LibraryPreferencesFlowLambda(val variant: Int, private val store: LibraryItemStore) {
    suspend operator fun invoke(collector: FlowCollector<LibraryPreferences>, valueStart: Int) {
        val flow = store.dataStoreProvider.getDataStore(valueStart, "library_preferences").data
        // Every preferences snapshot of the profile's store is mapped before it goes downstream
        collector.emitAll(
            object : Flow<LibraryPreferences> {
                override suspend fun collect(downstream: FlowCollector<LibraryPreferences>) {
                    flow.collect(
                        LibraryPreferencesCollector(
                            downstream,
                            store,
                            if (variant == 0) 1 else 0,
                        ),
                    )
                }
            },
        )
    }
}
