/*
 * Looks a typed query up (debounced by its caller) and publishes what it found in [results]:
 * a LookupResult, or null when the lookup failed.
 */
package app.player2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

class QueryLookup(
    private val search: suspend (String) -> List<Any?>,
) {
    val results = MutableStateFlow<LookupResult?>(null)

    private suspend fun find(query: String): LookupResult = LookupResult(query, search(query))

    companion object {
        /** Runs the lookup of [query] with [continuation] as the caller's continuation. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun lookup(lookup: QueryLookup, query: String, continuation: Continuation<*>): Any? {
            val call: suspend () -> LookupResult = { lookup.find(query) }
            return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<LookupResult>)
        }
    }
}
