/*
 * The v3 player's metadata tasks in the form PlayerViewModel2 launches them (owner, two strings, the
 * compiled continuation slot, kind). The bodies are LoadSeriesMetaCoroutine's: kind 0 takes
 * (type, id) and applies the first loaded meta, kind 1 hands (id, type) to the owner's loadMeta,
 * any other kind rebuilds the episode picker from (type, id).
 */
package app.player2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContentMetaTask(
    @JvmField val owner: PlayerViewModel2,
    @JvmField val first: String,
    @JvmField val second: String,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoadSeriesMetaCoroutine(owner, first, second, kind).invoke()
    }
}
