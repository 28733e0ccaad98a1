/*
 * Stands in for kotlinx.coroutines' builders under the name the compiled lambdas call:
 * BuildersKt.launch$default (launch), CoroutineScopeKt.coroutineScope called with an explicit
 * continuation, and JobKt.isActive on a context. Each hands on to the library's own function.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch as libraryLaunch

object CoroutineBuilders {
    /** launch$default: bit 1 of mask takes the default context, bit 2 the default start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.libraryLaunch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** coroutineScope(block) run on the caller's continuation; returns COROUTINE_SUSPENDED or the value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: Any, completion: Continuation<*>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        val call: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(body) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
