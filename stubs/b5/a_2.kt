// Stands in for lifecycle-viewmodel's CloseableCoroutineScope (the type of viewModelScope, under
// its shortened name): a kotlinx.coroutines CoroutineScope over the given context that cancels
// it when closed.
package b5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class a_2(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() {
        coroutineContext.cancel()
    }
}
