/*
 * Supplies the per-value body for flow operators, with one class covering several cases chosen by
 * caseIndex, each reading its state from receiver. Cases 0 to 5 take an emitted profile id and
 * open that profile's named store through the receiver's factory. They then forward the store's
 * observed flow into the downstream collector; case 4 first combines it with the receiver's server
 * flow. Case 6 applies a suspend function to each value and emits the result, and any other index
 * spreads a four-element array into a four-argument call.
 */
package com.alsario.tvv3.data.local

import app.detail.MultiFlowCollector
import app.home.HomeStateCopyCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** Flow bodies run per upstream value; [caseIndex] selects the body and [receiver] holds its state. */
class CollectingSuspendLambda(
    val caseIndex: Int,
    val receiver: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Wraps a plain suspend transform as case 6, so each upstream value is mapped and emitted
     * one-for-one.
     */
    constructor(fn: suspend (Any?) -> Any?) : this(caseIndex = 6, receiver = fn)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Each branch casts receiver and value to fixed types, so a mismatched index and receiver
        // throws ClassCastException on the first value, not at construction.
        when (caseIndex) {
            0 -> {
                val store = receiver as CollectionsDataStore
                // The id may arrive as any Number and is narrowed with toInt, so a Long 7 and an
                // Int 7 open the same store.
                val profileId = (value as Number).toInt()
                val repository = store.factory.createStore(profileId, "collections")
                val flow = repository.observe()
                kh.t0_2.o(collector)
                // collect suspends for as long as the store's flow keeps running, forwarding its
                // updates through a MultiFlowCollector built from the downstream collector, the
                // store and a per-case integer (4, 7, 8, 9, 10).
                flow.collect(MultiFlowCollector(collector, store, 4))
            }

            1 -> {
                val store = receiver as SearchHistoryStore
                val profileId = (value as Number).toInt()
                val repository = store.factory.createStore(profileId, "search_history")
                val flow = repository.observe()
                kh.t0_2.o(collector)
                flow.collect(MultiFlowCollector(collector, store, 7))
            }

            2 -> {
                val store = receiver as LocalLibraryRepository
                val profileId = (value as Number).toInt()
                val repository = store.factory.createStore(profileId, "tmdb_settings")
                val flow = repository.observe()
                kh.t0_2.o(collector)
                flow.collect(MultiFlowCollector(collector, store, 8))
            }

            3 -> {
                val store = receiver as TrailerSettingsStore
                val profileId = (value as Number).toInt()
                val repository = store.factory.createStore(profileId, "trailer_settings")
                val flow = repository.observe()
                kh.t0_2.o(collector)
                flow.collect(MultiFlowCollector(collector, store, 9))
            }

            4 -> {
                val store = receiver as SettingsRepository
                val profileId = (value as Number).toInt()
                val repository = store.factory.createStore(profileId, "vpn_settings")
                val flow1 = repository.observe()
                val serversFlow = store.serverFlow
                val mergeTransform = VpnSettingsCollector(store, profileId, null)
                kh.t0_2.o(collector)
                // combine emits only once both the settings flow and serverFlow have produced a
                // value, then again whenever either changes, running the merge transform on their
                // latest pair each time.
                combine(flow1, serversFlow, mergeTransform).collect(collector)
            }

            5 -> {
                val store = receiver as EpisodeSyncer
                val profileId = (value as Number).toInt()
                val repository = store.factory.createStore(profileId, "watched_items_preferences")
                val flow = repository.observe()
                kh.t0_2.o(collector)
                flow.collect(MultiFlowCollector(collector, store, 10))
            }

            6 -> {
                val transform = receiver as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }

            else -> {
                // At least four elements are required, so a shorter array throws at the first
                // missing index; extra elements are ignored.
                val array = value as Array<Any?>
                val homeCollectionSync = receiver as HomeStateCopyCoroutine
                val first = array[0]
                val second = array[1]
                val third = array[2]
                val fourth = array[3]
                collector.emit(homeCollectionSync.invoke(first, second, third, fourth))
            }
        }
    }
}
