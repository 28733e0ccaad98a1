/*
 * A flow that maps each value of its source by an integer kind (the compiler's inlined `map`
 * flows, merged into one class). Kind 2 is the home view model's player settings flow and hands
 * each PlayerSettings on as it is; kind 8 (app.settings2.ProfileViewModel's sign-in flag) hands
 * each Boolean on as it is.
 */
package app.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSettingsFlow(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(value) }
    }
}

/** The same merged map flow under the name SyncCoroutine and app.settings2.ProfileViewModel give it. */
typealias MappedFlow = MappedSettingsFlow
