/*
 * Stands in for the body that foundation's drag runs under its MutatorMutex (shortened name):
 * mutateWith(receiver, priority) { block(receiver) } on the library's mutex.
 */
package fc

import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope

class n_2(
    @JvmField val priority: u.f1_2,
    @JvmField val mutex: MutatorMutex,
    @JvmField val block: Any,
    @JvmField val receiver: Any?,
    @JvmField val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        mutex.mutateWith(receiver, priority.priority) { (block as suspend (Any?) -> Unit)(this) }
    }
}
