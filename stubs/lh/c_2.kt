/*
 * Stands in for kotlinx.coroutines.flow.internal's combine and context helpers under their
 * shortened name (the library's are internal, so they can't be called):
 * a(arrayFactory, combiner, collector, continuation, flows) is combineInternal as the compiled
 * combine calls it: the combiner's two-value suspend transform runs over the latest values of both
 * flows (the library's combine) and each result is emitted to the collector; it returns
 * COROUTINE_SUSPENDED or the result, as compiled suspend calls do.
 * c(context, value, countOrElement, block) is withContextUndispatched: block(value) runs in the
 * given context.
 */
package lh

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

object c_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun a(
        arrayFactory: Any?,
        combiner: kh.i0_2,
        collector: FlowCollector<Any?>,
        continuation: Continuation<Any?>,
        flows: Array<out Flow<Any?>>,
    ): Any? {
        val transform = combiner.transform as suspend (Any?, Any?) -> Any?
        val block: suspend () -> Any? = {
            combine(flows[0], flows[1]) { first, second -> transform(first, second) }.collect(collector)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic suspend fun c(context: CoroutineContext, value: Any?, countOrElement: Any?, block: suspend (Any?) -> Unit) {
        withContext(context) { block(value) }
    }
}
