/*
 * Launches SearchCoroutine kind 0 to record position through store and sink, then launches a
 * DetailWatchAction with result.f(). The two launches run concurrently in scope.
 */
package app.catalog

import app.detail.DetailWatchAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchFlowCoroutine(
    private val scope: CoroutineScope,
    private val store: b1.d1_2<*>,
    private val sink: y.k_2,
) {
    suspend fun run(result: w.g1_2, position: Long) {
        scope.launch { SearchCoroutine(0, position, null, store, sink).run(this) }
        val released = result.f()
        scope.launch(block = DetailWatchAction(2, store, sink, null, released))
    }
}
