/*
 * Suspend block chosen by [kind] with its owner and value fixed at construction. Kind 13 runs a
 * query on a QueryViewModel (DispatchLambda kind 5).
 */
package app.player2

import app.settings2.QueryViewModel
import kotlinx.coroutines.CoroutineScope

class ContinuationTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @JvmField val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> (owner as QueryViewModel).runQuery(value as String)
            else -> throw IllegalStateException("ContinuationTask kind $kind")
        }
    }
}
