// Stands in for kotlinx.coroutines' async builder under the shortened name the TMDB bundle loader
// calls.
package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object CoroutineLauncher {
    fun <T> async(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)

    /** BuildersKt.launch$default as the compiled lambdas call it (see CoroutineBuilders.launch). */
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: Any,
        mask: Int,
    ): kotlinx.coroutines.Job = CoroutineBuilders.launch(scope, context, start, block, mask)
}
