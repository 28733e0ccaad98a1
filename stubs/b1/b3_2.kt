/*
 * Stands in for the Compose runtime's collectAsState producer (shortened name): collects the flow
 * into the produceState scope's value, as collectAsStateWithLifecycle runs it in
 * repeatOnLifecycle.
 */
package b1

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class b3_2(
    @JvmField val flow: Flow<*>,
    @JvmField val scope: ProduceStateScope<*>,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val target = scope as ProduceStateScope<Any?>
        flow.collect { target.value = it }
    }
}
