// Stands in for kotlinx.coroutines.flow.FlowKt (shortened facade): the two one-argument flow
// operators the search screen chains on its query flow, handing on to kotlinx.coroutines.
package kotlinx.coroutines.flow

object c_2 {
    /** conflate(): a slow collector sees only the latest query. */
    @JvmStatic fun <T> e(flow: Flow<T>): Flow<T> = flow.conflate()

    /** distinctUntilChanged(): the same query twice in a row searches once. */
    @JvmStatic fun <T> f(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
