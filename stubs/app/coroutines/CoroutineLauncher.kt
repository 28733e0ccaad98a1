// Stands in for kotlinx.coroutines' async builder under the shortened name the TMDB bundle loader
// calls.
package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object CoroutineLauncher {
    fun <T> async(scope: kotlinx.coroutines.CoroutineScope, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)
}
