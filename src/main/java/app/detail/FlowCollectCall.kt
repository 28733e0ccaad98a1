/*
 * Flow.collect in the form the compiled bodies call it: with the caller's continuation as a
 * second argument, answering COROUTINE_SUSPENDED while the collection runs.
 */
package app.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
    val flow = this
    val call: suspend () -> Unit = { flow.collect(collector as FlowCollector<T>) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
