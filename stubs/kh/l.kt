// Stands in for kotlinx.coroutines.flow.distinctUntilChanged (shortened name the code chains on a
// preference flow before collecting it): the library's own operator.
package kh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

fun <T> Flow<T>.l(): Flow<T> = distinctUntilChanged()
