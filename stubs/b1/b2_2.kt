/*
 * Stands in for merged runtime and program suspend blocks under their shortened name (b1.b2_2):
 * the recomposer's run loop (kind 0) and the in-app trailer extraction (kind 29). Plain: the
 * blocks' bodies are the library's or exist nowhere, so each ends at once with no result.
 */
package b1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class b2_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
