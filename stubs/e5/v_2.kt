/*
 * Stands in for the suspend block a Compose animation-core transition effect launches for its
 * transition (internal to the library) under its shortened name: plain, it ends at once.
 */
package e5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class v_2(@JvmField val transition: Any?, @JvmField val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
