// Stands in for kotlinx.coroutines.flow.collectLatest (shortened name the code calls on a flow with
// a suspend lambda): the library's own operator.
package kh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> Flow<T>.h(action: suspend (T) -> Unit) = collectLatest(action)
